/*
 * Screen for renaming a device. The view model's mDeviceName is bound to the layout, and a
 * property callback enables the toolbar save text only while that name is non-empty. Tapping save
 * sends the rename for assignmentId. On the view model's success signal the screen asks a routed
 * refresh service to reload devices and then closes.
 */
package com.ixretro.abegal.setting.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.abegal.setting.BR;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.databinding.SettingUpdateDeviceNameActivityBinding;
import com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.service.IRefreshDeviceService;

@Route(path = "/setting/UpdateDeviceNameActivity")
public class UpdateDeviceNameActivity extends LibBindingActivity<SettingUpdateDeviceNameActivityBinding, DeviceInfoViewModel> {

    @Autowired(name = "assignmentId")
    String assignmentId = "";

    @Override
    public int initContextLayout() {
        return R.layout.setting_update_device_name_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initRightTextView(TextView view) {
        super.initRightTextView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills assignmentId from the launching intent; the save listener reads that field when it
        // is tapped.
        ARouter.getInstance().inject(this);
        initToolBar();
        setCenterTitle(getString(R.string.setting_update_device_name));
        mToolBarRight.setText(getString(R.string.save));
        mToolBarRight.setTextColor(ABResourcesUtil.getColor(R.color.colorDividing));
        // Save starts disabled and in the divider colour; only the mDeviceName callback below
        // re-enables it.
        mToolBarRight.setEnabled(false);
        initView();
    }


    private void initView() {
        binding.setViewmode(viewModel);

        viewModel.mDeviceName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // TextUtils.isEmpty treats both null and "" as empty, so clearing the field
                // disables save again.
                if (TextUtils.isEmpty(viewModel.mDeviceName.get())) {
                    mToolBarRight.setTextColor(ABResourcesUtil.getColor(R.color.colorDividing));
                    mToolBarRight.setEnabled(false);
                } else {
                    mToolBarRight.setTextColor(ABResourcesUtil.getColor(R.color.colorBlack));
                    mToolBarRight.setEnabled(true);
                }
            }
        });

        mToolBarRight.setOnClickListener(v -> viewModel.updateDeviceName(assignmentId, getSupportFragmentManager()));

        // The refresh call is wrapped so that a missing service or a failure inside it still lets
        // finish() run.
        viewModel.getSuccess().observe(this, end -> {
            try {
                IRefreshDeviceService iRefreshDeviceService = ARouter.getInstance().navigation(IRefreshDeviceService.class);
                iRefreshDeviceService.refreshDevice();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            finish();
        });

    }
}
