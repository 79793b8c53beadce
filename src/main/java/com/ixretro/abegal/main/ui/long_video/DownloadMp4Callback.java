/*
 * Tracks an MP4 download to disk and mirrors it in the activity. Progress fills a circular
 * indicator, and when the whole-percent value reaches 100 or the request fails, the download
 * button comes back and the circle hides. A failure also deletes a file whose name is built from
 * the current user id and destFileName, and a finished file is passed to the album helper.
 * destFileDir and destFileName are used only for that cleanup and are kept apart from the
 * directory and name given to the superclass.
 */
package com.ixretro.abegal.main.ui.long_video;

import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainLongVideoActivityBinding;
import com.ixretro.abegal.utils.ABAlbumNotifyUtil;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

class DownloadMp4Callback extends FileCallBack {
    final LongVideoActivity activity;
    final String destFileDir;
    final String destFileName;

    DownloadMp4Callback(LongVideoActivity activity, final String dir, final String fileName, final String destFileDir, final String destFileName) {
        super(dir, fileName);
        this.activity = activity;
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void inProgress(final float progress, final long total, final int id) {
        super.inProgress(progress, total, id);
        // The fraction is truncated, not rounded, so 0.999f gives 99 and the completion branch
        // runs only once progress reaches 1.0f and gives 100.
        final int proportion = (int) (progress * 100.0f);
        // When the circle view is null, neither progress nor completion UI is shown, but the log
        // line below still runs.
        if (((MainLongVideoActivityBinding) activity.binding).longVideoDownloadCircle != null) {
            ((MainLongVideoActivityBinding) activity.binding).longVideoDownloadCircle.setProgress(proportion);
            if (proportion == 100) {
                CustomToast.showPlainToast(activity.getString(R.string.download_completed));
                ((MainLongVideoActivityBinding) activity.binding).ivDownload.setVisibility(View.VISIBLE);
                ((MainLongVideoActivityBinding) activity.binding).longVideoDownloadCircle.setVisibility(View.GONE);
            }
        }
        ABLogUtil.LOGI("downloadMP4", "progress=" + proportion + "total=" + total, false);
    }

    @Override
    public void onError(final Call call, final Exception ex, final int id) {
        ABLogUtil.LOGI("downloadMP4", "onError=" + ex, false);

                // The failure toast and button restore are posted through runOnUiThread, while the
                // file deletion below runs on the calling thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showPlainToast(activity.getString(R.string.download_failed));
                        ((MainLongVideoActivityBinding) activity.binding).ivDownload.setVisibility(View.VISIBLE);
                        ((MainLongVideoActivityBinding) activity.binding).longVideoDownloadCircle.setVisibility(View.GONE);
                    }
        });
        // remove the partially downloaded file
        final File file = new File(destFileDir, ABFileUtil.obtainVideoName(ABUserWrapper.getInstance().getUserId(), destFileName));
        // Deletion is skipped when no file was written, and its boolean result is ignored.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onResponse(final File file, final int id) {
        ABLogUtil.LOGI("downloadMP4", "id=" + id, false);
        ABAlbumNotifyUtil.saveVideo(Utils.getApp().getApplicationContext(), file);
    }
}
