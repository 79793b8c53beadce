/*
 * Binds day items into a RecyclerView grid through BaseQuickAdapter, colouring each day's text by
 * its state and sizing each cell to one seventh of the list width. A set of date strings given to
 * setSignArr marks days that have recorded video, and replacing it redraws every row. The cell
 * width is measured once, after the RecyclerView has been laid out, and reused for later bindings.
 */
package com.ixretro.abegal.cloud.widget.calendar;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloud.R;
import com.ixretro.core.widget.datepicker.bean.DayItem;

import java.util.HashSet;
import java.util.List;

public class CloudDaysAdapter extends BaseQuickAdapter<DayItem, BaseViewHolder> {

    private static final String TAG = "DaysAdapter";
    /**
     * -1 means the cell width is not yet measured; convert replaces it with the list width divided
     * by seven.
     */
    int itemWidth = -1;

    /**
     * Matched against DayItem.getDate(); a null set is treated as no marked dates.
     */
    HashSet<String> mSignArr = new HashSet<>();  //  存在视频日期标记

    public CloudDaysAdapter(@LayoutRes int layoutResId, @Nullable List<DayItem> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the given set by reference, then rebinds all rows so the new marks show.
     */
    public void setSignArr(HashSet<String> maps) {
        mSignArr = maps;

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DayItem dayItem) {
        // The posted width update below still targets this row's TextView after the bind returns.
        helper.setIsRecyclable(false);

        TextView textView = helper.getView(R.id.tv_item_sdcard_video_days_day);
        textView.setText(dayItem.getDay());

        // Checked wins: a checked day gets the theme colour even if marked, marked days get a
        // fixed gray, and all others get colorGrayE5.
        if (dayItem.isChecked()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        } else if (mSignArr != null && mSignArr.contains(dayItem.getDate())) {
            textView.setTextColor(Color.parseColor("#C2C2C2"));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorGrayE5));
        }

        // Width is only known after layout, so the first binds post the measurement; e.g. a 1080
        // px list gives 154 px cells by integer division.
        if (itemWidth == -1) {
            getRecyclerView().post(() -> {
                itemWidth = getRecyclerView().getWidth() / 7;

                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
            });
        } else {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
        }
    }
}
