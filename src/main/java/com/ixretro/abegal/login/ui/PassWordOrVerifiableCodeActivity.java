/*
 * Verification-code screen that turns an entered code into an email or phone login, a password
 * reset or an account binding, chosen by setPassWordType. onCreate injects the route extras,
 * builds the views, registers three LiveData observers and starts a 60-second resend countdown.
 * When the code input is complete, the code is stored in carrierCode and handed to the view model.
 * The verify-code, send-SMS and register LiveData then drive the next step: another call, a
 * restarted countdown, saving the account to the APPCONFIGURE preferences, or routing to
 * SetPassWordActivity or the main screen.
 */
package com.ixretro.abegal.login.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixretro.abegal.login.R;
import com.ixretro.abegal.login.databinding.LoginActivityPwVfBinding;
import com.ixretro.abegal.login.ui.viewmodel.LoginViewModel;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.core.widget.ABVerifyEditText;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.wrapper.ABUserWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/login/PassWordOrVerifiableCodeActivity")
public class PassWordOrVerifiableCodeActivity extends LibBindingActivity<LoginActivityPwVfBinding, LoginViewModel> implements View.OnClickListener {
    public static final String TAG = "PassWordOrVerifiableCodeActivity";

    ABLoadingDialog mABLoadingDialog;

    @Autowired(name = "Type")
    int mType = 2; // 1 邮箱账号  2手机账号
    /**
     * A missing extra replaces this "" default with null, because the injector reads string extras
     * with no fallback; the same holds for the other string fields.
     */
    @Autowired(name = "Mobile")
    String mMobile = "";
    @Autowired(name = "Email")
    String mEmail = "";
    @Autowired(name = "CountryNum")
    String mCountryNum = "";

    // 1 login, 2 reset password, 3 bind user info
    @Autowired(name = "setPassWordType")
    String setPassWordType = "1";

    /**
     * The last complete code from the input widget; it is sent with login or bind calls and passed
     * to SetPassWordActivity.
     */
    private String carrierCode = "";
    /**
     * Dialing prefix derived in initView from mCountryNum, placed in front of mMobile for phone
     * login and SMS resend.
     */
    String countryNum = "";
    /**
     * Countdown length in seconds; countDown emits count_time + 1 values, from 60 down to 0.
     */
    int count_time = 60;
    /**
     * Held so a restarted or destroyed countdown can stop the previous timer.
     */
    private Disposable mCountDownDisposable;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContextLayout() {
        return R.layout.login_activity_pw_vf;
    }

    /**
     * Dispatches the clicks registered in initView by view id.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_sure) {
            // Confirm button of the "can't get code" panel just hides that panel again.
            binding.clCanNotGetsms.setVisibility(View.GONE);

        } else if (id == R.id.tv_not_code) {
            // Shows the panel only when it is hidden, with help text matching the account type.
            if (binding.clCanNotGetsms.getVisibility() == View.GONE) {
                binding.clCanNotGetsms.setVisibility(View.VISIBLE);
                if (mType == 1) {
                    binding.tvDialogContent.setText(R.string.loginnot_receive_code_email);
                } else {
                    binding.tvDialogContent.setText(R.string.loginnot_receive_code_phone);
                }
            }

        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_resend_code) {
            // Resend validates the address or number before asking the view model to send a new
            // code.
            if (mType == 1) {
                if (TextUtils.isEmpty(mEmail)) {
                    showErrorMsg(getString(R.string.login_new_email_not_null));
                    return;
                }
                if (!RegexUtils.isEmail(mEmail)) {
                    showErrorMsg(getString(R.string.login_email_verify_error));
                    return;
                }

                viewModel.sendEmailCode(mEmail, 2, getSupportFragmentManager());
            } else {
                if (TextUtils.isEmpty(mMobile)) {
                    showErrorMsg(getString(R.string.login_new_phone_not_null));
                    return;
                }

                // Uses the prefix from initView, so mCountryNum "CN +86" with mobile "123456"
                // sends "+86123456".
                String loginMobile = countryNum + mMobile;

                ABLogUtil.LOGI(TAG, " sendSMSCode loginMobile : " + loginMobile, false);
                viewModel.sendSMSCode(loginMobile, 2, getSupportFragmentManager());

            }
        }

    }

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // Injection must run before initView, which reads mType, mCountryNum and mMobile.
        ARouter.getInstance().inject(this);
        initData();
        initView();
        initLiveDate();
        // Starts the timer at once, so the resend button stays hidden for the first 60 seconds on
        // this screen.
        countDown();
        String saveMobile = SPUtils.getInstance("APPCONFIGURE").getString("LOGIN_PHONE");
        if (TextUtils.isEmpty(setPassWordType)) {
            setPassWordType = "1";
        }
        ABLogUtil.LOGI("InfoMessage", "mType=" + mType + "mCountryNum=" + mCountryNum + "mMobile=" + mMobile + "mEmail=" + mEmail + "saveMobile=" + saveMobile + "setPassWordType=" + setPassWordType, false);
        // Registers this activity in slot 7 of ABActivityUtil so other screens can look it up.
        ABActivityUtil.getInstance().addActivitySpare(7, this);
    }

    /**
     * Wires the view-model results to the next step of each flow.
     */
    private void initLiveDate() {
        viewModel.getVerifyCode().observe(this, s -> {
            if (setPassWordType.equals("1")) { // 1 login ,2 resetpassword ,3 register
                if (mType == 1 && !TextUtils.isEmpty(mEmail)) { // 1 邮箱
                    viewModel.vEmaillogin(mEmail, carrierCode, getSupportFragmentManager());
                } else if (mType == 2 && !TextUtils.isEmpty(mMobile)) { // 2 手机号
                    ABLogUtil.LOGI("InfoMessage", "abVerifyEditText+complete=" + carrierCode + "mMobile=" + countryNum + mMobile, false);
                    viewModel.vlogin(countryNum + mMobile, carrierCode, getSupportFragmentManager());
                }
            } else if (setPassWordType.equals("3")) {
                viewModel.bindUserInfo(mCountryNum + mMobile, mEmail, carrierCode, getSupportFragmentManager());
            } else { // 2 resetpassword
                // Reset mode opens the password screen with the verified code but leaves this
                // screen open.
                ARouter.getInstance().build("/login/SetPassWordActivity").withString("setPassWordType", "2").withString("carrierCode", carrierCode).navigation();

            }
        });
        // A send-SMS result hides any loading dialog and restarts the countdown; countDown
        // disposes the running timer first.
        viewModel.getSendSMS().observe(this, s -> {
            dismissDialog();
            countDown();
        });
        // True in bind mode routes to password setup; true in any other mode saves the account and
        // routes onward; false only shows a retry toast.
        viewModel.getRegister().observe(this, aBoolean -> {
            if (aBoolean && setPassWordType.equals("3")) {
                Activity hyActivity = null;
                // Closes the activity kept in slot 5, if one is registered, before moving on.
                hyActivity = ABActivityUtil.getInstance().getActivitySpare(5);
                if (hyActivity != null) {
                    hyActivity.finish();
                }

                // In bind mode this screen is neither dismissed nor finished; only the slot-5
                // activity is closed.
                ARouter.getInstance().build("/login/SetPassWordActivity").withString("setPassWordType", "1").withString("carrierCode", carrierCode).navigation();

            } else if (aBoolean) {
                String saveStr = "";

                dismissDialog();
                if (mType == 1) {
                    if (!TextUtils.isEmpty(mEmail)) {
                        SPUtils.getInstance("APPCONFIGURE").put("LOGIN_EMAIL", mEmail);
                    }
                } else if (mType == 2) {
                    if (!TextUtils.isEmpty(mMobile)) {
                        // Stored as country and number joined by a comma, e.g. "+86,123456".
                        saveStr = mCountryNum + "," + mMobile;
                        ABLogUtil.LOGI(TAG, "saveStr : " + saveStr, false);
                        if (setPassWordType.equals("3")) {
                            if (mCountryNum.equals("+86")) {
                                saveStr = "CN " + saveStr;
                            }
                        }
                        SPUtils.getInstance("APPCONFIGURE").put("LOGIN_PHONE", saveStr);
                    }
                }

                Activity hyActivity = null;

                hyActivity = ABActivityUtil.getInstance().getActivitySpare(5);
                if (hyActivity != null) {
                    hyActivity.finish();
                }

                if (!TextUtils.isEmpty(setPassWordType)) {
                    if (setPassWordType.equals("1")) { // 1登录
                        ABUser localUserInfo = ABUserWrapper.getInstance().obtainUserInfo();//本地用户信息

                        // A stored passwd value of exactly "1" leads to the main screen; any other
                        // value opens SetPassWordActivity in mode 1 without a code.
                        if (localUserInfo.getPasswd().equals("1")) {
                            RouterNavigator.navigate("/main/Mainactivity");
                            ABLogUtil.LOGI(TAG, " abUser ------------------ " + localUserInfo.getPasswd(), false);
                        } else {

                            ARouter.getInstance().build("/login/SetPassWordActivity").withString("setPassWordType", "1").navigation();


                        }

                    } else if (setPassWordType.equals("2")) { //2 修改密码
                        // Starts the password screen from this activity's context, carrying the
                        // code.
                        ARouter.getInstance().build("/login/SetPassWordActivity").withString("setPassWordType", "2").withString("carrierCode", carrierCode).navigation(this);

                    }
                }

                // Ends this screen after saving and routing in both login and reset modes.
                finish();
            } else {
                CustomToast.showToastRes(R.string.retry);
            }
        });
    }

    /**
     * Runs a once-per-second timer, mapping each tick to seconds left: tick 0 shows 60, tick 60
     * shows 0, then completion brings back the resend button.
     */
    private void countDown() {
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).take(count_time + 1).map(aLong -> count_time - aLong).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                mCountDownDisposable = d;
                if (binding != null) {

                }
            }

            @Override
            public void onNext(Long aLong) {
                // Views are touched only while the binding exists, since ticks arrive
                // asynchronously on the main thread.
                if (binding != null) {
                    binding.tvResendCode.setVisibility(View.GONE);
                    binding.tvWaitResendCode.setVisibility(View.VISIBLE);
                    String language = getString(R.string.login_code_resend_after);
                    // A localized label containing 后 takes the number in front, as "59" plus the
                    // label; otherwise the label comes first, as label plus " 59S".
                    if (language.contains("后")) {
                        binding.tvWaitResendCode.setText(aLong + language);

                    } else {
                        binding.tvWaitResendCode.setText(language + " " + aLong + "S");

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error or completion the wait text is swapped back for the clickable resend
                // button.
                if (binding != null) {
                    binding.tvResendCode.setVisibility(View.VISIBLE);
                    binding.tvWaitResendCode.setVisibility(View.GONE);
                }

            }

            @Override
            public void onComplete() {
                if (binding != null) {
                    binding.tvResendCode.setVisibility(View.VISIBLE);
                    binding.tvWaitResendCode.setVisibility(View.GONE);

                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no further ticks reach this screen's views after it is destroyed.
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        // Email accounts show the address as-is; phone accounts derive countryNum and choose a
        // layout for the number.
        if (mType == 1) {
            binding.tvCodePhone.setText(mEmail);
        } else if (mType == 2) {
            String inputLayoutErrorTxtStr = getString(R.string.login_enter_code_tips);

            // "CN +86" splits into two tokens and keeps the last, "+86"; a single token such as
            // "+86" is kept unless mMobile already contains it, then it becomes "".
            String[] split = mCountryNum.split(" ");
            if (split.length > 1) {
                countryNum = split[split.length - 1];
            } else {
                countryNum = split[0];
                if (mMobile.contains(countryNum))
                    countryNum = "";

            }

            // The wording of the localized hint decides whether the number goes in the phone field
            // or is appended to the hint on a new line.
            if (inputLayoutErrorTxtStr.contains("验证码")) {
                // 发送验证码在同一行

                String contentPhone =  countryNum + mMobile;
                binding.tvCodePhone.setText(contentPhone);
                ABLogUtil.LOGI("InfoMessage", "content=" + contentPhone, false);
            } else {
                // 发送验证码在不同一行
                String content = inputLayoutErrorTxtStr + "\n" + countryNum + mMobile;
                binding.tvCodeSended.setText(content);
                ABLogUtil.LOGI("InfoMessage", "content=" + content, false);
                binding.tvCodePhone.setText("");

            }


        }

        binding.ivBack.setOnClickListener(this);
        binding.tvNotCode.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.tvResendCode.setOnClickListener(this);

        // Fires once all code digits are entered and routes by mode: 2 checks the code, 1 logs in
        // by email or phone, 3 binds the account.
        binding.abVerifyEditText.setOnInputCompleteListener(new ABVerifyEditText.OnInputCompleteListener() {
            @Override
            public void onInputComplete(String complete) {
                ABLogUtil.LOGI("InfoMessage", "abVerifyEditText+complete=" + complete + "mMobile=" + mMobile, false);

                //*** 验证码发送之后
                carrierCode = complete;
                if (setPassWordType.equals("2")) { // 2 修改密码
                    viewModel.checkVerifyCode(complete, getSupportFragmentManager());
                } else if (setPassWordType.equals("1")) { // 1 login页面
                    if (mType == 1 && !TextUtils.isEmpty(mEmail)) { // 1 邮箱
                        viewModel.vEmaillogin(mEmail, carrierCode, getSupportFragmentManager());
                    } else if (mType == 2 && !TextUtils.isEmpty(mMobile)) { // 2 手机号
                        ABLogUtil.LOGI("InfoMessage", "abVerifyEditText+complete=" + carrierCode + "mMobile=" + countryNum + mMobile, false);
                        viewModel.vlogin(countryNum + mMobile, carrierCode, getSupportFragmentManager());

                    }
                } else if (setPassWordType.equals("3")) {
                    viewModel.bindUserInfo(mCountryNum + mMobile, mEmail, carrierCode, getSupportFragmentManager());
                }
            }
        });

        mABLoadingDialog = new ABLoadingDialog(false);
    }

    /**
     * Dismisses only a dialog that is currently added, and swallows any exception dismissal
     * throws.
     */
    private void dismissDialog() {
        try {
            if ((mABLoadingDialog != null) && mABLoadingDialog.isAdded()) {
                mABLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initData() {

    }


    /**
     * Shows validation failures from the resend checks as a toast.
     */
    private void showErrorMsg(String message) {
        CustomToast.showToast(message);

    }
}
