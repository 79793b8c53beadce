/*
 * Lets the user pick one device from a list and bind a service package to it, confirming through a
 * dialog first. onCreate has to run its steps in order: route injection fills serveName and setId,
 * initData gives the adapter a list, initView builds the adapter and the heading, initLiveData
 * attaches observers to that adapter, and the device-list request goes out last. A row tap saves
 * the row's position and device token in fields. The dialog's confirm button then sends those
 * fields, with setId, to the view model. The bind-result observer shows the success card and marks
 * the saved row as selected.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.databinding.CloudBindDeviceActivityBinding;
import com.ixretro.abegal.cloud.ui.adapter.CloudBindDeviceAdapter;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudCenterViewModel;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.core.widget.dialog.ABFenceDialog;
import com.ixretro.core.widget.listener.DialogActionListener;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.main.DeviceResultBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/album/CloudBindDeviceActivity")
public class CloudBindDeviceActivity extends LibBindingActivity<CloudBindDeviceActivityBinding, CloudCenterViewModel> {

    /**
     * Also serves as the fragment tag when the confirm dialog is shown.
     */
    public static final String TAG = "CloudBindDeviceActivity";
    /**
     * Set by ARouter.inject in onCreate. It appears in the heading text, so a missing extra shows
     * as "null" there.
     */
    @Autowired(name = "serveName")
    String serveName;
    /**
     * Passed unchanged as the second argument of every bind request.
     */
    @Autowired(name = "setId")
    String setId;
    private LinearLayoutManager linearLayoutManager;
    private CloudBindDeviceAdapter cloudBindDeviceAdapter;
    /**
     * Starts empty and is replaced by each device-list result. The row-click handler indexes into
     * this field, so it must stay the same list the adapter shows.
     */
    private List<DeviceBean> list;
    /**
     * Stays -1 until a row background is tapped. It is handed to the adapter only after a bind
     * result arrives.
     */
    private int selectPosition = -1;
    /**
     * Device token of the last tapped row, read later when the dialog is confirmed.
     */
    private String auid;

    /**
     * Shows and logs both ids, then leaves the request to the view model. The outcome comes back
     * through the getBindResult observer, not as a return value.
     */
    private void bindDevice(String auid, String setId) {
        CustomToast.showPlainToast("auid=" + auid + "setId=" + setId);
        ABLogUtil.LOGI("bindDevice", "auid=" + auid + "setId=" + setId, false);
        viewModel.putBindDevice(auid, setId, getSupportFragmentManager());

    }


    private void initData() {
        list = new ArrayList<>();
    }


    private void initLiveData() {
        // Keeps the field and the adapter on the same list object, so a tapped position maps to
        // the right DeviceBean.
        viewModel.getObtainDeviceList().observe(this, new Observer<DeviceResultBean>() {
            @Override
            public void onChanged(DeviceResultBean bean) {
                list = bean.getResults();
                cloudBindDeviceAdapter.setNewData(list);
            }
        });
        // The result string's contents are ignored. Any emission counts as success and redraws
        // every row with the stored selection.
        viewModel.getBindResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(binding.cdBindDeviceSuccess != null) {
                    binding.cdBindDeviceSuccess.setVisibility(View.VISIBLE);
                }
                cloudBindDeviceAdapter.setSelectPosition(selectPosition);
                cloudBindDeviceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because the heading text reads serveName.
        ARouter.getInstance().inject(this);
        initToolBar();
        setCenterTitle("绑定设备");
        initData();
        initView();
        initLiveData();
        // Issued after the observers are registered, so the result reaches them.
        viewModel.obtainDeviceList(getSupportFragmentManager());
    }

    private void initView() {
        binding.tvBound.setText("选择" + serveName + "绑定的设备");
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        cloudBindDeviceAdapter = new CloudBindDeviceAdapter(list);
        binding.bindRecyclerView.setAdapter(cloudBindDeviceAdapter);
        binding.bindRecyclerView.setLayoutManager(linearLayoutManager);
        cloudBindDeviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's background view start a bind. The position and token are
                // stored before the dialog opens because the dialog callback reads them from
                // fields.
                if (view.getId() == R.id.cl_bind_device_bg) {
                    selectPosition = position;
                    auid = list.get(position).getDevice().getDeveiceInfotoken();
                    showDialog(list.get(position).getMetadata().getDeviceName());
                }
            }
        });
    }

    @Override
    public int initContextLayout() {
        return R.layout.cloud_bind_device_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    /**
     * Cancel hides the success card. Confirm binds using whatever auid holds at that moment. For
     * example, tapping row 2 and confirming sends row 2's token with setId.
     */
    public void showDialog(String deviceName) {
        ABFenceDialog dialog = new ABFenceDialog("绑定至" + deviceName + "吗?", "绑定后，服务包将立即生效，不可撤销");
        dialog.setType(0);
        dialog.setCallback(new DialogActionListener() {
            @Override
            public void onCancel() {
                if(binding.cdBindDeviceSuccess != null) {
                    binding.cdBindDeviceSuccess.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSure() {
                bindDevice(auid,setId);
            }
        });

        dialog.setCancelText("取消");
        dialog.setCancelTextColor(Color.parseColor("#666666"));
        dialog.setCancelBackground(getResources().getDrawable(R.drawable.common_btn_bg_gray));

        dialog.setSureText("确定");
        dialog.setSureTextColor(Color.parseColor("#FFFFFF"));
        dialog.setSureBackground(getResources().getDrawable(R.drawable.common_btn_bg_main_colar));

        dialog.show(getSupportFragmentManager(), TAG);
    }

}
