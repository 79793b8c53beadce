/*
 * Receives the cached GIF preview URL for one item of the main camera's cloud list. A non-empty
 * URL is written into the adapter item at position. chooseId is marked as the chosen GIF and the
 * list is redrawn. An empty URL starts a cloud video info request instead, and its
 * CloudVideoCallback reads path, position and chooseId back from this observer. Subscription,
 * errors and completion are ignored.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.text.TextUtils;

import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class GifUrlObserver implements Observer<String> {
    final MainCameraFragment fragment;
    final String path;
    /**
     * Index into the adapter's data list; it must still be valid when the URL arrives, or get
     * throws.
     */
    final int position;
    final String chooseId;

    GifUrlObserver(MainCameraFragment fragment, String path, int position, String chooseId) {
        this.fragment = fragment;
        this.path = path;
        this.position = position;
        this.chooseId = chooseId;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onNext(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            ABLogUtil.LOGI(MainCameraFragment.TAG, " GifUrlBean onNext " + url, false);
            //gif 动图为空，请求刷新数据
            fragment.viewModel.obtainCloudVideoInfoForGif(path, new CloudVideoCallback(this, fragment.getChildFragmentManager()));
        } else {
            //成功有Gif 利用 position 更新 Item 显示
            fragment.mMainCloudAdapter.getData().get(position).setPreviewPath(url);
            // chooseId is set along with the preview path, so the adapter marks the matching GIF
            // once the list redraws.
            fragment.mMainCloudAdapter.setmGifChooseId(chooseId);
            fragment.mMainCloudAdapter.notifyDataSetChanged();
            fragment.isNewData = false;

        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
