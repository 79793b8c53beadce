/*
 * User-name editing screen. The toolbar's right button acts as the save action: it starts disabled
 * and grey, and a property callback on viewModel.mUserName enables it with black text whenever the
 * name is non-empty. The layout receives the view model through setViewmode. Tapping save passes
 * the current mUserName to updateUserName. When getSuccess emits, the device refresh service
 * obtained through ARouter is told to refresh, and then the activity finishes.
 */
package com.ixretro.abegal.main.ui.self;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainUpdateUserNameBinding;
import com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.service.IRefreshDeviceService;

@Route(path = "/main/UpdateUserNameActivity")
public class UpdateUserNameActivity extends LibBindingActivity<MainUpdateUserNameBinding, SelfViewModel> {
    @Override
    public int initContextLayout() {
        return R.layout.main_update_user_name;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        setCenterTitle(getString(R.string.self_update_user_name));
        mToolBarRight.setText(getString(R.string.save));
        // The callback below only runs on changes to mUserName, so the initial disabled, grey
        // state is set here.
        mToolBarRight.setEnabled(false);
        mToolBarRight.setTextColor(ABResourcesUtil.getColor(R.color.colorDividing));
        initLiveDate();
        intiView();
    }

    private void initLiveDate() {

    }

    private void intiView() {
        binding.setViewmode(viewModel);
        viewModel.mUserName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // An empty or null name disables save and greys it out again.
                if (TextUtils.isEmpty(viewModel.mUserName.get())) {
                    mToolBarRight.setTextColor(ABResourcesUtil.getColor(R.color.colorDividing));
                    mToolBarRight.setEnabled(false);
                } else {
                    mToolBarRight.setTextColor(ABResourcesUtil.getColor(R.color.colorBlack));
                    mToolBarRight.setEnabled(true);
                }
            }
        });
        mToolBarRight.setOnClickListener(view -> {
            viewModel.updateUserName(viewModel.mUserName.get(), getSupportFragmentManager());
        });
        viewModel.getSuccess().observe(UpdateUserNameActivity.this, integer -> {
            // The refresh is triggered before finish(), so it runs on every successful rename
            // before the screen closes.
            IRefreshDeviceService refreshDeviceService = ARouter.getInstance().navigation(IRefreshDeviceService.class);
            refreshDeviceService.refreshDevice();
            finish();
        });
    }
}
