package com.ixretro.abegal.main.ui.main.fragment;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABStringUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.database.data.local.tfcard.TFFileDayResultBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.wrapper.ABGifUrlWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel> implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, TextureView.SurfaceTextureListener {
    private static int selectedListType = 0;
    static final String TAG = MainCameraFragment.class.getName();
    int recyclerviewHeight = 1136;
    private int dateRLHeight = 0;
    private DeviceBean mDeviceBean;
    private String mSelectedType = "";
    private String selectLabels = "";
    private boolean mIsSdRecordPlaying = false;
    private ABLoadingDialog mABLoadingDialog;
    private ABPlayerController abPlayerControllerSDCardPlay;
    private SurfaceTexture mSurfaceTexture;
    Animation animation;
    MessageItemBean firstBea;
    ImageView progressImageView;
    int mPositonLocation = 0;

    MainCloudAdapter mMainCloudAdapter;

    // Reconnects the SD card player when needed, then starts record playback from startTime.
    final void connectRecordAndStart(String startTime) {
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        Observable<Integer> mObservable;
        if(abPlayerControllerSDCardPlay.getConnectStatus() == 1 ||
                abPlayerControllerSDCardPlay.getConnectStatus() == 2 ||
                abPlayerControllerSDCardPlay.getConnectStatus() == 0 ||
                abPlayerControllerSDCardPlay.getConnectStatus() == 3){
            ABLogUtil.LOGI("RecordPlay","connectRecord into 1 ",false);
            abPlayerControllerSDCardPlay.dispose();
            mObservable =  abPlayerControllerSDCardPlay.disconnect().observeOn(Schedulers.io())
                    .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(Integer integer) throws Exception {
                          return abPlayerControllerSDCardPlay.connect();
                        }
                    });

        }else {
            ABLogUtil.LOGI("RecordPlay","connectRecord into 2 ",false);
            mObservable =      abPlayerControllerSDCardPlay.connect().observeOn(Schedulers.io())
                    .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(Integer integer) throws Exception {
                            return abPlayerControllerSDCardPlay.stopLivePlay();
                        }
                    });
        }

        mObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        ABPlayer.subscribeListener(mOnEventCallBackListener);
                        SurfaceTexture surface = ((MainFragmentCameraBinding) binding).vpSdcardVideo.getTextureView().getSurfaceTexture();
                        if (null != surface) {
                            Surface sur = new Surface(surface);
                            abPlayerControllerSDCardPlay.setSurface(sur);
                            mSurfaceTexture = surface;
                        }
                        ABLogUtil.LOGI("RecordPlay","connect onNext code : $it"+integer,false);
                        gotoStartRecordPlay(startTime);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ABLogUtil.LOGE("RecordPlay","RecordPlay 连接失败 connect onError errCode : "+throwable.getMessage(),false,true);
                        String errCode = throwable.getMessage();
                        try {
                            int err = Integer.parseInt(errCode);
                            abPlayerControllerSDCardPlay.disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> {
                                        if (err == -53) {
                                            showPlayerError(getString(R.string.main_p2p_busy), getString(R.string.main_reconnect), new RecordItemClickListener(this, startTime));
                                        } else if (err == -17) {
                                            showPlayerError(getString(R.string.main_p2p_busy), getString(R.string.main_reconnect), new RecordButtonClickListener(this, startTime));
                                        } else if (err == -3 || err == -6 ){
                                            showPlayerError(getString(R.string.main_p2p_error), getString(R.string.main_reconnect), new RecordViewClickListener(this, startTime));
                                        } else {
                                            networkError();
                                        }
                                    });
                        }catch (Exception e){

                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ABLogUtil.LOGI("RecordPlay","connect onComplete ",false);
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ABLogUtil.LOGI("RecordPlay","onSubscribe ",false);
                    }
                });

    }

    private void deleFirstView(List<MessageItemBean> list) {
        list.remove(0);
        list.add(0, firstBea);
    }

    final void dismissDialogLoading() {
        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }


    // Reloads the first page of messages starting from the chosen date.
    private void fromDateChaose(String onTimeClick) {
        viewModel.PAGE = 1;
        showLoarding();
        switch (selectedListType) {
            case 0:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", onTimeClick, null, selectLabels);
                break;
            case 1:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", onTimeClick, mSelectedType, selectLabels);
                break;
            case 2:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", onTimeClick, mSelectedType, selectLabels);
                break;
        }
    }

    private void getClSlidePanelHeight() {
        if (binding != null) {
            int[] clSlidePanelScreenLocation = new int[2];
            ((MainFragmentCameraBinding) binding).clSlidePanel.getLocationOnScreen(clSlidePanelScreenLocation);
            int height = ((MainFragmentCameraBinding) binding).clSlidePanel.getHeight();
            int measuredHeight = ((MainFragmentCameraBinding) binding).clSlidePanel.getMeasuredHeight();
            dateRLHeight = clSlidePanelScreenLocation[1];
            recyclerviewHeight = clSlidePanelScreenLocation[1];
            ABLogUtil.LOGI(TAG, "clSlidePanel  =" + clSlidePanelScreenLocation[1] + "getMeasuredHeight=" + measuredHeight + "getHeight=" + height + "recyclerviewHeight = " + recyclerviewHeight, false);
        }
    }


    private String getCreateTime() {
        String dateCreate = ABTimeUtil.stringTZ2String(mDeviceBean.getDeviceCreatedDate());
        ABLogUtil.LOGI(TAG, "DeviceCreatedDate=" + dateCreate, false);
        return dateCreate;
    }

    // Reads the record file list to find the played file's duration, then starts the player.
    private void getFileDuration(String date, String onTime, int skip, int limit, int timeout, byte[] buffer) {
        int hh = Integer.parseInt(ABTimeUtil.string2String(date, "HHmmss", "HH"));
        int mm = Integer.parseInt(ABTimeUtil.string2String(date, "HHmmss", "mm"));
        String endTime = "";
        if (mm == 59) {
            endTime = "" + (hh + 1) + "00";
        } else {
            endTime = "" + hh + mm;
        }
        ABLogUtil.LOGI("getRecordFiles", "day=" + date + "startTime=" + onTime + "endTime=" + endTime, false);
        abPlayerControllerSDCardPlay.getRecordFiles(date, onTime, endTime, skip, limit, timeout, buffer).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                String str = ABStringUtil.byte2String(buffer);
                ABLogUtil.LOGI("getRecordFiles", str, false);
                TFFileDayResultBean bean = ABGsonUtil.gsonToBean(str, TFFileDayResultBean.class);
                String last = "";
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getFile().equals(onTime)) {
                            last = bean.getData().get(i).getLast();
                        }
                    }
                }
                ((MainFragmentCameraBinding) binding).vpSdcardVideo.setFileDuration(Integer.parseInt(last));
                ((MainFragmentCameraBinding) binding).vpSdcardVideo.setFileDurationAndView(Integer.parseInt(last));
                ((MainFragmentCameraBinding) binding).vpSdcardVideo.play();
            }
        });
    }

    private void getGifImg(final int position) {
        Observable.create(new ObservableOnSubscribe<MessageItemBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MessageItemBean> emitter) throws Exception {
                if (mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() > 0) {
                    emitter.onNext(mMainCloudAdapter.getData().get(position));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MessageItemBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull MessageItemBean messageItemBean) {

                String streamId = messageItemBean.getMetadata().getStreamId();
                String id = messageItemBean.getId();
                if (!TextUtils.isEmpty(streamId)) {
                    getGifUrl(id, streamId, position);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getGifUrl(final String id, final String streamId, final int positon) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                if (ABGifUrlWrapper.getInstance().getGifUrl(streamId) == null) {
                    emitter.onNext("");
                } else {
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GifUrlObserver(this, streamId, positon, id));
    }

    private String getMonth(int month, int day) {
        String o = "";
        if (month == 1) {
            o = getString(R.string.month_jan);
        } else if (month == 2) {
            o = getString(R.string.month_feb);
        } else if (month == 3) {
            o = getString(R.string.month_mar);
        } else if (month == 4) {
            o = getString(R.string.month_apr);
        } else if (month == 5) {
            o = getString(R.string.month_may);
        } else if (month == 6) {
            o = getString(R.string.month_jun);
        } else if (month == 7) {
            o = getString(R.string.month_jul);
        } else if (month == 8) {
            o = getString(R.string.month_aug);
        } else if (month == 9) {
            o = getString(R.string.month_sep);
        } else if (month == 10) {
            o = getString(R.string.month_oct);
        } else if (month == 11) {
            o = getString(R.string.month_nov);
        } else if (month == 12) {
            o = getString(R.string.month_dec);
        }
        if (o.contains("月")) {
            return o + day + "日";
        }
        return o + " " + day;
    }

    private void getivCameraPlayMeasure() {
        int[] cameraPlayScreenLocation = new int[2];
        ((MainFragmentCameraBinding) binding).llCameraPlay.getLocationOnScreen(cameraPlayScreenLocation);
        int getMeasuredHeight = ((MainFragmentCameraBinding) binding).llCameraPlay.getMeasuredHeight();
        mPositonLocation = cameraPlayScreenLocation[1] + getMeasuredHeight + CommonUtils.dip2px(getActivity().getApplicationContext(), 80);
        ABLogUtil.LOGI(TAG, "ivCameraPlayY" + cameraPlayScreenLocation[1] + "cameraPlayScreenLocation=" + mPositonLocation + "getMeasuredHeight=" + getMeasuredHeight, false);
    }

    private void gotoStartRecordPlay(final String startTime) {
        byte[] buffer = new byte[10240];
        final String day = ABTimeUtil.string2String(startTime, "yyyyMMddHHmmss", "yyyyMMdd");
        String h = ABTimeUtil.string2String(startTime, "yyyyMMddHHmmss", "HHmmss");
        ABLogUtil.LOGI("RecordPlay", "date=" + day + "time=" + h, false);
        if (((MainFragmentCameraBinding) binding).clPlayerCameraSd.getVisibility() != View.VISIBLE) {
            ((MainFragmentCameraBinding) binding).clPlayerCameraSd.setVisibility(View.VISIBLE);
        }
        abPlayerControllerSDCardPlay.startRecordPlay(day, h).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                ABLogUtil.LOGI("RecordPlay","startRecordPlay onNext code : it=" + integer,false);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mIsSdRecordPlaying = true;
                abPlayerControllerSDCardPlay.setIsRecordPlay(mIsSdRecordPlaying);
                getFileDuration(day, h, 0, 20, -1, buffer);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ABLogUtil.LOGI("RecordPlay","startRecordPlay onError "+throwable.getMessage(),false);
                ABLogUtil.LOGE("RecordPlay","startRecordPlay onError errCode : "+throwable.getMessage(),false,true);
                try {
                    int errCode = Integer.parseInt(throwable.getMessage());
                    if (-54 == errCode) {
                        ABTipsDialog.Builder builder2 = new ABTipsDialog.Builder();
                        builder2.setContent(getString(R.string.p2p_recording_file));
                        builder2.create(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm).show(getChildFragmentManager(), TAG);
                    } else if (-55 == errCode) {
                        ABTipsDialog.Builder builder2 = new ABTipsDialog.Builder();
                        builder2.setContent(getString(R.string.p2p_record_file_lost));
                        builder2.create(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm).show(getChildFragmentManager(), TAG);
                    } else {
                        abPlayerControllerSDCardPlay.disconnect()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UnsubscribeEventConsumer(MainCameraFragment.this, errCode));
                    }
                }catch (Exception e){

                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                ABLogUtil.LOGI("RecordPlay","startRecordPlay onComplete ",false);
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        });

    }


    private void hideLoarding() {
        ((MainFragmentCameraBinding) binding).cdLoarding.setVisibility(View.GONE);
        if (progressImageView != null && animation != null) {
            animation.cancel();
        }
    }
}
