package com.ixretro.abegal.main.ui.main.fragment;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.receiver.ABNetworkStatusReceiver;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.ai.AiPersonDataBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.localplayer.Tvd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel> implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, TextureView.SurfaceTextureListener {
    static final String TAG = MainCameraFragment.class.getName();
    private ABLoadingDialog mABLoadingDialog;
    private boolean mIsJumpLivePlayer = false;
    private boolean mIsJumpSdcardPlayer = false;
    private boolean mIsJumpSettingUpgradeForce = false;
    private RxPermissions mRxPermissions;
    private boolean mIsLiveMute = false;
    private boolean mIsCloudMute = false;
    private boolean mIsSdRecordPlaying = false;
    private ABPlayerController abPlayerControllerSDCardPlay;
    private boolean mHasInitRecyclerViewHeight = false;
    private int mRingerVolume = 0;
    String savePath = "";
    private int mCloudValue = 0;
    // DeviceId
    private String mDid;
    private String mDeviceMine = "yes";
    private boolean isCreate = false;
    int currentPosition = 0;
    int distance = 0;

    int mPositonLocation = 0;
    int rcvItemHeight = 0;
    int dateChoseLayoutHeight = 0;
    private int mCloudItemChoosePosition;
    private String mCloudItemId;
    private Tvd.OnStateCallback mOnTVDStateCallback;

    private int dateRLHeight = 0;
    private AudioManager mAudioManager;
    Animation animation;
    private String mSelectedType = "";
    private String mCurrentTime = "";
    private static int selectedListType = 0;
    boolean isDestroy = false;
    /***********AI******************/
    private List<AiPersonDataBean> aiPersonDataBeanList;
    private Map<String, AiPersonDataBean> maps;
    /***********AI******************/
    private boolean isFromRefresh = false;
    private boolean isCloudReplay = false;
    private boolean isGoToLongVideo = false;
    ImageView progressImageView;
    private int gifFirstPosition = 0;
    private int gifLastPosition = -1;
    private int gifCurrentPosition = 0;
    private String selectLabels = "";
    private String selectDate = "";
    MessageItemBean firstBea;
    List<MessageItemBean> mListData;
    MainCloudAdapter mMainCloudAdapter;
    private MessageItemBean mPlayMessageItemBean;
    private int mCurrentPositionSDPlay = -1;
    private Handler mHandler = new Handler();
    private boolean mIsMute = false;
    private LinearLayoutManager linearLayoutManager;

    int recyclerviewHeight = 1136;
    private BottomSheetBehavior mSheetBehavior;
    private SurfaceTexture mSurfaceTexture;
    private int currentSlidePanelState = BottomSheetBehavior.STATE_COLLAPSED;
    boolean isNewData = true;
    long dateChoseCode = 0L;
    private DeviceBean mDeviceBean;

    public MainCameraFragment() {
    }

    ABPlayer.OnEventCallBackListener mOnEventCallBackListener = (handle, msg, value, kbps) -> {

        ABPlayerController playerController = binding.vpPlayerCamera.getPlayerController();

        ABLogUtil.LOGI(TAG, "mPlayerController.getPlayerHandler() : " + playerController.getPlayerHandler() + " , handler : " + handle + " , msg : " + msg + "  ,kbps: " + kbps + "value:" + value, false);
        // 过滤非当前的Handler
        if (!mIsSdRecordPlaying) {
            if (playerController == null || playerController.getPlayerHandler() != handle) {
                return;
            }
            mHandler.post(() -> {
                if (msg == 1) {
                    ABLogUtil.LOGI(TAG, "MSG_GOT_IFRAME", false);
                    binding.ivLastPlayerSnap.setVisibility(View.GONE);
                    showItemPauseIcon();
                    toggleController(true);
                } else if (msg == 4) {
                    binding.llCameraPlay.setVisibility(View.GONE);
                    binding.clErrorPanel.setVisibility(View.GONE);
                    binding.clCameraFeature.setVisibility(View.VISIBLE);
                    binding.btnCameraFeature.setVisibility(View.VISIBLE);
                    binding.ivMainCloudTipsClose.setVisibility(View.GONE);
                    binding.tvMainCloudTips.setVisibility(View.GONE);
                    binding.clIvMainCloudTips.setVisibility(View.GONE);
                    binding.ivLastPlayerSnap.setVisibility(View.GONE);
                } else if (msg != -187 && msg != 4 && msg != 6 && msg != 2 && msg != 3 && msg != 5) {
                    playerController.disconnect().c0(Schedulers.c()).N(AndroidSchedulers.mainThread()).X(integer -> {
                        //当播放错误断开链接过程中，需要取消 keeponsceen
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        showPlayerError(getString(R.string.main_p2p_play_error), getString(R.string.main_reconnect), new ConnectClickListener(this));
                    });

                }
            });
        } else {
            if (playerController == null || playerController.getPlayerHandler() != handle) {
                return;
            }
            mHandler.post(() -> {
                if (msg == 1) {
                    ABLogUtil.LOGI(TAG, "MSG_GOT_IFRAME", false);
                    binding.clErrorPanel.setVisibility(View.GONE);
                    binding.llCameraPlay.setVisibility(View.GONE);
                    binding.vpSdcardVideo.setCanSeek(true);
                } else if (msg == 6) {
                    ABLogUtil.LOGI(TAG, "MSG_REC_VIDEO_OVER value : $value" + value, false);
                    binding.vpSdcardVideo.stop();

                    if (value == 0) {
                        ABLogUtil.LOGI("JNIErrorCode", "mCurrentPositionSDPlay=" + mCurrentPositionSDPlay, false);
                        //自动撥放下一个视频
                        autoPlayNextVideo();
                    }

                } else if (msg == 2) {
                    ABLogUtil.LOGI(TAG, "MSG_RETURN_SEEK_MAX  $value" + value, false);
                    binding.vpSdcardVideo.setMaxSeek(value);
                } else if (msg == 3) {
                    binding.vpSdcardVideo.seekProgress(value);
                } else if (msg == 5) {
                    ABLogUtil.LOGI(TAG, "MSG_NO_DATA", false);
                    binding.vpSdcardVideo.showLoading();
                } else if (msg != -187 && msg != 4) {

                    ABLogUtil.LOGI(TAG, "msg != JNIErrorCode.ERROR_P2P_NO_OPERATION msg : $msg" + msg, false);
                    playerController.disconnect().c0(Schedulers.c()).l(1L, TimeUnit.SECONDS).N(AndroidSchedulers.mainThread()).X(new IgnoreResultConsumer(this));
                }

            });
        }
    };

    private ABNetworkStatusReceiver.NetworkChangeListener mOnNetworkListener = type -> {
        ABLogUtil.LOGI(TAG, " unSubscribeListener(mOnEventCallBackListener) 111", false);
        if (type == 4) {
            if (mMainCloudAdapter == null || mMainCloudAdapter.getData() == null || (mMainCloudAdapter != null && mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0)) {
                timeChangeToCurrent();
            }
            binding.clMainCloudNowifiPanel.setVisibility(View.GONE);
        } else if (type == 3) {
            if (mMainCloudAdapter == null || mMainCloudAdapter.getData() == null || (mMainCloudAdapter != null && mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0)) {
                timeChangeToCurrent();
            }
            binding.clMainCloudNowifiPanel.setVisibility(View.GONE);
        }

        if (binding.ivCameraClose.getVisibility() != View.VISIBLE && binding.clPlayerCameraCloud.getVisibility() != View.VISIBLE) {
            return;
        }
        ABLogUtil.LOGI(TAG, " ABPlayer.unSubscribeListener(mOnEventCallBackListener) 2222", false);
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        binding.vpPlayerCamera.getPlayerController().disconnect().N(AndroidSchedulers.mainThread()).X(integer -> {
            ABLogUtil.LOGI(TAG, "mOnNetworkListener disconnect onnext type : " + type, false);
            if (type == 4) {
                if (mMainCloudAdapter == null || mMainCloudAdapter.getData() == null || (mMainCloudAdapter != null && mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0)) {
                    timeChangeToCurrent();
                }
                networkMobile();
            } else if (type == 3) {
                if (mMainCloudAdapter == null || mMainCloudAdapter.getData() == null || (mMainCloudAdapter != null && mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0)) {
                    timeChangeToCurrent();
                }
                networkWifi();
            } else {
                networkError();
                binding.clMainCloudNowifiPanel.setVisibility(View.VISIBLE);

            }
        });
    };

    private void autoPlayNextVideo() {
        if (mCurrentPositionSDPlay == mMainCloudAdapter.getData().size() - 1) {
            CustomToast.showPlainToast("播完了");
            if (mMainCloudAdapter != null) {
                mMainCloudAdapter.setChooseId("");
                mMainCloudAdapter.notifyDataSetChanged();
            }
        } else {
            MessageItemBean MessageItemBean = mMainCloudAdapter.getData().get(mCurrentPositionSDPlay + 1);
            if (MessageItemBean == null) {
                return;
            }
            if (!TextUtils.isEmpty(MessageItemBean.getMetadata().getStreamId())) {

                if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (mIsLiveMute) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                    binding.ivCameraMute.setImageResource(R.drawable.ic_mute_on);
                    mIsLiveMute = false;
                }

                stopLivePlay(false);
                showPlayerLoading(getString(R.string.loading));
                binding.clPlayerCameraCloud.setVisibility(View.VISIBLE);
                binding.tsPlayerCameraCloud.getIvCameraCloudMute().setVisibility(View.VISIBLE);
                mMainCloudAdapter.setChooseId(MessageItemBean.getId());

                mCurrentPositionSDPlay = mCurrentPositionSDPlay + 1;
                mMainCloudAdapter.notifyDataSetChanged();
                loadCloudUrlAndPlay(MessageItemBean);
                if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            } else {
                if (binding.clPlayerCameraCloud.getVisibility() == View.VISIBLE) {
                    binding.clPlayerCameraCloud.setVisibility(View.GONE);
                    binding.tsPlayerCameraCloud.getIvCameraCloudMute().setVisibility(View.GONE);
                    binding.tsPlayerCameraCloud.reset();
                }
                String rf = MessageItemBean.getMetadata().getRf();
                String recordId = mMainCloudAdapter.getData().get(mCurrentPositionSDPlay + 1).getId();
                mCurrentPositionSDPlay = mCurrentPositionSDPlay + 1;
                if (!TextUtils.isEmpty(rf)) {
                    ABLogUtil.LOGI("RecordPlay", "startRecordPlay", false);
                    if (binding.vpPlayerCamera.getPlayerController().getConnectStatus() == 2) {

                        binding.vpPlayerCamera.getPlayerController().disconnect(false).N(AndroidSchedulers.mainThread()).X(integer -> {

                            ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + integer, false);
                            showItemPlayIcon(false);
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            startRecordPlay(MessageItemBean.getMetadata().getRf(), MessageItemBean.getId());
                        });


                    } else {
                        startRecordPlay(rf, recordId);
                    }

                } else {
                    ABLogUtil.LOGI("JNIErrorCode", mCurrentPositionSDPlay + "不能播", false);

                    ABLogUtil.LOGI("RecordPlay", "startRecordPlay+autoPlayNextVideo", false);
                    autoPlayNextVideo();
                }
            }
        }


    }

    private void aiSelectedMark(String content) {
        if (getString(R.string.ai_chose_all).equals("All person")) {
            binding.tvPerson.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            binding.tvPerson.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }
        if (content.isEmpty()) {
            binding.tvPerson.setText(getString(R.string.ai_chose_all));
        } else {
            binding.tvPerson.setText(content);
        }

    }


    private void changeDateView(int index) {

        if (index < 0) {
            return;
        }
        MessageItemBean MessageItemBean = mMainCloudAdapter.getData().get(index);
        if (MessageItemBean == null)
            return;
        long time = MessageItemBean.getTriggeredDate();
        String time2 = ABTimeUtil.getDateToString(time, "MM-dd");
        String month = ABTimeUtil.string2String(time2, "MM-dd", "MM");
        String day = ABTimeUtil.string2String(time2, "MM-dd", "dd");
        selectDate = ABTimeUtil.getDateToString(time, "yyyy-MM-dd HH:mm:ss");
        binding.tvDate.setText(getMonth(Integer.parseInt(month), Integer.parseInt(day)));
        ABLogUtil.LOGI("rvCameraCloud", "time=" + time2, false);
    }

    private void changeSelectToGetMessage(int listType) {
        switch (listType) {
            case 0:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", mCurrentTime, null, selectLabels);
                break;
            case 1:
            case 2:
            case 3:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", mCurrentTime, mSelectedType, selectLabels);
                break;
            default:
                break;
        }
    }

    private void changeSelectedType(int listType, boolean needTips) {
        viewModel.PAGE = 1;

        switch (listType) {
            case 0:
                mSelectedType = "";
                selectedListType = 0;
                binding.tvChoseAll.setTextColor(getResources().getColor(R.color.setting_update_title_color));
                binding.tvChoseMove.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseCall.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseFence.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvMenu.setText(getString(R.string.all));

                break;
            case 1:
                mSelectedType = "2";
                selectedListType = 1;
                binding.tvChoseAll.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseMove.setTextColor(getResources().getColor(R.color.setting_update_title_color));
                binding.tvChoseCall.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseFence.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvMenu.setText(getString(R.string.motion));
                break;
            case 2:
                mSelectedType = "6";
                selectedListType = 2;
                binding.tvChoseAll.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseMove.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseCall.setTextColor(getResources().getColor(R.color.setting_update_title_color));
                binding.tvChoseFence.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvMenu.setText(getString(R.string.chose_call));

                break;
            case 3:
                mSelectedType = "30";
                selectedListType = 3;
                binding.tvChoseAll.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseMove.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseCall.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseFence.setTextColor(getResources().getColor(R.color.setting_update_title_color));
                binding.tvMenu.setText(getString(R.string.chose_fence));

                break;
            default:
                break;
        }
        if (needTips) {
            if (isFromRefresh) {
                isFromRefresh = false;
            } else {
                showLoarding();
            }
            changeSelectState(0);
        }
    }

    private void changeSelectState(int isVisibal) {
        if (isVisibal == 0) {
            binding.ivSelectType.setSelected(false);
            binding.rlDateChoseType.setVisibility(View.GONE);
            binding.tvMenu.setTextColor(getResources().getColor(R.color.colorBlack));
        } else {
            binding.ivSelectType.setSelected(true);
            binding.rlDateChoseType.setVisibility(View.VISIBLE);
            binding.tvMenu.setTextColor(getResources().getColor(R.color.setting_update_title_color));

        }
    }


}
