/*
 * Downloads a file over HTTP into the app's external downloads directory and reports progress
 * through LiveData, and can hand a downloaded package to the system installer. downloadAPK streams
 * the body on a new thread into a ".part" file. It publishes percentages up to 99 and renames the
 * file to its final name before posting 100, or deletes the partial file and posts -1 on failure.
 * The last started Call is kept so unBindService can cancel it. installAPK is called separately,
 * with a path, once the status reaches 100.
 */
package com.ixretro.abegal.main.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.ixretro.abegal.utils.ABLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载安装包到 getExternalFilesDir(DOWNLOADS) 并安装；downloadStatus 为下载进度（0-100），下载失败时为 -1。
 */
public class ABDownloadManagerUtils {

    private static final String TAG = "ABDownloadManagerUtils";
    /**
     * The application context is kept, so an Activity passed in is not held by this long-lived
     * object.
     */
    private final Context mContext;
    /**
     * Written only with postValue from the worker thread. LiveData may merge quick successive
     * posts, so observers can skip intermediate percentages but still get the last value posted.
     */
    private final MutableLiveData<Integer> downloadStatus = new MutableLiveData<>();
    /**
     * Only the most recently started download is kept. A second downloadAPK replaces it, and
     * unBindService can then cancel only the newer one.
     */
    private Call mCall;

    public ABDownloadManagerUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public MutableLiveData<Integer> getDownloadStatus() {
        return downloadStatus;
    }

    public void downloadAPK(String url, String name, String version, String description) {
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // Writing under a separate name means a file at the final name only appears once the body
        // has been fully written.
        File part = new File(file.getPath() + ".part");
        Call call = mCall = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        new Thread(() -> {
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // Non-2xx responses and missing bodies go to the catch block like any I/O
                    // error, ending with -1.
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int percent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Scaled to 99 so that 100 is posted only after the rename. For example,
                        // total 2000 and done 1000 give 1000*99/2000 = 49. If the length is
                        // unknown (contentLength -1), the value stays 0 until the end. Multiplying
                        // in long before dividing keeps the fraction from truncating to 0.
                        int now = total > 0 ? (int) (done * 99 / total) : 0;
                        // Posts only when the whole percentage changes, so 8 KB reads do not flood
                        // the LiveData.
                        if (now != percent) {
                            downloadStatus.postValue(percent = now);
                        }
                    }
                }
                // renameTo returns false instead of throwing, so a failure is turned into an
                // exception here to reach the cleanup path.
                if (!part.renameTo(file)) {
                    throw new java.io.IOException("rename " + part);
                }
                ABLogUtil.LOGI(TAG, "downloaded " + version + " to " + file, false);
                downloadStatus.postValue(100);
            } catch (Exception e) {
                // A cancel from unBindService makes execute or read throw, which also lands here:
                // the partial file is removed and -1 is posted.
                part.delete();
                ABLogUtil.LOGE(TAG, "download " + url + " : " + e, false, true);
                downloadStatus.postValue(-1);
            }
        }, TAG).start();
    }

    public void installAPK(Context context, String path, String name) {
        // getUriForFile needs a provider declared with exactly this authority and a configured
        // path covering the file. Otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** 停止正在进行的下载 */
    public void unBindService() {
        // Cancelling a Call that has already finished is harmless. The worker then sees an
        // exception and posts -1.
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
