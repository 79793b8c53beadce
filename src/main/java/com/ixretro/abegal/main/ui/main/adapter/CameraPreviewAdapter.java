/*
 * Binds device entries to a grid of camera preview cards, each half the screen width less a
 * margin. A multi-type delegate picks the card layout or an empty-slot layout from each item's
 * type. convert fills in the title, the updating overlay and the last snapshot cover. When isEmpty
 * is set, cards are scaled by their checked state, and empty slots stop there. An in-memory map of
 * per-device updating flags overrides the status in the stored device info until setNewData clears
 * it.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.main.DeviceBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class CameraPreviewAdapter extends LibBaseAdapter<DeviceBean, BaseViewHolder> {

    private static final String TAG = "CameraPreviewAdapter";

    /**
     * Holds the item last passed to convert; it is overwritten on every bind and used there to
     * build the cover path.
     */
    DeviceBean mDeviceBean;
    int width = 0;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Keyed by device id; an entry, once present, takes precedence over the device-info status
     * when deciding whether to show the updating overlay.
     */
    HashMap<String, Boolean> mUpdatingFlag = new HashMap<>();

    /**
     * 是不是管理模式
     */
    boolean isEmpty = false;

    public CameraPreviewAdapter(@Nullable List<DeviceBean> data) {
        super(0, data);
        // Two columns with 40dp of total margin: for example a 1080px screen at density 3 gives
        // (1080 - 120) / 2 = 480px per card.
        width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px((float) 40)) / 2;
        setMultiTypeDelegate(new MultiTypeDelegate<DeviceBean>() {
            @Override
            protected int getItemType(DeviceBean item) {
                // The item's own type field selects the layout, so types must be 0 or 1 as
                // registered below.
                return item.getType();
            }
        });

        MultiTypeDelegate<DeviceBean> mMultiTypeDelegate = getMultiTypeDelegate();
        mMultiTypeDelegate.registerItemType(0, R.layout.main_item_main_camera_preview);
        mMultiTypeDelegate.registerItemType(1, R.layout.item_empty);
    }

    @Override
    public int getItemCount() {
        // The base data list may be null, so it is reported as zero items instead of dereferenced.
        if (null == getData()) {
            return 0;
        }
        return getData().size();
    }

    public HashMap<String, Boolean> getUpdatingFlag() {
        return mUpdatingFlag;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    @Override
    public void setNewData(@Nullable List<DeviceBean> data) {
        // Flags belong to the previous list, so they are dropped before the new data is shown;
        // status then comes from each device's info again.
        mUpdatingFlag.clear();
        super.setNewData(data);
    }

    /**
     * Redraws the whole list only when the flag is new or differs from the stored value; repeating
     * the same value does nothing.
     */
    public void setUpdatingFlag(String id, boolean updateFlag) {
        Boolean flag = mUpdatingFlag.get(id);
        if (null == flag) {
            mUpdatingFlag.put(id, updateFlag);
            ABLogUtil.LOGI(TAG, "setUpdatingFlag : " + mUpdatingFlag.get(id), false);
            notifyDataSetChanged();
        } else if (!flag.equals(updateFlag)) {
            mUpdatingFlag.put(id, updateFlag);
            ABLogUtil.LOGI(TAG, "setUpdatingFlag : " + mUpdatingFlag.get(id), false);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        mDeviceBean = item;
        ConstraintLayout mItemCameraPreviewBg = ((ConstraintLayout) helper.getView(R.id.ll_item_camera_preview));

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mItemCameraPreviewBg.getLayoutParams();

        layoutParams.width = width;

        // Checked cards shrink to 80% and others return to full size; empty-slot items have no
        // device to show, so binding ends after scaling.
        if (isEmpty) {
            if (item.isChecked()) {
                mItemCameraPreviewBg.setScaleX(0.8f);
                mItemCameraPreviewBg.setScaleY(0.8f);
            } else {
                mItemCameraPreviewBg.setScaleX(1f);
                mItemCameraPreviewBg.setScaleY(1f);
            }
            if (item.getType() == 1) {
                return;
            }
        }
        ABLogUtil.LOGI(TAG, "CameraPreviewAdapter convert position : " + helper.getAdapterPosition(), false);

        String titleStr = "";
        // Uses the metadata device name when present; otherwise derives a label from the device's
        // cs_did via ABUtil.obtainCSid.
        if (!(null != item.getMetadata() && !TextUtils.isEmpty(item.getMetadata().getDeviceName()))) {
            titleStr = ABUtil.obtainCSid(item.getDevice().getDeviceMetadata().getCs_did());
        } else {
            titleStr = item.getMetadata().getDeviceName();
        }
        ((TextView) helper.getView(R.id.tv_item_camera_preview_title)).setText(titleStr);

        ConstraintLayout cl_updating = ((ConstraintLayout) helper.getView(R.id.cl_item_camera_preview_updating));

        ABSettingDeviceInfo devInfo = ABGsonUtil.gsonToBean(item.getDevice().getDeviceMetadata().getDev_info(), ABSettingDeviceInfo.class);

        // With no local flag the overlay follows status 4 from the parsed device info; a local
        // flag, true or false, overrides it.
        if (null == mUpdatingFlag.get(item.getDeviceId()) ? devInfo.getStatus() == 4 : mUpdatingFlag.get(item.getDeviceId())) {
            cl_updating.setVisibility(View.VISIBLE);
        } else {
            cl_updating.setVisibility(View.GONE);
        }

        ImageView mItemCameraPreviewCover = helper.getView(R.id.iv_item_camera_preview_cover);
        // The cover is the file named after the device's cs_did with .jpg in the last-snapshot
        // directory, with a placeholder drawable as the default.
        ABGlideUtil.loadCamerSmallCover(mItemCameraPreviewCover, ABConstant.VIDEO_LAST_SNAP_DIR + File.separator + mDeviceBean.getDevice().getDeviceMetadata().getCs_did() + ".jpg", R.drawable.ic_home_camera_bg_small);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
