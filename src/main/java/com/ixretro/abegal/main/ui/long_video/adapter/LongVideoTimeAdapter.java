/*
 * Binds one row per day in a horizontal day picker. Each row gets a fixed 72dp height, a weekday
 * label and a day-of-month number, and an event dot shown only when the day has events. A
 * highlight marks the row at mCheckPosition. bg_item's selected state is set from a comparison
 * between the row's day and today. Clicks on the row background go to the adapter's child-click
 * listener, and the caller reads and moves the selection through getCheckPosition and
 * setCheckPosition.
 */
package com.ixretro.abegal.main.ui.long_video.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.long_video.LongVideoTimeBean;

import java.util.List;

public class LongVideoTimeAdapter extends LibBaseAdapter<LongVideoTimeBean, BaseViewHolder> {
    /**
     * The adapter position of the highlighted row; starts at the first row.
     */
    private int mCheckPosition = 0;
    /**
     * Cached screen density, where 1.0 means not read yet.
     */
    private float scale = 1.0f;

    public LongVideoTimeAdapter(List<LongVideoTimeBean> data) {
        super(R.layout.main_item_long_video_time, data);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, for example 10dp at density
     * 1.75 gives 17.5 + 0.5 = 18px.
     */
    public int dp2px(float dpValue) {
        return (int) (dpValue * getDensityDpi() + 0.5f);
    }

    public int getCheckPosition() {
        return mCheckPosition;
    }

    /**
     * Reads the system density once and caches it; a real density of exactly 1.0 looks unset, so
     * it is read again on each call.
     */
    public float getDensityDpi() {
        if (scale == 1.0f) {
            scale = Resources.getSystem().getDisplayMetrics().density;
        }
        return scale;
    }

    /**
     * Maps each of the seven day tokens from ABTimeUtil.getDayOfWeek to a localized weekday
     * string; any other input returns an empty string, which leaves the label blank.
     */
    public String getWeekString(String number) {
        String weekString = "";
        switch (number) {
            case "\u4e00":
                weekString = Utils.getApp().getString(R.string.MON_str);// M
                break;
            case "\u4e8c":
                weekString = Utils.getApp().getString(R.string.TUE_str);// T
                break;
            case "\u4e09":
                weekString = Utils.getApp().getString(R.string.WED_str);// W
                break;
            case "\u56db":
                weekString = Utils.getApp().getString(R.string.THU_str);// T
                break;
            case "\u4e94":
                weekString = Utils.getApp().getString(R.string.FRI_str);// F
                break;
            case "\u516d":
                weekString = Utils.getApp().getString(R.string.SAT_str);// S
                break;
            case "\u65e5":
                weekString = Utils.getApp().getString(R.string.SUN_str);// S
                break;
            default:
                break;
        }

        return weekString;
    }

    public void setCheckPosition(int mCheckPosition) {
        this.mCheckPosition = mCheckPosition;
    }

    /**
     * A value of 1.0 set here is replaced by the system density on the next read.
     */
    public void setDensityDpi(float scale) {
        this.scale = scale;
    }

    @Override
    protected void convert(BaseViewHolder helper, LongVideoTimeBean item) {
        super.convert(helper, item);
        // The cast only works while rl_long_video_bg is the row's root view inside the
        // RecyclerView; any other parent layout type throws ClassCastException.
        android.view.ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.rl_long_video_bg).getLayoutParams();
        ABLogUtil.LOGI("convert", layoutParams.height + "===" + getDensityDpi(), false);
        // Overrides whatever height the layout declares, so every row is 72dp tall at the current
        // density.
        layoutParams.height = dp2px(72);
        helper.getView(R.id.rl_long_video_bg).setLayoutParams(layoutParams);
        // Compares against the holder's adapter position, so after setCheckPosition the affected
        // rows must be rebound before the highlight moves.
        if (helper.getAdapterPosition() == mCheckPosition) {
            helper.setGone(R.id.bg_item_check, true);
            helper.setTextColor(R.id.tv_long_video_week, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_long_video_time, Color.parseColor("#FFFFFF"));
            helper.getView(R.id.tv_event_point).setSelected(true);
        } else {
            helper.setGone(R.id.bg_item_check, false);
            helper.setTextColor(R.id.tv_long_video_week, Color.parseColor("#23D3D3"));
            helper.setTextColor(R.id.tv_long_video_time, Color.parseColor("#23D3D3"));
            helper.getView(R.id.tv_event_point).setSelected(false);
        }
        helper.setText(R.id.tv_long_video_week, getWeekString(ABTimeUtil.getDayOfWeek(item.getDay())));
        // Reformats the stored yyyy-MM-dd day so only the two-digit day of month is shown.
        helper.setText(R.id.tv_long_video_time, ABTimeUtil.string2Partten(item.getDay(), "yyyy-MM-dd", "dd"));

        // The dot is hidden for days with a count of zero or less, but its selected flag is still
        // set above.
        if (item.getCount() > 0) {
            helper.setGone(R.id.tv_event_point, true);
        } else {
            helper.setGone(R.id.tv_event_point, false);
        }
        String currentDay = ABTimeUtil.obtainCurrentItemFormat("yyyy-MM-dd");
        // bg_item's selected state is the inverse of this result.
        boolean isCurrent = ABTimeUtil.isBiggerTime(item.getDay(), currentDay, "yyyy-MM-dd");
        if (isCurrent) {
            helper.getView(R.id.bg_item).setSelected(false);
        } else {
            helper.getView(R.id.bg_item).setSelected(true);
        }
        // Registers the row background for child clicks, which reach the listener set on the
        // adapter.
        helper.addOnClickListener(R.id.rl_long_video_bg);


    }
}
