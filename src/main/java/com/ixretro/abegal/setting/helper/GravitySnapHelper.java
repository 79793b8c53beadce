/*
 * Gives a horizontal RecyclerView start-aligned snapping on top of LinearSnapHelper. When the
 * gravity is anything other than START, or the manager does not fit the START path, every call
 * goes to the parent class. RecyclerView's snapping first asks findSnapView for the target item,
 * then asks calculateDistanceToFinalSnap for the scroll needed to reach it. Both overrides measure
 * through one shared OrientationHelper.
 */
package com.ixretro.abegal.setting.helper;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向菜单吸附：Gravity.START 时滚动停下后让最靠近左边的一项对齐左边，其他取值居中吸附
 */
public class GravitySnapHelper extends LinearSnapHelper {
    private final int mGravity;
    /**
     * Built lazily from the first layout manager passed in and reused for every later call.
     */
    private OrientationHelper mHelper;

    public GravitySnapHelper(int gravity) {
        mGravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (mGravity != Gravity.START || !layoutManager.canScrollHorizontally()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        // Returns {dx, 0}. For example, an item whose decorated start is 120 with 16 padding gives
        // dx 104, which scrolls it left until it meets the padding.
        return new int[]{helper(layoutManager).getDecoratedStart(targetView) - helper(layoutManager).getStartAfterPadding(), 0};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (mGravity != Gravity.START || !(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        // NO_POSITION means no item is laid out, so there is nothing to snap to.
        View view = first == RecyclerView.NO_POSITION ? null : manager.findViewByPosition(first);
        if (view == null) {
            return null;
        }
        // 第一项露出不到一半时吸附到下一项
        if (helper(manager).getDecoratedEnd(view) < helper(manager).getDecoratedMeasurement(view) / 2
                && manager.findLastCompletelyVisibleItemPosition() != manager.getItemCount() - 1) {
            // Example: an item 200 wide whose end sits at 80 is less than half shown, since 80 <
            // 100, so the next item is chosen. When the last item is already fully visible, the
            // list is at its end, so the first item is kept.
            return manager.findViewByPosition(first + 1);
        }
        return view;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (mHelper == null) {
            mHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHelper;
    }
}
