/*
 * Forwards a RecyclerView's scroll-state changes to an AGMenuOnScrollListener. When scrolling
 * stops, it also passes the first visible position that was tracked during scrolling. Registering
 * the callback through setAGMenuOnScrollListener is what installs the internal scroll listener.
 * smoothScrollToPosition is overridden so the target item ends up centered in the list, scrolling
 * at a fixed speed.
 */
package com.ixretro.abegal.setting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.setting.helper.listener.AGMenuOnScrollListener;

public class AGMenuRecycleView extends RecyclerView {
    private static final String TAG = "AGMenuRecycleView";

    /**
     * Holds the first visible adapter position from the latest onScrolled call; it stays -1 until
     * the list has scrolled once.
     */
    int mCurSelectedPosition = -1;

    /**
     * Holds the last state seen by onScrollStateChanged, or -1 before any change.
     */
    int mState = -1;

    AGMenuOnScrollListener mAGMenuOnScrollListener;

    Context mContext;

    public AGMenuRecycleView(@NonNull Context context) {
        this(context,null);
    }

    public AGMenuRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AGMenuRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext =context;
    }

    /**
     * Each call adds another listener, so calling setAGMenuOnScrollListener twice delivers every
     * state change to the callback twice.
     */
    public void addOnScrollListener() {
        super.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mState = newState;

                if (mAGMenuOnScrollListener!=null){
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        mAGMenuOnScrollListener.idle();

                        // The position reported here comes from the most recent onScrolled call.
                        mAGMenuOnScrollListener.scrollIdlePosition(mCurSelectedPosition);
                    }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                        mAGMenuOnScrollListener.dragging();
                    }else if (newState == RecyclerView.SCROLL_STATE_SETTLING){
                        mAGMenuOnScrollListener.settling();
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView,dx,dy);

                // The layout manager must be a LinearLayoutManager or a subclass of it; any other
                // layout manager makes this cast throw.
                int first = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                if (first != mCurSelectedPosition) {
                    mCurSelectedPosition = first;
                }

            }
        });
    }

    public void setAGMenuOnScrollListener(AGMenuOnScrollListener listener)
    {
        this.mAGMenuOnScrollListener = listener;

        addOnScrollListener();
    }

    @Override
    public void smoothScrollToPosition( int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(mContext);
        smoothScroller.setTargetPosition(position);
        // A layout manager must already be set, otherwise getLayoutManager returns null here.
        getLayoutManager().startSmoothScroll(smoothScroller);
    }

    // 滚动到目标项居中
    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Uses a fixed 0.4 ms per pixel regardless of screen density, so a 1000 px scroll
            // takes about 400 ms.
            return 0.4f;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the distance from the view's center to the box's center, whatever
            // snapPreference is. For a box 0..1000 and a view 100..300 it gives 500 - 200 = 300,
            // which moves the view so its center lands at 500.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
