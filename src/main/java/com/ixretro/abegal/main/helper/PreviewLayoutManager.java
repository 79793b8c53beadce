/*
 * Arranges preview items in a line and keeps reporting where each one sits relative to the centre.
 * attach wires three helpers onto the RecyclerView: the LinearSnapHelper that settles flings on
 * one item, a scroll listener that turns the settled item into a selection callback, and the edge
 * decoration. transformChildren runs after every layout pass and every scroll step, so the
 * ItemTransformer sees positions that match the screen. mSelectedView and mSelectedPosition hold
 * the selection and change only when scrolling comes to rest.
 */
package com.ixretro.abegal.main.helper;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 预览条的画廊式布局：横向排列，首尾两项也能滚到中间，停下时居中对齐一项，
 * 滚动中按每项离中心的距离交给 {@link ItemTransformer}，居中项改变时通知 {@link OnItemSelectedListener}。
 */
public class PreviewLayoutManager extends LinearLayoutManager {

    /**
     * Called for each visible child after every layout and scroll step, often many times during a
     * fling; fraction is not clamped, so an item three widths away gets about 3.
     */
    public interface ItemTransformer {
        /**
         * @param fraction 该项中心离列表中心的距离，以一项宽度为单位（-1 左边一项，0 居中，1 右边一项）
         */
        void transformItem(PreviewLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View oldView, View newView, int position);
    }

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private ItemTransformer mItemTransformer;
    private OnItemSelectedListener mOnItemSelectedListener;
    private View mSelectedView;
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The snap helper returns the child nearest the centre along this manager's
                // orientation, or null when no child is laid out.
                View snapView = mSnapHelper.findSnapView(PreviewLayoutManager.this);
                if (snapView == null) {
                    return;
                }
                int position = getPosition(snapView);
                // mSelectedPosition starts as NO_POSITION, so the first rest always reports, with
                // a null oldView; resting again on the selected item reports nothing, and nothing
                // is reported before a scroll has ended.
                if (position != mSelectedPosition) {
                    View oldView = mSelectedView;
                    mSelectedView = snapView;
                    mSelectedPosition = position;
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(oldView, snapView, position);
                    }
                }
            }
        }
    };

    /** 首尾两项外留出半屏，使它们也能停在中间（只在本布局生效时） */
    private final RecyclerView.ItemDecoration mEdgeDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The decoration stays on the RecyclerView after attach, so this check makes it add no
            // space once another layout manager is set.
            if (parent.getLayoutManager() != PreviewLayoutManager.this) {
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            int last = state.getItemCount() - 1;
            // Only the first and last adapter positions get an inset; in a one-item list that item
            // gets both.
            if (position != 0 && position != last) {
                return;
            }
            boolean horizontal = getOrientation() == HORIZONTAL;
            // Offsets can be asked for before the child is measured, so it is measured here: a
            // fixed width is measured exactly, any other width at its natural size, and the height
            // always unconstrained.
            if (view.getMeasuredWidth() == 0 || view.getLayoutParams().width > 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(view.getLayoutParams().width, 0),
                                view.getLayoutParams().width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            // Half the free space beside the item: a 1080 px wide list and a 300 px item give 390,
            // so the first item's centre lands at 390 + 150 = 540, the list's middle; an item
            // wider than the list is clamped to 0 below.
            int edge = horizontal ? (parent.getWidth() - view.getMeasuredWidth()) / 2 : (parent.getHeight() - view.getMeasuredHeight()) / 2;
            edge = Math.max(edge, 0);
            if (horizontal) {
                outRect.set(position == 0 ? edge : 0, 0, position == last ? edge : 0, 0);
            } else {
                outRect.set(0, position == 0 ? edge : 0, 0, position == last ? edge : 0);
            }
        }
    };

    public PreviewLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView) {
        // Attaching the same RecyclerView again does nothing, so the listener and decoration are
        // not added twice.
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(mScrollListener);
        recyclerView.addItemDecoration(mEdgeDecoration);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /** 平滑滚动到某项时把它滚到中间 */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Moves the target's centre onto the box's centre: box 0–1080 and view 800–1100
                // give 540 − 950 = −410, shifting the view 410 px toward the start.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, 50 ms per inch: at 480 dpi a 1080 px scroll takes about
                // 112 ms.
                return 50f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Rerun the transformer after every layout, so items placed without a scroll, such as on
        // first display or after an adapter change, are scaled too.
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Transform after super has moved the children, so fractions reflect the new positions.
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (mItemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = horizontal ? (getPaddingLeft() + (getWidth() - getPaddingRight() - getPaddingLeft()) / 2f)
                : (getPaddingTop() + (getHeight() - getPaddingBottom() - getPaddingTop()) / 2f);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            // Skipping zero-size children avoids dividing by zero below.
            if (size <= 0) {
                continue;
            }
            float childCenter = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Centre is measured inside the padding and sizes include decoration insets: in a 1080
            // px list without padding, a middle child spanning 690–990 has centre 840 and size
            // 300, giving (840 − 540) / 300 = 1.
            mItemTransformer.transformItem(this, child, (childCenter - center) / size);
        }
    }
}
