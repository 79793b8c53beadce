/*
 * Shows a still image and a GIF preview at the same spot, sized 16:9 to the image view's width,
 * with their bottom edges 50 px above the intent's pointerH coordinate. initData reads the extras,
 * then initView waits for layout, sizes both views and picks the GIF source. That source is the
 * intent's gifUrl, else a stored URL looked up by streamId on an IO thread, else a network request
 * for the cloud video's preview path. gifUrl is the shared field each route writes before loading,
 * and gifDisposable lets onDestroy cancel the pending lookup.
 */
package com.ixretro.abegal.main.ui.datechose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainActivityImageShowBinding;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudWrapper;
import com.ixretro.abegal.main.util.AppManager;
import com.ixretro.abegal.utils.ABBarUtil;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.data.gif_url.GifUrlBean;
import com.ixretro.database.wrapper.ABGifUrlWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/ShowImageActivity")
public class ShowImageActivity extends Activity {

    private MainActivityImageShowBinding mainActivityImageShowBinding;
    private static final String TAG = ShowImageActivity.class.getName();
    private int pointerH = 1203;
    private String imageUrl = "";
    private String gifUrl = "";
    private String streamId = "";
    /**
     * Set in getGifUrl's onSubscribe and disposed in onDestroy, so a late lookup result is not
     * delivered to a destroyed screen.
     */
    private Disposable gifDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ABBarUtil.setNavBarVisibility(this, false);
        ABBarUtil.setStatusBar(this,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_image_show);
        mainActivityImageShowBinding = DataBindingUtil.setContentView(this, R.layout.main_activity_image_show);
        AppManager.getInstance().addActivity(this);
        initData();
        initView();
    }

    private void getGifUrl() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                // Runs on an IO thread. A missing record is emitted as an empty string rather than
                // null, since RxJava rejects null items, and onNext treats empty as a cue to try
                // the network.
                GifUrlBean gifUrlBean = ABGifUrlWrapper.getInstance().getGifUrl(streamId);
                ABLogUtil.LOGI("getGifUrl", "url=" + gifUrlBean, false);
                if (gifUrlBean == null) {
                    e.onNext("");
                }
                else {
                    e.onNext(gifUrlBean.getUrl());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                gifDisposable = d;
            }

            @Override
            public void onNext(@NonNull String o) {
                ABLogUtil.LOGI("getGifUrl", "isEmpty(o)=" + TextUtils.isEmpty(o) + "=o=" + o, false);
                if (TextUtils.isEmpty(o)) {
                    ABLogUtil.LOGI(TAG, " GifUrlBean onNext " + o, false);
                    getGifImg(streamId);
                } else {
                    gifUrl = o;
                    ABGlideUtil.loadGif(mainActivityImageShowBinding.ivShowGif, gifUrl);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                ABLogUtil.LOGI(TAG, " GifUrlBean onError " + e, false);
                getGifImg(streamId);
            }

            @Override
            public void onComplete() {

            }
        });


    }

    private void getGifImg(String streamId) {

        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainCloudVideoInfo(streamId))
                .Execute(new HttpResultCallback<CloudVideoBean>() {
                    @Override
                    protected void _onNext(CloudVideoBean videoBean) {
                        // The preview path goes through encryptionSource with the device token and
                        // cloud plan joined as the second argument, and the result replaces
                        // gifUrl.
                        gifUrl=OSSWapper.getInstance().encryptionSource(videoBean.getPreviewPath(),videoBean.getDeviceToken()+videoBean.getCloudPlan());
                        ABLogUtil.LOGI("ShowImageActivity", "getPreviewPath=" + gifUrl, false);
                        // The load is posted to the UI thread and skipped once the activity is
                        // destroyed, because the response can arrive after the screen has closed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyed()) return;
                                ABGlideUtil.loadGif(mainActivityImageShowBinding.ivShowGif, gifUrl);
                            }
                        });

                    }

                    @Override
                    protected void _onError(NetWorkException e) {

                    }
                });
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras give a pointerH of 0 and null strings; the TextUtils.isEmpty checks in
        // initView treat null as empty.
        pointerH = intent.getIntExtra("pointerH", 0);
        imageUrl = intent.getStringExtra("imageUrl");
        gifUrl = intent.getStringExtra("gifUrl");
        streamId = intent.getStringExtra("streamId");
        ABLogUtil.LOGI("ShowImageActivity", "getPreviewPath=" + gifUrl + "streamId=" + streamId + "imageUrl=" + imageUrl, false);
    }

    private void initView() {
        // Posting to ivShow defers this until after layout, so getWidth returns the measured width
        // rather than 0.
        mainActivityImageShowBinding.ivShow.post(new Runnable() {
            @Override
            public void run() {
                int yH = mainActivityImageShowBinding.ivShow.getBottom();
                ABLogUtil.LOGI("ShowImageActivity", "yH=" + yH, false);
                // Division happens first: a width of 1080 gives 67 * 9 = 603, and with a pointerH
                // of 1203 the top margin becomes 1203 - 603 - 50 = 550. The margin goes negative
                // when pointerH is smaller than the height plus 50.
                int height = mainActivityImageShowBinding.ivShow.getWidth() / 16 * 9;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainActivityImageShowBinding.ivShow.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.topMargin = pointerH - height - 50;
                        mainActivityImageShowBinding.ivShow.setLayoutParams(layoutParams);
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mainActivityImageShowBinding.ivShowGif.getLayoutParams();
                        layoutParams1.height = height;
                        layoutParams1.topMargin = pointerH - height - 50;
                        mainActivityImageShowBinding.ivShowGif.setLayoutParams(layoutParams1);
                        ABGlideUtil.loadCircleCrop(mainActivityImageShowBinding.ivShow, imageUrl, 0, 20);

                        // GIF source order: the intent's gifUrl first, then a lookup by streamId;
                        // with neither, only the still image is shown.
                        if (TextUtils.isEmpty(gifUrl)) {
                            if (TextUtils.isEmpty(streamId)) {
                                ABGlideUtil.loadCircleCrop(mainActivityImageShowBinding.ivShow, imageUrl, 0, 20);
                            } else {
                                getGifUrl();
                            }
                        } else {
                            ABGlideUtil.loadGif(mainActivityImageShowBinding.ivShowGif, gifUrl);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when getGifUrl never ran, because the GIF came from the intent or there was no
        // streamId.
        if (gifDisposable != null) {
            gifDisposable.dispose();
        }
        // Glide requires its disk cache to be cleared off the main thread, so this runs on a new
        // thread, while clearMemory must run on the main thread.
        new Thread(() -> com.bumptech.glide.Glide.get(ShowImageActivity.this).clearDiskCache()).start();
        com.bumptech.glide.Glide.get(ShowImageActivity.this).clearMemory();
    }
}
