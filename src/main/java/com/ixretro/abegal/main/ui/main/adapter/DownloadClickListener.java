/*
 * Starts a download of one cloud video when its download icon is tapped. Any existing file with
 * the same name is removed, the icon is swapped for a progress circle, and a GET is run through
 * OkHttpUtils with a DownloadCallback that reports back to the same row. The target name comes
 * from the user id and a device id looked up by device token.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {
    final CloudVideoBean bean;

    final BaseViewHolder holder;
    final String url;

    DownloadClickListener(AICharacterDetailsAdapter adapter, CloudVideoBean bean, BaseViewHolder helper, String url) {
        this.bean = bean;
        this.holder = helper;
        this.url = url;

    }

    @Override
    public void onClick(View v) {
        // Target directory is the local album root, named after the app's name string.
        String saveDir = ABFileUtil.getLocalAlbumRootDir(ABResourcesUtil.getString(R.string.toco_app_name));
        ABLogUtil.LOGI("downloadMP4", "savePath=" + saveDir, false);

        // The device id is looked up by device token; the cast assumes the map stores String
        // values.
        String deviceId = (String) CommonUtils.getMapCSDID().get(bean.getDeviceToken());
        // Deleting the old file first makes sure the callback writes a fresh copy and never reads
        // a stale one.
        File savedFile = new File(saveDir, ABFileUtil.obtainVideoName(ABUserWrapper.getInstance().getUserId(), deviceId));
        if (savedFile.exists()) {
            savedFile.delete();
        }
        // The icon is hidden and the progress circle shown before the request starts;
        // DownloadCallback reverses this at 100%.
        holder.setGone(R.id.iv_download, false);
        holder.setGone(R.id.circle, true);

        OkHttpRequestBuilder builder = OkHttpUtils.get();
        builder.url(url);
        // OkHttpUtils.get() returns a GetBuilder, which is cast back to build the request.
        GetBuilder getBuilder = (GetBuilder) builder;
        // Directory and name are passed for the write target, and saveDir and deviceId again so
        // onError can find the same file.
        getBuilder.build().execute(new DownloadCallback(this, saveDir, ABFileUtil.obtainVideoName(ABUserWrapper.getInstance().getUserId(), deviceId), saveDir, deviceId));
    }

}
