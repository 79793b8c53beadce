/*
 * Shows a list of cloud history records. onCreate builds the RecyclerView with an empty adapter,
 * subscribes to the view model's LiveData, and only then asks the view model to fetch records.
 * Results reach the screen only through the observers. Device entries go to the history adapter,
 * and buy records go to the buy-record adapter when it is non-null.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.databinding.CloudHistoryActivityBinding;
import com.ixretro.abegal.cloud.ui.adapter.CloudBuyRecordAdapter;
import com.ixretro.abegal.cloud.ui.adapter.CloudHistoryAdapter;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudCenterViewModel;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.database.data.cloud.BuyPackageBean;
import com.ixretro.database.data.cloud.CloudDeveiceBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/album/CloudHistoryActivity")
public class CloudHistoryActivity extends LibBindingActivity<CloudHistoryActivityBinding, CloudCenterViewModel> {
    private String setId = "";
    private String serveName = "";
    private String mCurrentTime;
    private CloudHistoryAdapter mCloudHistoryAdapter;
    private CloudBuyRecordAdapter mCloudBuyRecordAdapter;

    @Override
    public int initContextLayout() {
        return R.layout.cloud_history_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        setCenterTitle(getString(R.string.cloud_history_title));
        // Stores the long returned by string2LongTime for the current time string, parsed with the
        // pattern yyyy-MM-dd HH:mm:ss, as decimal text.
        mCurrentTime = "" + ABTimeUtil.string2LongTime(ABTimeUtil.obtainCurrentItemTime(), "yyyy-MM-dd HH:mm:ss");
        // initView runs before initLiveData because the device-list observer uses
        // mCloudHistoryAdapter without a null check. The fetch comes last, after both observers
        // are registered.
        initView();
        initLiveData();
        viewModel.obtainCloudRecoder(getSupportFragmentManager());
    }

    private void initLiveData() {
        viewModel.getDeviceList().observe(this, cloudDeveiceBean -> {
            // Each published list replaces the adapter's whole contents.
            mCloudHistoryAdapter.setNewData(cloudDeveiceBean);
        });
        viewModel.getBuyRecordList().observe(this, new Observer<List<BuyPackageBean>>() {
            @Override
            public void onChanged(List<BuyPackageBean> buyPackageBean) {
                // This guard skips the update while no buy-record adapter exists.
                if (mCloudBuyRecordAdapter != null) {
                    mCloudBuyRecordAdapter.setNewData(buyPackageBean);
                }
            }
        });
    }

    private void initView() {

        ArrayList<CloudDeveiceBean> strings = new ArrayList<>();
        // The adapter starts empty, and setNewData later swaps in each list the view model
        // publishes.
        mCloudHistoryAdapter = new CloudHistoryAdapter(strings);
        binding.rvCloudHistory.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvCloudHistory.setAdapter(mCloudHistoryAdapter);
    }

}
