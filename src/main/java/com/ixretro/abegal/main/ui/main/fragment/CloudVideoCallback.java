/*
 * Handles the cloud video record that GifUrlObserver requests when its cached GIF URL is empty.
 * The record is used only when its path is non-empty and its preview path is also non-empty. The
 * fragment must not be destroyed and its binding must still hold the cloud player view. The
 * preview path is encrypted with a key made from the device token followed by the cloud plan. The
 * resulting URL is cached under the observer's path and written into the adapter item at the
 * observer's position. The list is then refreshed. Errors are only logged.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.callback.ResponseObserver;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.network.exception.NetWorkException;

class CloudVideoCallback extends ResponseObserver<CloudVideoBean> {
    final GifUrlObserver observer;

    CloudVideoCallback(GifUrlObserver observer, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.observer = observer;
    }

    @Override
    protected void _onNext(CloudVideoBean o) {
        if (o != null && o.getPath() != null && !TextUtils.isEmpty(o.getPath())) {
            //判断生命周期
            if (!observer.fragment.isDestroy && observer.fragment.binding != null && observer.fragment.binding.tsPlayerCameraCloud != null) {
                String previewPath = o.getPreviewPath();
                if (!TextUtils.isEmpty(previewPath)) {
                    // The key is plain string concatenation of the two values, so their order
                    // matters.
                    String decodeKey = o.getDeviceToken() + o.getCloudPlan();
                    String url = OSSWapper.getInstance().encryptionSource(previewPath, decodeKey);
                    observer.fragment.insertGifUrl(observer.path, url);
                    // position comes from the GifUrlObserver that made the request; the adapter
                    // list must still contain that index when the response arrives, or get throws.
                    observer.fragment.mMainCloudAdapter.getData().get(observer.position).setPreviewPath(url);
                    observer.fragment.mMainCloudAdapter.setmGifChooseId(observer.chooseId);
                    observer.fragment.mMainCloudAdapter.notifyDataSetChanged();
                    // Clears the same flag as the success path in GifUrlObserver, so both ways of
                    // getting a preview URL leave the fragment in the same state.
                    observer.fragment.isNewData = false;
                }
            }
        }

    }

    @Override
    protected void _onError(NetWorkException e) {
        ABLogUtil.LOGI(MainCameraFragment.TAG, " obtainCloudVideoInfo _onError : " + e.getMessage(), false);
    }

}
