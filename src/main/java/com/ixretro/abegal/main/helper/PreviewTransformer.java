/*
 * Maps an item's distance from the centre, capped at one item width, linearly to scale and alpha:
 * fraction 0 gives 1 and 1, ±0.5 gives 0.9 and 0.8, and ±1 or beyond gives 0.8 and 0.6.
 */
package com.ixretro.abegal.main.helper;

import android.view.View;

/**
 * 预览条的缩放效果：居中项原大小，两侧的项按离中心的距离缩小、变淡。
 */
public class PreviewTransformer implements PreviewLayoutManager.ItemTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformItem(PreviewLayoutManager layoutManager, View item, float fraction) {
        float distance = Math.min(1f, Math.abs(fraction));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        // The pivot is the item's centre, so shrinking keeps it centred in its slot.
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
