/*
 * Shows each local image path in a zoomable photo view, one page per path. When a page leaves the
 * window its zoom is set back to 1.0, so a recycled view does not open already zoomed in.
 */
package com.ixretro.abegal.local.album.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.local.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.core.widget.ABPhotoView;

import java.util.List;

public class LocalImagePreviewAdapter extends LibBaseAdapter<String, BaseViewHolder> {

    public LocalImagePreviewAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        super.convert(helper, item);
        // The item layout must hold an ABPhotoView under this id, or the cast fails.
        ABPhotoView photoview = (ABPhotoView) helper.getView(R.id.iv_image_preview);
        // The path string is passed straight to the Glide helper as a local file.
        ABGlideUtil.loadLocal(photoview, item);
    }

    /**
     * Adds nothing to the base behaviour; all the reset work happens on detach.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * A detached view may be rebound to another image, so zoom state has to be cleared here.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ABPhotoView photoview = (ABPhotoView) holder.getView(R.id.iv_image_preview);
        photoview.setScale(1.0f);//初始化缩放比例
    }
}
