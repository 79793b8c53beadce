/*
 * Receives the progress and result of a cloud video download started by DownloadClickListener. It
 * updates the row's circular progress view, removes the target file on failure, and passes the
 * finished file to the album on success.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.widget.CircularProgressView;
import com.ixretro.abegal.utils.ABAlbumNotifyUtil;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.database.wrapper.ABUserWrapper;

import java.io.File;

import com.zhy.http.okhttp.callback.FileCallBack;

import okhttp3.Call;

class DownloadCallback extends FileCallBack {
    /**
     * The click listener that started the download; its holder gives access to the row's views.
     */
    final DownloadClickListener outer;
    /**
     * Kept so onError can rebuild the path of the file to delete.
     */
    final String saveDir;
    final String deviceId;

    DownloadCallback(DownloadClickListener listener, String destFileDir, String destFileName, String saveDir, String deviceId) {
        super(destFileDir, destFileName);
        this.outer = listener;
        this.saveDir = saveDir;
        this.deviceId = deviceId;
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // progress is a fraction from 0 to 1; 0.5 becomes 50, and 0.999 becomes 99 because of
        // truncation.
        int pro = (int) (progress * 100);
        if (((CircularProgressView) outer.holder.getView(R.id.circle)) != null) {
            ((CircularProgressView) outer.holder.getView(R.id.circle)).setProgress(pro);
            // At 100 the download icon comes back and the circle is hidden, returning the row to
            // its idle look.
            if (pro == 100) {
                outer.holder.setGone(R.id.iv_download, true);
                outer.holder.setGone(R.id.circle, false);
            }
        }
        ABLogUtil.LOGI("downloadMP4", "progress=" + pro + "total=" + total, false);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ABLogUtil.LOGI("downloadMP4", "onError=" + e, false);
        // The path is rebuilt with the same name function as the click listener, so it points at
        // the partly written target file.
        File savedFile = new File(saveDir, ABFileUtil.obtainVideoName(ABUserWrapper.getInstance().getUserId(), deviceId));
        if (savedFile.exists()) {
            savedFile.delete();
        }
    }

    @Override
    public void onResponse(File response, int id) {
        ABLogUtil.LOGI("downloadMP4", "id=" + id, false);
        // Registers the finished file with the device album using the application context, which
        // does not depend on the row's views.
        ABAlbumNotifyUtil.saveVideo(Utils.getApp().getApplicationContext(), response);

    }
}
