/*
 * Runs the account login screen. It switches between phone and email input, checks the policy
 * checkbox and the account, and hands login, code sending and Twitter sign-in to LoginViewModel.
 * Results return through three LiveData observers set up in onCreate; they open the main screen,
 * the third-party binding screen or the code page, and read the input fields at the moment they
 * fire. mLoginType is the shared state read by onClick, checkAccount and the observers, and only
 * changeLoginType changes it.
 */
package com.ixretro.abegal.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixretro.abegal.login.BR;
import com.ixretro.abegal.login.R;
import com.ixretro.abegal.login.databinding.ActivityLoginBinding;
import com.ixretro.abegal.login.ui.viewmodel.LoginViewModel;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.core.widget.citydialog.ABCountryCodeDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.login.twitter.TwitterUtil;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * ARouter resolves this exact path string, so callers must use it unchanged.
 */
@Route(path = "/login/LoginAvtivity")
public class LoginActivity extends LibBindingActivity<ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {
    public static final String TAG = "LoginActivity";

    // 0 手机号登录  1 邮箱登录
    int mLoginType = 0;

    @Override
    public int initContextLayout() {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every listener is this activity; onClick tells them apart by view id.
        binding.ivService.setOnClickListener(this);
        binding.tvShadow.setOnClickListener(this);
        binding.tvLoginDescript.setOnClickListener(this);
        binding.llChangeLoginType.setOnClickListener(this);
        binding.tvLoginCountry.setOnClickListener(this);
        binding.ivPasswordIsShow.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.btnLoginSendSmsCode.setOnClickListener(this);
        binding.ivLoginWechat.setOnClickListener(this);
        binding.ivLoginTwitter.setOnClickListener(this);
        binding.tvLoginPolicy.setOnClickListener(this);
        initLiveData();
        // Registered under 5 and removed with the same key in onDestroy.
        ABActivityUtil.getInstance().addActivitySpare(5, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ABActivityUtil.getInstance().removeActivitySpare(5);
    }

    private void initLiveData() {
        // Fires after an account login succeeds and stores the account just used. Phone mode joins
        // the country text and the phone with a comma, so 'Name +44' and '7000' become 'Name
        // +44,7000'. Email mode saves the trimmed email.
        viewModel.getRegister().observe(this, aBoolean -> {
            if (mLoginType == 0) {
                SPUtils.getInstance("APPCONFIGURE").put("LOGIN_PHONE", binding.tvLoginCountry.getText().toString().trim() + "," + binding.etLoginPhone.getText().toString().trim());
            } else {
                SPUtils.getInstance("APPCONFIGURE").put("LOGIN_EMAIL", binding.etLoginEmail.getText().toString().trim());
            }
            RouterNavigator.navigate("/main/Mainactivity");
            finish();
        });
        // 第三方登录: 已绑定手机号 / 邮箱进入首页, 未绑定先去绑定
        viewModel.getSuccess().observe(this, bind -> {
            // Any value other than 1 opens the binding screen and leaves this activity open,
            // unlike the bound case, which finishes it.
            if (bind == 1) {
                RouterNavigator.navigate("/main/Mainactivity");
                finish();
            } else {
                ARouter.getInstance().build("/login/TPBindingActivity").withString("bindType", "T").navigation(this);
            }
        });
        // Type is 2 for phone mode and 1 for email mode, the same numbering ResetPassWordActivity
        // uses. Both account fields and the full country text are sent whatever the mode, with
        // setPassWordType "1".
        viewModel.getSendSMS().observe(this, s -> ARouter.getInstance().build("/login/PassWordOrVerifiableCodeActivity")
                .withInt("Type", mLoginType == 0 ? 2 : 1)
                .withString("Mobile", binding.etLoginPhone.getText().toString().trim())
                .withString("Email", binding.etLoginEmail.getText().toString().trim())
                .withString("CountryNum", binding.tvLoginCountry.getText().toString().trim())
                .withString("setPassWordType", "1")
                .navigation(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The service panel and its shadow are shown together; tapping the shadow hides both.
        if (id == R.id.iv_service) {
            binding.tvShadow.setVisibility(View.VISIBLE);
            binding.tvServiceContent.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_shadow) {
            binding.tvShadow.setVisibility(View.GONE);
            binding.tvServiceContent.setVisibility(View.GONE);
        } else if (id == R.id.tv_login_policy) {
            RouterNavigator.navigate("/login/PrivacyPolicyActivity");
        } else if (id == R.id.ll_change_login_type) {
            changeLoginType();
        } else if (id == R.id.tv_login_country) {
            ABCountryCodeDialog dialog = CountryCodeDialogFactory.INSTANCE.invoke();
            // Joins the result's first two entries with a space; checkAccount later takes the last
            // space-separated token as the dial prefix.
            dialog.setOnResultListener(o -> binding.tvLoginCountry.setText(o[0] + " " + o[1]));
            dialog.show(getSupportFragmentManager(), "agCountryAndCityDialog");
        } else if (id == R.id.iv_password_is_show) {
            // The selected state stands for "password visible": selected shows plain text,
            // unselected masks it.
            boolean show = !binding.ivPasswordIsShow.isSelected();
            binding.ivPasswordIsShow.setSelected(show);
            binding.etLoginCode.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.tv_login_descript) {
            // Prefills the reset screen with the current mode's raw account, so a phone is sent
            // without the country prefix.
            ARouter.getInstance().build("/login/ResetPassWordActivity")
                    .withString("account", mLoginType == 0 ? binding.etLoginPhone.getText().toString().trim() : binding.etLoginEmail.getText().toString().trim())
                    .withInt("Type", mLoginType == 0 ? 2 : 1)
                    .navigation(this);
        } else if (id == R.id.btn_login || id == R.id.btn_login_send_sms_code) {
            // Both buttons share the policy and account checks; null means a toast was already
            // shown.
            String account = checkAccount();
            if (account == null) {
                return;
            }
            // Sending a code needs no password, so this branch returns before the password check.
            if (id == R.id.btn_login_send_sms_code) {
                if (mLoginType == 0) {
                    viewModel.sendSMSCode(account, 2, getSupportFragmentManager());
                } else {
                    viewModel.sendEmailCode(account, 2, getSupportFragmentManager());
                }
                return;
            }
            String pwd = binding.etLoginCode.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                CustomToast.showToastRes(R.string.login_pwd_verify_error);
                return;
            }
            // The boolean tells the view model whether the account is an email.
            viewModel.login(account, mLoginType == 1, pwd, getSupportFragmentManager());
        } else if (id == R.id.iv_login_twitter || id == R.id.iv_login_wechat) {
            if (!binding.cbLoginPolicy.isChecked()) {
                CustomToast.showToastRes(R.string.login_policy_unchecked);
                return;
            }
            if (id == R.id.iv_login_wechat) {
                // 未集成微信 SDK
                CustomToast.showToastRes(R.string.login_third_failed);
                return;
            }
            // Uses the key and secret from string resources. On success the session goes to the
            // view model, whose getSuccess result picks the next screen; on failure a toast is
            // shown.
            TwitterUtil.getInstance().configure(this, getString(R.string.login_twitter_key), getString(R.string.login_twitter_secret)).login(new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    viewModel.twitterLogin(result.data, getSupportFragmentManager());
                }

                @Override
                public void failure(TwitterException exception) {
                    CustomToast.showToastRes(R.string.login_third_failed);
                }
            });
        }
    }

    /**
     * 校验协议及账号, 返回账号 (手机号带国家区号), 不合规返回 null
     */
    private String checkAccount() {
        if (!binding.cbLoginPolicy.isChecked()) {
            CustomToast.showToastRes(R.string.login_policy_unchecked);
            return null;
        }
        if (mLoginType == 0) {
            String mobile = binding.etLoginPhone.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                CustomToast.showToastRes(R.string.login_new_phone_not_null);
                return null;
            }
            // The last space-separated token of the country text is put before the phone, so 'Name
            // +44' with '7000' gives '+447000'; if the text has no space, the whole text becomes
            // the prefix.
            String[] country = binding.tvLoginCountry.getText().toString().trim().split(" ");
            return country[country.length - 1] + mobile;
        }
        String email = binding.etLoginEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            CustomToast.showToastRes(R.string.login_new_email_not_null);
            return null;
        }
        // The empty check comes first, so an empty field gets its own message instead of the
        // format error.
        if (!RegexUtils.isEmail(email)) {
            CustomToast.showToastRes(R.string.login_email_verify_error);
            return null;
        }
        return email;
    }

    /**
     * 切换手机 / 邮箱登录方式
     */
    private void changeLoginType() {
        // Flips 0 and 1. Hidden fields keep their text, so switching back restores what was typed,
        // and the labels and icon show the other mode's resources.
        mLoginType = mLoginType == 0 ? 1 : 0;
        boolean email = mLoginType == 1;
        binding.etLoginEmail.setVisibility(email ? View.VISIBLE : View.GONE);
        binding.etLoginPhone.setVisibility(email ? View.GONE : View.VISIBLE);
        binding.tvLoginCountry.setVisibility(email ? View.GONE : View.VISIBLE);
        binding.tvLoginToggle.setText(email ? R.string.login_phone : R.string.login_email);
        binding.tvModeLogin.setText(email ? R.string.login_mode_phone : R.string.login_mode_email);
        binding.ivIconLogin.setBackgroundResource(email ? R.drawable.ic_login_phone : R.drawable.ic_login_email);
    }
}
