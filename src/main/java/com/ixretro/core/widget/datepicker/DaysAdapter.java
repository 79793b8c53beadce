/*
 * Binds a list of DayItem values to a day grid, one cell per item, showing each item's day text in
 * one of three colours. A checked item gets the theme colour. An unchecked item whose date is in
 * the set given to setSignArr gets a light grey. Any other item gets the pale grey resource
 * colour. Calling setSignArr replaces the set and rebinds the visible cells. Cell width is one
 * seventh of the RecyclerView width; it is measured after layout and then cached in itemWidth.
 */
package com.ixretro.core.widget.datepicker;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.core.widget.R;
import com.ixretro.core.widget.datepicker.bean.DayItem;

import java.util.HashSet;
import java.util.List;

public class DaysAdapter extends BaseQuickAdapter<DayItem, BaseViewHolder> {


    /**
     * -1 means the width has not been measured yet; once a posted runnable stores the measured
     * value, later binds set it directly.
     */
    int itemWidth = -1;
    /**
     * Matched against DayItem.getDate(); setSignArr may store null here, which convert treats like
     * an empty set.
     */
    HashSet<String> signSet = new HashSet<String>();

    public DaysAdapter(int layoutResId, @Nullable List<DayItem> data) {
        super(layoutResId, data);
    }

    public void setSignArr(HashSet<String> sarr) {
        this.signSet = sarr;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, DayItem item) {
        helper.setIsRecyclable(false);
        TextView tv = helper.getView(R.id.tv_item_sdcard_video_days_day);
        tv.setText(item.getDay());

        // The checked state is tested first, so a checked day shows the theme colour even when its
        // date is also in signSet.
        if (item.isChecked()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        } else {
            if (signSet != null && signSet.contains(item.getDate())) {
                tv.setTextColor(Color.parseColor("#C2C2C2"));
            } else {
                tv.setTextColor(ABResourcesUtil.getColor(R.color.colorGrayE5));
            }
        }
        // the item width is a seventh of the list width, known only once the list is laid out
        if(itemWidth==-1){
            // Every cell bound before the first runnable runs posts its own, since itemWidth is
            // still -1 then, and each sizes its own TextView. Integer division truncates: a
            // 1080-pixel-wide list gives cells 154 wide.
            getRecyclerView().post(() -> {
                itemWidth = getRecyclerView().getWidth()/7;
                tv.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            });
        }else{
            tv.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
