/*
 * Shows the About screen: after the toolbar is set up and titled, rows of the bound layout get
 * click handlers that open other screens by router path, either the version screen or an in-app
 * web view that receives a title and a page address as extras. Each time the screen comes to the
 * front it reads an update flag from the "APPCONFIGURE" preferences and shows or hides tvAboutNum,
 * so the marker reflects changes made while another screen was on top.
 */
package com.ixretro.abegal.main.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainAboutActivityBinding;
import com.ixretro.abegal.main.ui.about.viewmodel.AboutViewModel;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.common.core.LibBindingActivity;

@Route(path = "/main/AboutActivity")
public class AboutActivity extends LibBindingActivity<MainAboutActivityBinding, AboutViewModel> {
    private static final String TAG = "AboutActivity";


    @Override
    public int initContextLayout() {
        return R.layout.main_about_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        setCenterTitle(getString(R.string.about));
        initView();
        initLiveData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the flag here rather than in onCreate re-checks it on every return to this
        // screen. A missing key reads as 0: a stored 1 makes the view VISIBLE, while 0, 2 or an
        // absent key all hide it with GONE, which also frees its layout space.
        int updata = SPUtils.getInstance("APPCONFIGURE").getInt("CURRENTITEM_UPDATE_STATUS", 0);
        if (updata == 1){
            binding.tvAboutNum.setVisibility(View.VISIBLE);
        }else {
            binding.tvAboutNum.setVisibility(View.GONE);
        }

    }

    private void initLiveData() {
    }

    private void initView() {
        binding.tvAboutVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This path matches the @Route declared on AppVersionActivity, so the two must be
                // changed together.
                RouterNavigator.navigate("/main/AppVersionActivity");
            }
        });
        binding.tvAboutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.tvAboutFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FAQ and agreement rows open the same web view route and differ only in the
                // title resource and page address passed under ABWEBVIEW_TITLE and ABWEBVIEW_URL.
                // The title is resolved with getString at click time, not when the listener is
                // created.
                ARouter.getInstance().build("/main/ABWebViewActivity")
                        .withString("ABWEBVIEW_TITLE", getString(R.string.common_problem))
                        .withString("ABWEBVIEW_URL", "https://www.company.example/support/")
                        .navigation();
            }
        });
        binding.tvAboutAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/ABWebViewActivity")
                        .withString("ABWEBVIEW_TITLE", getString(R.string.privacy_agreement))
                        .withString("ABWEBVIEW_URL", "https://www.company.example/privacy.html")
                        .navigation();
            }
        });
        binding.tvAboutCloudProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.tvAboutCardPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
