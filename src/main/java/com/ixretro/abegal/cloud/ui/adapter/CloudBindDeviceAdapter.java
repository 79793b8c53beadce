/*
 * Binds the devices offered for cloud binding, showing each one's name and a circle-cropped asset
 * image and marking the row at selectPosition as selected. Taps on the row background go to the
 * adapter's child-click listener.
 */
package com.ixretro.abegal.cloud.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.main.DeviceBean;

import java.util.List;

public class CloudBindDeviceAdapter extends LibBaseAdapter<DeviceBean, BaseViewHolder> {

    /**
     * -1 marks that nothing is chosen. setSelectPosition does not refresh rows, so the highlight
     * moves only when rows are bound again.
     */
    private int selectPosition = -1;

    public CloudBindDeviceAdapter(@Nullable List<DeviceBean> data) {
        super(R.layout.cloud_bind_device_rc_item, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        super.convert(helper, item);

        helper.addOnClickListener(R.id.cl_bind_device_bg);
        helper.setText(R.id.tv_device_name, item.getMetadata().getDeviceName());

        String url = item.getAsset().getAsseImageUrl();
        ImageView imageView = helper.getView(R.id.iv_device_img);
        ABGlideUtil.loadCircleCrop(imageView, url, 0, 10);

        // Compares the holder's current adapter position, so the selection follows positions
        // rather than device objects.
        if (helper.getAdapterPosition() == selectPosition) {
            helper.getView(R.id.cl_bind_device_bg).setSelected(true);
        } else {
            helper.getView(R.id.cl_bind_device_bg).setSelected(false);
        }
    }
}
