/*
 * Download callback for a cloud video file. Progress updates drive the fragment's circular
 * progress view, and at 100 percent the download icon comes back with a completion toast. On error
 * the same UI is restored and any file at the expected name is deleted. On success the saved file
 * is passed to the album. The constructor feeds the destination directory and name to the HTTP
 * file callback, and keeps a separate path and name only to rebuild the file name for deletion.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

import android.view.View;
import com.blankj.utilcode.util.ThreadUtils;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABAlbumNotifyUtil;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

class VideoDownloadCallback extends FileCallBack {
    final CloudPlayFragment fragment;
    final String savePath;
    final String fileName;

    VideoDownloadCallback(CloudPlayFragment cloudPlayFragment, String destFileDir, String destFileName, String path, String name) {
        super(destFileDir, destFileName);
        this.fragment = cloudPlayFragment;

        this.savePath = path;
        this.fileName = name;
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // Truncates the fraction to a percent, for example 0.996 gives 99, so the completion
        // branch runs only at a full 1.0.
        int progressFloat = (int) (progress * 100);
        if (fragment.binding.longVideoDownloadCircle != null) {
            fragment.binding.longVideoDownloadCircle.setProgress(progressFloat);
            // Completion UI is handled here in inProgress, not in onResponse.
            if (progressFloat == 100) {
                CustomToast.showPlainToast(fragment.getString(R.string.download_completed));
                fragment.binding.ivDownload.setVisibility(View.VISIBLE);
                fragment.binding.longVideoDownloadCircle.setVisibility(View.GONE);
            }
        }
        ABLogUtil.LOGI("downloadMP4", "progress=" + progressFloat + "total=" + total, false);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ABLogUtil.LOGI("downloadMP4", "onError=" + e, false);
        // These view updates are posted to the UI thread, whereas inProgress touches the views
        // directly.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomToast.showPlainToast(fragment.getString(R.string.download_failed));
                fragment.binding.ivDownload.setVisibility(View.VISIBLE);
                fragment.binding.longVideoDownloadCircle.setVisibility(View.GONE);
            }
        });
        // The file name is rebuilt from the current user id and fileName; a file there is removed,
        // so a failed download leaves nothing under that name.
        File failVideoFile = new File(savePath, ABFileUtil.obtainVideoName(ABUserWrapper.getInstance().getUserId(), fileName));
        if (failVideoFile.exists()) {
            failVideoFile.delete();
        }
    }

    @Override
    public void onResponse(File response, int id) {
        ABLogUtil.LOGI("downloadMP4", "id=" + id, false);

        // Hands the finished file to the album helper with the application context.
        ABAlbumNotifyUtil.saveVideo(Utils.getApp().getApplicationContext(), response);
    }
}
