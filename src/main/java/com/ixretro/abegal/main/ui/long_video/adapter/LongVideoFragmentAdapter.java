/*
 * Pages one fragment per device in a view pager: position 0 always gets a CloudPlayFragment built
 * with the stored cloud value, and every later position gets an SDCardPlayFragment. Callers set
 * the device list and the cloud value, then refresh the pager. Because getItemPosition reports
 * every page as changed, each refresh rebuilds all fragments with the current values.
 */
package com.ixretro.abegal.main.ui.long_video.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.ixretro.abegal.main.ui.long_video.fragment.CloudPlayFragment;
import com.ixretro.abegal.main.ui.long_video.fragment.SDCardPlayFragment;
import com.ixretro.database.data.main.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class LongVideoFragmentAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<DeviceBean> mDeviceBeans = new ArrayList<>();
    private int mCloudValue;

    public LongVideoFragmentAdapter(Context mContext, @NonNull FragmentManager fm) {
        super(fm);
        this.mContext = mContext;
    }

    // 判断每个item是否改变
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mDeviceBeans.size();
    }

    public List<DeviceBean> getDeviceBeans() {
        return mDeviceBeans;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new CloudPlayFragment(mDeviceBeans.get(position), mCloudValue);
        } else {
            return new SDCardPlayFragment(mDeviceBeans.get(position));
        }
    }

    /**
     * Only fragments created after this call see the new value; the page at position 0 keeps its
     * old value until the pager rebuilds it.
     */
    public void setCloudValue(int value) {
        this.mCloudValue = value;
    }

    /**
     * The caller's list is stored as is, not copied, so later edits to it change getCount and the
     * items the pager sees.
     */
    public void setDeviceBeans(List<DeviceBean> deviceBeans) {
        this.mDeviceBeans = deviceBeans;
    }
}
