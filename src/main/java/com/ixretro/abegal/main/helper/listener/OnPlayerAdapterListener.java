/*
 * Two hooks on a BaseViewHolder: one binds its contents, the other runs when its view detaches
 * from the window.
 */
package com.ixretro.abegal.main.helper.listener;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 设备播放列表回调
 */
public interface OnPlayerAdapterListener {

    void convert(BaseViewHolder holder);

    void onViewDetachedFromWindow(BaseViewHolder holder);
}
