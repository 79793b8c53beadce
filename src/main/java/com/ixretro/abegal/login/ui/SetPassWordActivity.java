/*
 * Screen where the user types a new login password and submits it through LoginViewModel; the
 * intent's setPassWordType picks between a code-based reset and a plain set. Validation runs
 * before any request, and the view model's success LiveData drives the exit: the reset path
 * finishes activities held under two keys, while the other path starts the main route in a fresh
 * task.
 */
package com.ixretro.abegal.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.login.R;
import com.ixretro.abegal.login.databinding.ActivitySetPasswordBinding;
import com.ixretro.abegal.login.ui.viewmodel.LoginViewModel;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.core.widget.toast.CustomToast;

/**
 * 设置登录密码: setPassWordType 1 新账号 (已登录), 2 忘记密码 (以验证码 carrierCode 重设)
 */
@Route(path = "/login/SetPassWordActivity")
public class SetPassWordActivity extends LibBindingActivity<ActivitySetPasswordBinding, LoginViewModel> {

    /**
     * Defaults to "1", so an intent without the extra takes the setPassword path; any value other
     * than "2" behaves the same way.
     */
    String setPassWordType = "1";
    String carrierCode = "";

    @Override
    public int initContextLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before assigning so a missing extra keeps the default instead of null, and the
        // equals calls below never run on null.
        if (getIntent().getStringExtra("setPassWordType") != null) {
            setPassWordType = getIntent().getStringExtra("setPassWordType");
        }
        carrierCode = getIntent().getStringExtra("carrierCode");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivPasswordIsShow.setOnClickListener(v -> {
            // The icon's selected state doubles as the visibility flag: the first tap flips false
            // to true and swaps in HideReturnsTransformationMethod, showing plain text; the next
            // tap masks it again.
            boolean show = !v.isSelected();
            v.setSelected(show);
            binding.etSetLoginPasswd.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        });
        binding.btnLogin.setOnClickListener(v -> {
            // Trimmed, so surrounding spaces never reach validation or the server; input that
            // fails validation shows a toast and sends nothing.
            String pwd = binding.etSetLoginPasswd.getText().toString().trim();
            if (!ABUtil.verifyPasswd(pwd, "")) {
                CustomToast.showToastRes(R.string.login_pwd_verify_error);
                return;
            }
            if (setPassWordType.equals("2")) {
                viewModel.resetPassword(carrierCode, pwd, getSupportFragmentManager());
            } else {
                viewModel.setPassword(pwd, getSupportFragmentManager());
            }
        });
        viewModel.getSuccess().observe(this, integer -> {
            CustomToast.showSuccessToast(getString(R.string.login_set_password_success));
            if (setPassWordType.equals("2")) {
                // 关闭验证码页与忘记密码页, 回到登录页或个人资料页
                for (int key : new int[]{7, 8}) {
                    Activity activity = ABActivityUtil.getInstance().removeActivitySpare(key);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } else {
                RouterNavigator.navigateWithFlags("/main/Mainactivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            finish();
        });
    }
}
