/*
 * Lists camera devices as player rows but leaves all per-row work to an OnPlayerAdapterListener.
 * convert forwards the holder to listener.convert, and detach forwards it to
 * listener.onViewDetachedFromWindow. Both are skipped when no listener is set. Item ids equal
 * positions, and the item count is null-safe.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.helper.listener.OnPlayerAdapterListener;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.main.DeviceBean;

import java.util.List;

/**
 * 摄像机列表
 */
public class CameraAdapter extends LibBaseAdapter<DeviceBean, BaseViewHolder> {
    /**
     * Log tag holding the fully qualified class name.
     */
    private final String TAG = CameraAdapter.class.getName();
    private OnPlayerAdapterListener mOnPlayerAdapterListener;

    public CameraAdapter(@Nullable List<DeviceBean> datas) {
        super(R.layout.main_item_camera_player, datas);
    }

    @Override
    public int getItemCount() {
        // A null data list counts as 0 items instead of throwing.
        return getData() == null ? 0 : getData().size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows its slot, not the device, after inserts
        // or moves.
        return position;
    }

    public void setOnPlayerAdapterListener(OnPlayerAdapterListener onPlayerAdapterListener) {
        this.mOnPlayerAdapterListener = onPlayerAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean t) {
        ABLogUtil.LOGI(TAG, "convert position : " + helper.getAdapterPosition(), false);
        // The device bean is not used here; the listener binds the row from the holder alone.
        if (mOnPlayerAdapterListener != null) {
            mOnPlayerAdapterListener.convert(helper);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ABLogUtil.LOGI(TAG, "onViewAttachedToWindow position : " + holder.getAdapterPosition(), false);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Lets the listener release or stop whatever it attached to the row as the row leaves the
        // window.
        if (mOnPlayerAdapterListener != null) {
            mOnPlayerAdapterListener.onViewDetachedFromWindow(holder);
        }
    }


}
