/*
 * Supplies one MainCameraFragment per device to a ViewPager and builds the matching tab views with
 * each device's name. getItemPosition always returns POSITION_NONE, so every notifyDataSetChanged
 * rebuilds the fragments from the current device list. setDeviceBeans swaps the list without
 * notifying, so the caller must trigger the refresh.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.ui.main.fragment.MainCameraFragment;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.database.data.main.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class MainDeviceAdapter extends FragmentStatePagerAdapter {
    Context mContext;
    List<DeviceBean> mDeviceBeans = new ArrayList<>();

    private MainCameraFragment curCameraFragment;

    public MainDeviceAdapter(Context context, @NonNull FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDeviceBeans.size();
    }

    public List<DeviceBean> getDeviceBeans() {
        return mDeviceBeans;
    }

    @Override
    public Fragment getItem(int position) {
        String devName = mDeviceBeans.get(position).getMetadata().getDeviceName();
        ABLogUtil.LOGI(MainDeviceAdapter.class.getName()," position : " + position + " , getItem devName : " + devName, false);
        // A new fragment is created for each request and given the device entry.
        return new MainCameraFragment(mDeviceBeans.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object arg0) {
        // Forces the pager to drop and recreate all fragments on every refresh, so a changed
        // device list is always shown.
        return FragmentStatePagerAdapter.POSITION_NONE;//避免重复无法更新
    }

    /**
     * Each call inflates a fresh tab view with 18sp gray text showing the device name at that
     * position.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_tab_item, null);
        TextView tv = view.findViewById(R.id.tv_item_title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        tv.setText(mDeviceBeans.get(position).getMetadata().getDeviceName());

        tv.setTextColor(Utils.getApp().getResources().getColor(R.color.colorGrayA8));

        return view;
    }

    public void setDeviceBeans(List<DeviceBean> deviceBeans) {
        // Replaces the list reference only; the pager does not see the change until
        // notifyDataSetChanged is called.
        mDeviceBeans = deviceBeans;
    }
}
