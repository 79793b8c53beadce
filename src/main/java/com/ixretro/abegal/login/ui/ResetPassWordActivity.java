/*
 * Reuses the activity_tpbinding layout as a form to request a reset code. The Type extra selects
 * email (1) or phone (2) input and the account extra prefills it, and the button validates the
 * input and asks LoginViewModel to send a code. When getSendSMS fires, the observer opens the code
 * page with mType and the mCountryNum that sendCode stored just before the request, so sendCode
 * must set that value before sending.
 */
package com.ixretro.abegal.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.ixretro.abegal.login.R;
import com.ixretro.abegal.login.databinding.ActivityTpbindingBinding;
import com.ixretro.abegal.login.ui.viewmodel.LoginViewModel;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.core.widget.citydialog.ABCountryCodeDialog;
import com.ixretro.core.widget.toast.CustomToast;

/**
 * 忘记密码: 输入手机号 / 邮箱, 发送验证码后进入验证码页 (setPassWordType 2)
 */
@Route(path = "/login/ResetPassWordActivity")
public class ResetPassWordActivity extends LibBindingActivity<ActivityTpbindingBinding, LoginViewModel> {

    // 1 邮箱账号  2手机账号
    int mType = 2;
    /**
     * Country text used by the last SMS request; it stays empty for email and for a phone that
     * already starts with "+".
     */
    String mCountryNum = "";

    @Override
    public int initContextLayout() {
        return R.layout.activity_tpbinding;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        binding.tlToolbar.setNavigationOnClickListener(v -> finish());
        binding.tvTpbindingTitle.setText(R.string.login_reset_password);
        String account = getIntent().getStringExtra("account");
        // Any Type other than 1, including a missing extra, keeps phone mode without calling
        // setType.
        if (getIntent().getIntExtra("Type", 2) == 1) {
            setType(1);
            binding.etLoginAccountEmail.setText(account);
        } else {
            binding.etLoginAccount.setText(account);
        }
        // Toggles mType between 1 and 2 and updates the visible inputs.
        binding.llChangeLoginType.setOnClickListener(v -> setType(mType == 1 ? 2 : 1));
        binding.tvLoginCountry.setOnClickListener(v -> {
            ABCountryCodeDialog dialog = CountryCodeDialogFactory.INSTANCE.invoke();
            dialog.setOnResultListener(o -> binding.tvLoginCountry.setText(o[0] + " " + o[1]));
            dialog.show(getSupportFragmentManager(), "agCountryAndCityDialog");
        });
        binding.btnLogin.setOnClickListener(v -> sendCode());
        // Both fields are always sent; only Type tells the code page which one applies.
        viewModel.getSendSMS().observe(this, s -> ARouter.getInstance().build("/login/PassWordOrVerifiableCodeActivity")
                .withInt("Type", mType)
                .withString("Mobile", binding.etLoginAccount.getText().toString().trim())
                .withString("Email", binding.etLoginAccountEmail.getText().toString().trim())
                .withString("CountryNum", mCountryNum)
                .withString("setPassWordType", "2")
                .navigation(this));
        // Registers this activity with ABActivityUtil under 8.
        ABActivityUtil.getInstance().addActivitySpare(8, this);
    }

    private void sendCode() {
        // Email mode checks for empty input, then the format, and returns in every case, either
        // after a toast or after requesting the code.
        if (mType == 1) {
            String email = binding.etLoginAccountEmail.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                CustomToast.showToastRes(R.string.login_new_email_not_null);
            } else if (!RegexUtils.isEmail(email)) {
                CustomToast.showToastRes(R.string.login_email_verify_error);
            } else {
                viewModel.sendEmailCode(email, 2, getSupportFragmentManager());
            }
            return;
        }
        String mobile = binding.etLoginAccount.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            CustomToast.showToastRes(R.string.login_new_phone_not_null);
            return;
        }
        // 个人资料页传入的账号已带国家区号
        mCountryNum = mobile.startsWith("+") ? "" : binding.tvLoginCountry.getText().toString().trim();
        // Splitting an empty string yields one empty token, so a '+'-prefixed number is sent
        // unchanged. Otherwise the last token of text such as 'Name +44' is prepended, so '7000'
        // becomes '+447000'.
        String[] country = mCountryNum.split(" ");
        viewModel.sendSMSCode(country[country.length - 1] + mobile, 2, getSupportFragmentManager());
    }

    private void setType(int type) {
        // Only changes visibility and labels; text typed in the hidden field is kept.
        mType = type;
        boolean email = type == 1;
        binding.etLoginAccountEmail.setVisibility(email ? View.VISIBLE : View.GONE);
        binding.etLoginAccount.setVisibility(email ? View.GONE : View.VISIBLE);
        binding.tvLoginCountry.setVisibility(email ? View.GONE : View.VISIBLE);
        binding.tvModeLogin.setText(email ? R.string.login_mode_phone : R.string.login_mode_email);
        binding.ivIconLogin.setBackgroundResource(email ? R.drawable.ic_login_phone : R.drawable.ic_login_email);
    }
}
