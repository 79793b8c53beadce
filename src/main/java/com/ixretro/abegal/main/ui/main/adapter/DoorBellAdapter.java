/*
 * Lists doorbell devices with one player item layout each, showing the device name and an online,
 * sleeping or offline status with a leading icon. The status comes from parsing the device's
 * dev_info JSON. Attach and detach of each item view are forwarded to an optional
 * OnPlayerAdapterListener, which lets the host start or stop per-item playback as views scroll in
 * and out.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.helper.listener.OnPlayerAdapterListener;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.main.DeviceBean;

import java.util.List;

public class DoorBellAdapter extends LibBaseAdapter<DeviceBean, BaseViewHolder> {

    private final String TAG = DoorBellAdapter.class.getName();
    /**
     * Optional; when null, attach and detach events are only logged.
     */
    OnPlayerAdapterListener mOnPlayerAdapterListener;

    public DoorBellAdapter(List<DeviceBean> data) {
        super(R.layout.main_item_doorbell_player, data);
    }

    @Override
    public int getItemCount() {
        // Treats a null data list as empty.
        return null == getData() ? 0 : getData().size();
    }

    public void setOnPlayerAdapterListener(OnPlayerAdapterListener listener) {
        this.mOnPlayerAdapterListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        TextView mCameraName = helper.getView(R.id.tv_name);
        mCameraName.setText(item.getMetadata().getDeviceName());

        ABLogUtil.LOGI(TAG, "convert" + item.getDevice().getDeviceMetadata().getCs_did(), false);

        // Status is recomputed on every bind from the stored JSON, so it reflects the data at bind
        // time only.
        statusUpdate(helper.getView(R.id.tv_status), item.getDevice().getDeviceMetadata().getDev_info());

    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ABLogUtil.LOGI(TAG, "onViewAttachedToWindow", false);
        // Hands the holder to the listener each time the view becomes visible, not only on first
        // bind.
        if (null != mOnPlayerAdapterListener) {
            mOnPlayerAdapterListener.convert(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ABLogUtil.LOGI(TAG, "onViewDetachedFromWindow", false);

        if (null != mOnPlayerAdapterListener) {
            mOnPlayerAdapterListener.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * Status 1 maps to online, 2 to sleep, and every other value, including unknown ones, to the
     * offline icon and text.
     */
    private void statusUpdate(TextView mStatus, String data) {

        ABSettingDeviceInfo devInfo = ABGsonUtil.gsonToBean(data, ABSettingDeviceInfo.class);

        int statusId = 0;
        switch (devInfo.getStatus()) {
            case 1:
                statusId = R.drawable.ic_online;
                mStatus.setText(R.string.online);
                break;
            case 2:
                statusId = R.drawable.ic_sleep;
                mStatus.setText(R.string.unline);
                break;
            default:
                statusId = R.drawable.ic_broken_network;
                mStatus.setText(R.string.offline);
                break;
        }

        Drawable drawable = Utils.getApp().getResources().getDrawable(statusId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        mStatus.setCompoundDrawablePadding(SizeUtils.dp2px((float) 6));

        mStatus.setCompoundDrawables(drawable, null, null, null);
    }
}
