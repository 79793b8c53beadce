/*
 * Builds both ABWheelView children itself and lays them out side by side with equal weight.
 * setLinkageData loads the first list into wheel one, and into wheel two the inner list at wheel
 * one's selected index. After that, each selection on wheel one reloads wheel two from the same
 * index of the linkage list. Both wheels report through notifySelected, which passes both
 * positions, with 0 as the third, to both listener methods in turn. The styling setters apply the
 * same value to each wheel.
 */
package com.ixretro.core.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked wheels side by side: the second shows the list that belongs to the first's choice.
 */
public class ABOptionsView extends LinearLayout {

    public interface OnOptionsSelectedListener<T> {
        void onOptionsSelectImmediate(ABWheelView<T> wheelView, ABOptionsView optionsView, int options1, int options2, int options3);

        void onOptionsSelected(ABWheelView<T> wheelView, ABOptionsView optionsView, int options1, int options2, int options3);
    }

    private final ABWheelView<WheelItem> optionsWv1;
    private final ABWheelView<WheelItem> optionsWv2;
    /**
     * The outer index matches wheel one's positions; this is never null, because a null argument
     * becomes an empty list.
     */
    private List<? extends List<WheelItem>> linkage = new ArrayList<>();
    private OnOptionsSelectedListener<WheelItem> listener;

    public ABOptionsView(Context context) {
        this(context, null);
    }

    public ABOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        optionsWv1 = new ABWheelView<>(context);
        optionsWv2 = new ABWheelView<>(context);
        addView(optionsWv1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(optionsWv2, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        optionsWv1.setOnItemSelectedListener((wheel, item, position) -> {
            // A position with no matching inner list leaves wheel two's data as it was.
            if (position < linkage.size()) optionsWv2.setData(linkage.get(position));
            notifySelected(wheel);
        });
        optionsWv2.setOnItemSelectedListener((wheel, item, position) -> notifySelected(wheel));
    }

    public ABWheelView<WheelItem> getOptionsWv1() {
        return optionsWv1;
    }

    public ABWheelView<WheelItem> getOptionsWv2() {
        return optionsWv2;
    }

    public void setLinkageData(List<WheelItem> first, List<? extends List<WheelItem>> second) {
        linkage = second == null ? new ArrayList<>() : second;
        optionsWv1.setData(first);
        // Read after setData, which clamps the old selection to the new list, so a selection of 7
        // on a 3-item list becomes 2; wheel two then matches what wheel one shows.
        int position = optionsWv1.getSelectedItemPosition();
        // Without a matching inner list, wheel two is emptied, since setData treats null as an
        // empty list.
        optionsWv2.setData(position < linkage.size() ? linkage.get(position) : null);
    }

    public void setTextSize(float size, boolean isSp) {
        optionsWv1.setTextSize(size, isSp);
        optionsWv2.setTextSize(size, isSp);
    }

    public void setCurvedRefractRatio(float ratio) {
        optionsWv1.setCurvedRefractRatio(ratio);
        optionsWv2.setCurvedRefractRatio(ratio);
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        optionsWv1.setLineSpacing(spacing, isDp);
        optionsWv2.setLineSpacing(spacing, isDp);
    }

    @SuppressWarnings("unchecked")
    public <T> void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = (OnOptionsSelectedListener<WheelItem>) (OnOptionsSelectedListener<?>) listener;
    }

    private void notifySelected(ABWheelView<WheelItem> wheel) {
        if (listener == null) return;
        int o1 = optionsWv1.getSelectedItemPosition();
        int o2 = optionsWv2.getSelectedItemPosition();
        // Both methods get the same positions at the same moment; the third option is always 0
        // because there are only two wheels.
        listener.onOptionsSelectImmediate(wheel, this, o1, o2, 0);
        listener.onOptionsSelected(wheel, this, o1, o2, 0);
    }
}
