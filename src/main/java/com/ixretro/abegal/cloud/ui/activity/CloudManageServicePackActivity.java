/*
 * Shows one device's cloud service packages split into two lists. onCreate injects auid and
 * deviceName, creates both backing lists, builds one adapter on each list, registers an observer,
 * and then asks the view model for the packages of that auid. Each delivery clears both lists and
 * sorts every package into one of them by its status string. It then hands the lists to the
 * adapters and switches the titles, empty-state views and buy button to match which lists are
 * empty.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.data.ManageServiceBean;
import com.ixretro.abegal.cloud.databinding.CloudBindManageServiceBinding;
import com.ixretro.abegal.cloud.ui.adapter.CloudManageServiceAdapter;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudCenterViewModel;
import com.ixretro.common.core.LibBindingActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/album/CloudManageServicePackActivity")
public class CloudManageServicePackActivity extends LibBindingActivity<CloudBindManageServiceBinding, CloudCenterViewModel> {
    private CloudManageServiceAdapter adapterBind, adapterUnbind;
    private LinearLayoutManager linearLayoutManagerBind, linearLayoutManagerUnbind;
    /**
     * Each adapter is built on one of these list objects. The lists are cleared and refilled in
     * place, then passed again through setNewData.
     */
    private List<ManageServiceBean> listBind, listUnbind;

    @Autowired(name = "auid")
    String auid;
    @Autowired(name = "deviceName")
    String deviceName;

    private void initData() {
        listBind = new ArrayList<>();
        listUnbind = new ArrayList<>();
    }

    private void initLiveData() {
        viewModel.getDeviceManageServe().observe(this, new Observer<List<ManageServiceBean>>() {
            @Override
            public void onChanged(List<ManageServiceBean> manageServiceBeans) {
                // Clearing first makes each delivery replace the previous contents instead of
                // appending to them.
                listBind.clear();
                listUnbind.clear();
                for (int i = 0; i < manageServiceBeans.size(); i++) {
                    collectList(manageServiceBeans.get(i));
                }

                adapterBind.setNewData(listBind);
                adapterUnbind.setNewData(listUnbind);

                changeNoServiceView();
            }
        });
    }

    private void changeNoServiceView() {
        // These four branches cover every pair of sizes. When both lists are empty, only the bind
        // list area, its no-data view and the buy button show. Otherwise both titles and lists
        // show, each empty list shows its no-data view, and the buy button hides.
        if (listUnbind.size() == 0 && listBind.size() == 0) {
            binding.tvTitleBind.setVisibility(View.GONE);
            binding.tvTitleUnbind.setVisibility(View.GONE);

            binding.rcvUnbind.setVisibility(View.GONE);
            binding.rcvBind.setVisibility(View.VISIBLE);

            binding.llNoUnbind.setVisibility(View.GONE);
            binding.llNoBind.setVisibility(View.VISIBLE);

            binding.btnBuyPack.setVisibility(View.VISIBLE);

        } else if (listUnbind.size() == 0 && listBind.size() > 0) {
            binding.tvTitleBind.setVisibility(View.VISIBLE);
            binding.tvTitleUnbind.setVisibility(View.VISIBLE);

            binding.rcvBind.setVisibility(View.VISIBLE);
            binding.rcvUnbind.setVisibility(View.VISIBLE);

            binding.llNoBind.setVisibility(View.GONE);
            binding.llNoUnbind.setVisibility(View.VISIBLE);

            binding.btnBuyPack.setVisibility(View.GONE);
        } else if (listUnbind.size() > 0 && listBind.size() == 0) {
            binding.tvTitleBind.setVisibility(View.VISIBLE);
            binding.tvTitleUnbind.setVisibility(View.VISIBLE);

            binding.rcvBind.setVisibility(View.VISIBLE);
            binding.rcvUnbind.setVisibility(View.VISIBLE);

            binding.llNoBind.setVisibility(View.VISIBLE);
            binding.llNoUnbind.setVisibility(View.GONE);
            binding.btnBuyPack.setVisibility(View.GONE);
        } else if (listUnbind.size() > 0 && listBind.size() > 0) {
            binding.tvTitleBind.setVisibility(View.VISIBLE);
            binding.tvTitleUnbind.setVisibility(View.VISIBLE);

            binding.rcvBind.setVisibility(View.VISIBLE);
            binding.rcvUnbind.setVisibility(View.VISIBLE);

            binding.llNoBind.setVisibility(View.GONE);
            binding.llNoUnbind.setVisibility(View.GONE);
            binding.btnBuyPack.setVisibility(View.GONE);
        }
    }

    private void collectList(ManageServiceBean bean) {
        int i;
        String str = bean.getServicePackageStatus();
        // A switch on a String throws NullPointerException when the status is null.
        switch (str) {
            case "VALID":
                i = 0;
                break;
            case "NOT_EFFECTIVE":
                i = 1;
                break;
            case "INVALID":
                i = 2;
                break;
            case "INVISIBLE":
                i = 3;
                break;
            default:
                i = -1;
                break;
        }
        // Only VALID goes to the bind list and only NOT_EFFECTIVE goes to the unbind list;
        // INVALID, INVISIBLE and unknown statuses are dropped. For example, the statuses VALID,
        // INVALID and NOT_EFFECTIVE give one item in each list.
        switch (i) {
            case 0:
                listBind.add(bean);
                break;
            case 1:
                listUnbind.add(bean);
                break;
        }
    }


    @Override
    public int initContextLayout() {
        return R.layout.cloud_bind_manage_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because initView reads deviceName and the fetch reads auid.
        ARouter.getInstance().inject(this);
        initToolBar();
        setCenterTitle("管理服务包");
        // initData has to precede initView, which builds the adapters on these lists. initView has
        // to precede initLiveData, whose observer calls the adapters.
        initData();
        initView();
        initLiveData();
        // auid is passed as it is, so it is null when the extra was absent.
        viewModel.obtainDeviceManageServe(auid, getSupportFragmentManager());
    }

    private void initView() {
        binding.tvDeviceName.setText(deviceName);
        linearLayoutManagerBind = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapterBind = new CloudManageServiceAdapter(listBind);
        binding.rcvBind.setLayoutManager(linearLayoutManagerBind);
        binding.rcvBind.setAdapter(adapterBind);
        linearLayoutManagerUnbind = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapterUnbind = new CloudManageServiceAdapter(listUnbind);
        binding.rcvUnbind.setLayoutManager(linearLayoutManagerUnbind);
        binding.rcvUnbind.setAdapter(adapterUnbind);
    }

    @Override
    public int initVariableId() {
        return 0;
    }

}
