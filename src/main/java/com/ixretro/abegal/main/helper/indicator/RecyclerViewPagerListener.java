/*
 * Registers itself on the RecyclerView as soon as it is built and, on each scroll, reports
 * horizontal scroll offset divided by the scrollable range to a single listener.
 */
package com.ixretro.abegal.main.helper.indicator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 把横向 RecyclerView 的滚动位置（0 到 1）交给指示器。
 */
public class RecyclerViewPagerListener extends RecyclerView.OnScrollListener {

    public interface OnPageScrollListener {
        void onPageScrolled(float fraction);
    }

    private OnPageScrollListener mListener;

    public RecyclerViewPagerListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
    }

    public void setOnPageScrollListener(OnPageScrollListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Range is content length minus visible length: content 3000 and viewport 1000 give 2000,
        // so offset 500 reports 0.25; when everything fits the range is 0 and nothing is reported.
        int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        if (mListener != null && range > 0) {
            mListener.onPageScrolled((float) recyclerView.computeHorizontalScrollOffset() / range);
        }
    }
}
