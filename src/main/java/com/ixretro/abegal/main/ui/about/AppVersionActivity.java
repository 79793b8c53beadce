/*
 * Shows the installed version and whether a newer one is offered. onCreate sets up the views,
 * creates the download helper and registers the LiveData observer before asking the view model for
 * update info, so the observer is in place when the reply is posted. The observer keeps the
 * returned bean and, when an update is offered, builds an update dialog and swaps the "latest
 * version" text for a "new version" one. The update button later shows that dialog if both the
 * bean and the dialog are set, otherwise it toasts that the current version is the latest.
 */
package com.ixretro.abegal.main.ui.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainAppVersionActivityBinding;
import com.ixretro.abegal.main.helper.ABDownloadManagerUtils;
import com.ixretro.abegal.main.helper.ABUpdateInfoDialog;
import com.ixretro.abegal.main.ui.main.viewmodel.MainViewModel;
import com.ixretro.abegal.utils.ABPackageInfoUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.main.UpdataInfoBean;

import java.util.List;

@Route(path = "/main/AppVersionActivity")
public class AppVersionActivity extends LibBindingActivity<MainAppVersionActivityBinding, MainViewModel> {
    private static final String TAG = "AppVersionActivity";
    /**
     * Both mDialog and mUpdataInfoBean are written only by the observer and read only by the
     * button handler; mDialog is created only when a reply meets the update condition.
     */
    ABUpdateInfoDialog mDialog;
    UpdataInfoBean mUpdataInfoBean;
    ABDownloadManagerUtils mManagerUtils;

    @Override
    public int initContextLayout() {
        return R.layout.main_app_version_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        setCenterTitle(getString(R.string.version));
        initView();
        mManagerUtils = new ABDownloadManagerUtils(this);
        initLiveData();
        // Issued after initLiveData so the reply reaches an observer that is already registered.
        viewModel.obtainUpdataInfo();

    }

    /**
     * Walks every installed package and compares each name ignoring case against a fixed package
     * name, returning true at the first match and false when the list is empty or nothing matches.
     */
    public boolean isMobile_spExist() {
        PackageManager manager = getPackageManager();
        List<PackageInfo> infos = manager.getInstalledPackages(0);
        for (int i = 0; i < infos.size(); i++) {
            String pn = infos.get(i).packageName;
            if (pn.equalsIgnoreCase("com.ixretro.abegal")) {
                return true;
            }
        }
        return false;
    }

    private void initLiveData() {


        viewModel.getUpdataInfo().observe(this, aBResultWrapper -> {
            // The cast assumes the LiveData carries only UpdataInfoBean; any other type would
            // throw a ClassCastException here.
            UpdataInfoBean wrapper = (UpdataInfoBean) aBResultWrapper;

            mUpdataInfoBean = wrapper;
            // An update is offered only when status is 1 and level is 1 or 2. For example, status
            // 1 with level 3, or status 0 with level 1, both fall to the else branch and show the
            // "latest version" text.
            if (wrapper.getStatus() == 1 && (wrapper.getLevel() == 1 || wrapper.getLevel() == 2)) {
                mDialog = new ABUpdateInfoDialog(wrapper.getVersion(), wrapper.getDescription(), wrapper.getVersion(), wrapper.getLevel(), wrapper.getDownloadUrl());
                mDialog.setCancel(false);
                binding.tvAppVersionLastVersion.setVisibility(View.GONE);
                binding.tvAppVersionNew.setVisibility(View.VISIBLE);
                binding.tvAppVersionNew.setText(String.format(getString(R.string.updata_version_newest),
                        wrapper.getVersion()));

            } else {
                binding.tvAppVersionNew.setVisibility(View.GONE);
                binding.tvAppVersionLastVersion.setVisibility(View.VISIBLE);
                binding.tvAppVersionLastVersion.setText(getString(R.string.updata_version_last));
            }
        });
    }

    private void initView() {
        // The label is the resource text, two spaces, then the version name from
        // ABPackageInfoUtil.
        binding.tvAppVersionV.setText(getString(R.string.app_cur_version) + "  " + ABPackageInfoUtil.getAppVersionName());
        binding.btnAppUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUpdataInfoBean is set by any reply, but mDialog only by a reply that met the
                // update condition. Tapping before any reply arrives, or when no update was
                // offered, shows the toast instead.
                if (mUpdataInfoBean != null && mDialog != null) {
                    mDialog.show(getSupportFragmentManager(), "AppVersionActivity");
                } else {
                    CustomToast.showToast(ABResourcesUtil.getString(R.string.updata_version_last));
                }
            }
        });

    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
