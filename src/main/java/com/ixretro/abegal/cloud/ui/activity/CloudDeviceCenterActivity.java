/*
 * Lists the user's devices with their cloud-service state. A row can open a sliding history panel
 * of purchase records or open the product page. Every product-page launch uses request code 3000,
 * and onActivityResult reloads the list from the view model whenever that code returns. The
 * history panel and its dimmed background share one show/hide pair. The panel slides vertically by
 * its own height while the background fades, and taps on the background or the confirm text close
 * it. LiveData observers feed the device list into the main adapter, and the history adapter is
 * filled directly from the tapped row.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.databinding.CloudDeviceCenterActivityBinding;
import com.ixretro.abegal.cloud.ui.adapter.CloudDeviceCenterAdapter;
import com.ixretro.abegal.cloud.ui.adapter.CloudDeviceCenterHistoryAdapter;
import com.ixretro.abegal.cloud.ui.adapter.CloudDeviceCenterVipAdapter;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudCenterViewModel;
import com.ixretro.abegal.utils.ABAnimationUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.database.data.cloud.CloudVipDeviceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/album/CloudDeviceCenterActivity")
public class CloudDeviceCenterActivity extends LibBindingActivity<CloudDeviceCenterActivityBinding, CloudCenterViewModel> {
    private final String TAG = CloudDeviceCenterActivity.class.getName();
    private CloudDeviceCenterAdapter mCloudDeviceCenterAdapter;
    private CloudDeviceCenterVipAdapter mCloudDeviceCenterVipAdapter;
    private CloudDeviceCenterHistoryAdapter mCloudDeviceCenterHistoryAdapter;

    @Override
    public int initContextLayout() {
        return R.layout.cloud_device_center_activity;
    }


    /**
     * The right toolbar text opens the history screen by route path.
     */
    @Override
    public void initRightTextView(TextView tvRightTitle) {
        super.initRightTextView(tvRightTitle);
        tvRightTitle.setText(R.string.cloud_history_title);
        tvRightTitle.setOnClickListener((View view)->{
            RouterNavigator.navigate("/album/CloudHistoryActivity");
        });
    }

    @Override
    public int initVariableId() {
        return 0;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        setCenterTitle(getString(R.string.cloud_device_center_title));
        // Observers are registered before initView creates the adapters they use. This works
        // because LiveData delivers only once the activity is started, and by then onCreate has
        // finished.
        initLiveData();
        initView();
        initListener();
        viewModel.obtainCloudDevice(getSupportFragmentManager());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ABLogUtil.LOGI(TAG, "onActivityResult   requestCode  "+requestCode + "  resultCode "+resultCode,false);
        // returning from the purchase page: reload the device list
        if (requestCode==3000){
            viewModel.obtainCloudDevice(getSupportFragmentManager());
        }

    }

    private void initView() {
        // Starts empty with a "no data" empty view until the first list arrives.
        mCloudDeviceCenterAdapter = new CloudDeviceCenterAdapter(new ArrayList<>());
        binding.rvCloudDeviceCenter.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvCloudDeviceCenter.setAdapter(mCloudDeviceCenterAdapter);
        mCloudDeviceCenterAdapter.setEmptyView(ABResourcesUtil.getString(R.string.no_data));
        mCloudDeviceCenterAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i)->{
            // The purchased label and the more icon do the same thing. They load that row's
            // records into the history panel, title it with the device name looked up by auid, and
            // slide it in.
            if (view.getId() == R.id.tv_cloud_device_center_item_purchased || view.getId() == R.id.iv_cloud_device_center_more){
                mCloudDeviceCenterHistoryAdapter.setNewData(mCloudDeviceCenterAdapter.getData().get(i).getRecords());
                binding.tvCloudDeviceCenterName.setText(ABDeviceWrapper.getInstance().obtainDeviceNameByTokenNoSub(mCloudDeviceCenterAdapter.getData().get(i).getAuid()));
                showCenterHistoryView();
            }else if (view.getId() == R.id.btn_cloud_device_center){
                // Falls back to an empty string when the row has no product ids. Only the first id
                // is ever sent.
                String productId = "";
                List<String> list = mCloudDeviceCenterAdapter.getData().get(i).getProductIds();
                if(mCloudDeviceCenterAdapter.getData().get(i) != null &&  list!=null && list.size()>0){
                     productId = list.get(0);
                }
                String passAuid = mCloudDeviceCenterAdapter.getData().get(i).getAuid();
                int state = mCloudDeviceCenterAdapter.getData().get(i).getState();
                // State picks the extras. 0 and any unknown state send IS_NEW_DEVICE "1" with the
                // auid, while 1 and 2 send the first product id with the auid. For example, state
                // 2 with ids [p1, p2] sends PAY_PRODUCT_ID p1.
                switch (state){
                    case 0:
                        ARouter.getInstance()
                                .build("/album/CloudH5NativeProductActivity")
                                .withString("IS_NEW_DEVICE",String.valueOf(1))
                                .withString("PAY_AUID",passAuid)
                                .navigation(this,3000);
                        break;
                    case 1:
                        ARouter.getInstance()
                                .build("/album/CloudH5NativeProductActivity")
                                .withString("PAY_PRODUCT_ID",productId)
                                .withString("PAY_AUID",passAuid)
                                .navigation(this,3000);
                        break;
                    case 2:
                        ARouter.getInstance()
                                .build("/album/CloudH5NativeProductActivity")
                                .withString("PAY_PRODUCT_ID",productId)
                                .withString("PAY_AUID",passAuid)
                                .navigation(this,3000);
                        break;
                    default:
                        ARouter.getInstance()
                                .build("/album/CloudH5NativeProductActivity")
                                .withString("IS_NEW_DEVICE",String.valueOf(1))
                                .withString("PAY_AUID",passAuid)
                                .navigation(this,3000);
                        break;
                }
            }
        });
        // Fixes the panel height at 65% of the screen, truncated to int. For example, a 2000 px
        // screen gives a 1300 px panel, which is also the slide distance.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.clCloudDeviceCenterHistory.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenHeight()* 0.65);
        binding.clCloudDeviceCenterHistory.setLayoutParams(layoutParams);
        mCloudDeviceCenterHistoryAdapter = new CloudDeviceCenterHistoryAdapter(new ArrayList<>());
        binding.rvCloudDeviceCenterHistory.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvCloudDeviceCenterHistory.setAdapter(mCloudDeviceCenterHistoryAdapter);
    }

    private void initLiveData() {

        // An empty result clears the adapter's own data in place and refreshes it, so the empty
        // view shows. A non-empty result replaces the data outright.
        viewModel.getDeviceList().observe(this, list->{
            if (list.size()==0){
                mCloudDeviceCenterAdapter.getData().clear();
                mCloudDeviceCenterAdapter.notifyDataSetChanged();

            }else {
                mCloudDeviceCenterAdapter.setNewData(list);
            }
        });
        viewModel.getDeviceVipList().observe(this, new Observer<List<CloudVipDeviceBean>>() {
            @Override
            public void onChanged(List<CloudVipDeviceBean> cloudVipDeviceBeans) {
                // The size is logged on every emission, and the list is applied only when a VIP
                // adapter exists.
                ABLogUtil.LOGI("getDeviceVipList",cloudVipDeviceBeans.size()+"size",false);
                if (mCloudDeviceCenterVipAdapter != null) {
                    mCloudDeviceCenterVipAdapter.setNewData(cloudVipDeviceBeans);
                }
            }
        });
    }
    private void initListener() {
        // Both views route to onClick, where either one closes the history panel.
        binding.tvCloudDeviceCenterConfirm.setOnClickListener(this);
        binding.vCloudDeviceCenterHistoryBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cloud_device_center_confirm) {
            hideCenterHistoryView();
        } else if (v.getId() == R.id.v_cloud_device_center_history_bg) {
            hideCenterHistoryView();
        }
    }

    /**
     * The background fades from 0 to 1 over 250 ms and becomes visible and clickable at animation
     * start, so a tap on it can close the panel right away.
     */
    private void showCenterHistoryView() {
        ABAnimationUtil.AlphaAnimation(binding.vCloudDeviceCenterHistoryBg, 250, true, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.vCloudDeviceCenterHistoryBg.setVisibility(View.VISIBLE);
                binding.vCloudDeviceCenterHistoryBg.setClickable(true);
                binding.vCloudDeviceCenterHistoryBg.setFocusable(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, 0, 1);
        binding.clCloudDeviceCenterHistory.setVisibility(View.VISIBLE);
        // Slides the panel from its resting offset 0 up by its own height, for example to -1300 px
        // for a 1300 px panel.
        ObjectAnimator.ofFloat(binding.clCloudDeviceCenterHistory, "translationY", 0, -binding.clCloudDeviceCenterHistory.getHeight()).setDuration(250).start();
    }

    /**
     * The reverse of showCenterHistoryView over the same 250 ms. The background fades from 1 to 0,
     * and the panel slides from minus its height back to 0.
     */
    private void hideCenterHistoryView() {
        ABLogUtil.LOGI(TAG, "!!!隐藏动画", false);
        ABAnimationUtil.AlphaAnimation(binding.vCloudDeviceCenterHistoryBg, 250, false, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ABLogUtil.LOGI(TAG, "!!!隐藏动画 vCloudDeviceCenterHistoryBg end", false);
                // Removing the background and its clickability only at the fade's end keeps it on
                // screen for the whole animation.
                binding.vCloudDeviceCenterHistoryBg.setVisibility(View.GONE);
                binding.vCloudDeviceCenterHistoryBg.setClickable(false);
                binding.vCloudDeviceCenterHistoryBg.setFocusable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, 1, 0);
        // The panel itself stays VISIBLE and is only moved back to translationY 0.
        ObjectAnimator.ofFloat(binding.clCloudDeviceCenterHistory, "translationY", -binding.clCloudDeviceCenterHistory.getHeight(), 0).setDuration(250).start();
    }


}
