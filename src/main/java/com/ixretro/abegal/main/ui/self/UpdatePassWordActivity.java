/*
 * Password-change screen driven by SelfViewModel. The send-code button reads the stored mobile
 * number, falling back to the email, and asks the view model for an SMS or email code. Each
 * emission of mSendSMSCode starts a 60-second countdown that locks the send button. Three
 * identical text watchers keep the confirm button greyed out until the code, new password and
 * confirmation are all non-empty. Confirm checks that the two passwords match and pass
 * ABUtil.verifyPasswd before calling alterPassWord, and the view model's success LiveData finishes
 * the screen. onDestroy disposes the countdown's Disposable.
 */
package com.ixretro.abegal.main.ui.self;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainUpdatePassWordBinding;
import com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.core.widget.ABThemeButton;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.wrapper.ABUserWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/main/UpdatePassWordActivity")
public class UpdatePassWordActivity extends LibBindingActivity<MainUpdatePassWordBinding, SelfViewModel> implements View.OnClickListener {

    /**
     * Countdown length in seconds. With take(count_time + 1), 61 values are emitted, from 60 down
     * to 0.
     */
    int count_time = 60;

    /**
     * Set in onSubscribe each time countDown runs, so onDestroy can stop the timer that is
     * currently running.
     */
    private Disposable mCountDownDisposable;

    @Override
    public int initContextLayout() {
        return R.layout.main_update_pass_word;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    private void countDown() {
        // interval(0, 1s) emits 0 at once and then one tick per second. take(61) bounds the
        // stream, and map turns the tick index into remaining seconds: tick 0 gives 60 and tick 60
        // gives 0, after which the stream completes. Ticks are produced on a new thread but
        // observed on the main thread because every callback touches views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .take(count_time + 1)
                .map(aLong -> count_time - aLong)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The send button is disabled before the first tick, so it can't be tapped
                        // again while the countdown runs. Each callback checks binding for null
                        // before touching views.
                        mCountDownDisposable = d;
                        if (binding != null) {
                            binding.btnUpdatePassSendCode.setEnabled(false);
                            binding.btnUpdatePassSendCode.setBackgroundResource(R.drawable.bg_update_password_radius);
                            binding.btnUpdatePassSendCode.setTextColor(ABResourcesUtil.getColor(R.color.colorDividing));
                        }
                    }

                    @Override
                    public void onNext(Long time) {
                        if (binding != null) {
                            // The label goes 60S, 59S and so on down to 0S, one per second.
                            binding.btnUpdatePassSendCode.setText(time + "S");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the button is unlocked and shows the retry text with the same
                        // theme styling that onComplete restores.
                        if (binding != null) {
                            binding.btnUpdatePassSendCode.setText(getString(R.string.retry));
                            binding.btnUpdatePassSendCode.setEnabled(true);
                            binding.btnUpdatePassSendCode.setBackgroundResource(R.drawable.bg_theme_stroke);
                            binding.btnUpdatePassSendCode.setTextColor(ABResourcesUtil.getColor(R.color.colorTheme));
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reached right after the 0S tick, which puts the button back to its
                        // original get-code text and enabled theme look.
                        if (binding != null) {
                            binding.btnUpdatePassSendCode.setText(getString(R.string.self_update_new_pwd_obtion));
                            binding.btnUpdatePassSendCode.setEnabled(true);
                            binding.btnUpdatePassSendCode.setBackgroundResource(R.drawable.bg_theme_stroke);
                            binding.btnUpdatePassSendCode.setTextColor(ABResourcesUtil.getColor(R.color.colorTheme));
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // finishAfterTransition lets a shared-element return transition run before the activity
        // closes.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the interval, so no countdown callbacks reach the views after the
        // activity is destroyed.
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();

        setCenterTitle(getString(R.string.self_update_pwd));
        initView();
        initLiveData();
        initListener();
        // The fields start empty and the watchers only run on later edits, so the confirm button
        // is made unclickable here by hand.
        binding.btnUpdatePassConfirm.setClickable(false);
    }

    private void initView() {
        binding.btnUpdatePassSendCode.setOnClickListener(this);
        binding.btnUpdatePassConfirm.setOnClickListener(this);
    }

    private void initListener() {
        // All three watchers recompute from all three fields. An edit to any one of them
        // re-evaluates the confirm button against the current contents of every field.
        binding.etUpdatePassNewPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Values are trimmed, so a field holding only spaces counts as empty.
                String mVcodeUpdate = binding.etUpdatePassVcode.getText().toString().trim();
                String mNewPswUpdate = binding.etUpdatePassNewPassword.getText().toString().trim();
                String mConfirmPswUpdate = binding.etUpdatePassNewPasswordConfirm.getText().toString().trim();
                // For example, code "1234", new "abc" and an empty confirmation give
                // setEnable(true), which greys the button out. Filling in the confirmation then
                // gives setEnable(false), which turns it back on.
                if (TextUtils.isEmpty(mVcodeUpdate) || TextUtils.isEmpty(mNewPswUpdate) || TextUtils.isEmpty(mConfirmPswUpdate)) {
                    setEnable(binding.btnUpdatePassConfirm, true);
                } else {
                    setEnable(binding.btnUpdatePassConfirm, false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etUpdatePassNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String mVcodeUpdate = binding.etUpdatePassVcode.getText().toString().trim();
                String mNewPswUpdate = binding.etUpdatePassNewPassword.getText().toString().trim();
                String mConfirmPswUpdate = binding.etUpdatePassNewPasswordConfirm.getText().toString().trim();
                if (TextUtils.isEmpty(mVcodeUpdate) || TextUtils.isEmpty(mNewPswUpdate) || TextUtils.isEmpty(mConfirmPswUpdate)) {
                    setEnable(binding.btnUpdatePassConfirm, true);
                } else {
                    setEnable(binding.btnUpdatePassConfirm, false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etUpdatePassVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String mVcodeUpdate = binding.etUpdatePassVcode.getText().toString().trim();
                String mNewPswUpdate = binding.etUpdatePassNewPassword.getText().toString().trim();
                String mConfirmPswUpdate = binding.etUpdatePassNewPasswordConfirm.getText().toString().trim();
                if (TextUtils.isEmpty(mVcodeUpdate) || TextUtils.isEmpty(mNewPswUpdate) || TextUtils.isEmpty(mConfirmPswUpdate)) {
                    setEnable(binding.btnUpdatePassConfirm, true);
                } else {
                    setEnable(binding.btnUpdatePassConfirm, false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    // Passing true greys the button out and makes it unclickable.
    private void setEnable(ABThemeButton abThemeButton, boolean isEnable) {
        // Start and end colours are always set to the same value, so the button shows a flat grey
        // or a flat theme colour, never a gradient.
        if (isEnable) {
            abThemeButton.setButtonStartColor(ABResourcesUtil.getColor(R.color.colorGray8c));
            abThemeButton.setButtonEndColor(ABResourcesUtil.getColor(R.color.colorGray8c));
            abThemeButton.setClickable(false);
            abThemeButton.setIsShadowed(false);
        } else {
            abThemeButton.setButtonStartColor(ABResourcesUtil.getColor(R.color.colorTheme));
            abThemeButton.setButtonEndColor(ABResourcesUtil.getColor(R.color.colorTheme));
            abThemeButton.setClickable(true);
            abThemeButton.setIsShadowed(true);
        }
    }

    private void initLiveData() {
        // The emitted value is ignored. Each emission only triggers a new countdown.
        viewModel.mSendSMSCode.observe(this, s -> countDown());
        // A success emission closes the screen with no extra feedback here.
        viewModel.getSuccess().observe(this, integer -> {
            finish();
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_update_pass_send_code) {
            // The mobile number is preferred. The email is used only when the mobile value is
            // empty.
            String mPhone = ABUserWrapper.getInstance().obtainUserMobile();
            if (TextUtils.isEmpty(mPhone)) {
                mPhone = ABUserWrapper.getInstance().obtainUserEmail();
            }

            // A value without "@" is treated as a phone number and gets an SMS code. Any value
            // containing "@" gets an email code.
            if (mPhone.indexOf("@") == -1) {
                viewModel.sendSMSCode(mPhone, getSupportFragmentManager());
            } else {
                viewModel.sendEmailCode(mPhone, getSupportFragmentManager());
            }

        } else if (view.getId() == R.id.btn_update_pass_confirm) {
            String mVcodeUpdate = binding.etUpdatePassVcode.getText().toString().trim();
            String mNewPsw = binding.etUpdatePassNewPassword.getText().toString().trim();
            String mConfirmPsw = binding.etUpdatePassNewPasswordConfirm.getText().toString().trim();
            // The match check runs first, so a mismatch shows its own message before any format
            // rule is applied.
            if (!mNewPsw.equals(mConfirmPsw)) {
                CustomToast.showToastResource(R.string.server_error_40240);
                return;
            }
            // Only the confirmation is checked for format. After the match check above, it equals
            // the new password.
            if (!ABUtil.verifyPasswd(mConfirmPsw, "")) {
                CustomToast.showToastResource(R.string.login_pwd_verify_error);
                return;
            }
            // The result comes back through getSuccess, which initLiveData observes to finish the
            // activity.
            viewModel.alterPassWord(mVcodeUpdate, mNewPsw, mConfirmPsw, getSupportFragmentManager());
        }

    }
}
