/*
 * Shows the logged-in user's display name in a bound test layout by observing the user wrapper's
 * LiveData, so the text follows each emitted user.
 */
package com.ixretro.abegal.main.ui.sidebar;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainTestActivityBinding;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.database.wrapper.ABUserWrapper;

/**
 * 侧边栏样式的测试页：显示登录用户的昵称（或手机号、邮箱）
 */
@Route(path = "/main/TestActivity")
public class TestActivity extends LibBindingActivity<MainTestActivityBinding, LibViewModel> {

    @Override
    public int initContextLayout() {
        return R.layout.main_test_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ABUserWrapper.getInstance().obtainUser().observe(this, user -> {
            // A null user emission leaves whatever text is already shown.
            if (user != null) {
                // Falls back in order from nickname to mobile to email. A null nickname with a
                // non-null mobile shows the mobile. Only when both are null is the email shown,
                // and the email may itself be null.
                binding.tvUserName.setText(user.getNickname() != null ? user.getNickname()
                        : user.getMobile() != null ? user.getMobile() : user.getEmail());
            }
        });
    }
}
