/*
 * Lists one day's SD card recordings, each row built from its file name and duration string; the
 * row flagged as checked gets the theme colour.
 */
package com.ixretro.abegal.main.ui.sdcard.adaper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.database.data.local.tfcard.TFVideoItemBean;

import java.util.ArrayList;
import java.util.Locale;

/**
 * SD 卡一天的录像列表：开始时间（文件名 HHmmss）和时长（秒）；正在播放的一行用主题色
 */
public class VideosAdapter extends BaseQuickAdapter<TFVideoItemBean, BaseViewHolder> {

    public VideosAdapter() {
        super(R.layout.main_item_sdcard_video, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TFVideoItemBean item) {
        String file = item.getFileName();
        // For example, "083015.mp4" shows as 08:30:15; a name shorter than six characters is shown
        // as it is, and a null name stays null.
        String time = file != null && file.length() >= 6
                ? file.substring(0, 2) + ":" + file.substring(2, 4) + ":" + file.substring(4, 6) : file;
        int seconds = 0;
        try {
            // A non-numeric or null duration throws NumberFormatException and leaves 0, shown as
            // 00:00; minutes are not capped, so 3725 seconds shows as 62:05.
            seconds = Integer.parseInt(item.getRecordDuration());
        } catch (NumberFormatException ignored) {
        }
        helper.setText(R.id.tv_item_sdcard_video_time, time);
        helper.setText(R.id.tv_item_sdcard_video_duration, String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        helper.setTextColor(R.id.tv_item_sdcard_video_time, mContext.getResources().getColor(item.isChecked() ? R.color.main_theme : R.color.main_text));
    }
}
