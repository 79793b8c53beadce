/*
 * Hosts a live camera preview under an editable fence overlay. The fence view reports its undo
 * history through newStepList and updatePosition, and the return and go buttons ask it to move
 * within that history. saveFence subscribes a topic listener before sending, so the device's reply
 * decides whether the screen closes. itemConnectAndStart builds the connect-and-play chain whose
 * result ElectronicFenceItemHolder turns into a hidden or error panel, and onDestroy undoes each
 * subscription and stops live play.
 */
package com.ixretro.abegal.main.ui.fence;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainActivityElectronicFenceBinding;
import com.ixretro.abegal.main.widget.fence.FencePointCoordinatesBean;
import com.ixretro.abegal.main.widget.fence.FenceStepInterface;
import com.ixretro.abegal.main.widget.fence.ReturnOrGoBean;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.setting.SocketFieldHelp;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.socket.SocketManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 电子围栏：在实时画面上拖动多边形（三到六边形，可撤销/重做），完成后把各点相对画面宽高的坐标
 * "x,y;x,y;..." 作为设备设置 data_rg 发给设备；设备回复成功后刷新设备列表并关闭。
 */
@Route(path = "/main/ElectronicFenceActivity")
public class ElectronicFenceActivity extends LibBindingActivity<MainActivityElectronicFenceBinding, LibViewModel> implements FenceStepInterface {

    private static final String TAG = ElectronicFenceActivity.class.getSimpleName();

    /**
     * ARouter fills these fields from the launch extras in onCreate, each keyed by its field name;
     * until then every string is null.
     */
    @Autowired
    public String Cs_did;
    @Autowired
    public String UserId;
    @Autowired
    public String InitStr;
    @Autowired
    public String DEVICETOKEN;
    @Autowired
    public String Baby_FenceCoordinates;
    @Autowired
    public String DEVICEID;
    @Autowired
    public int SWRG = -1;

    /**
     * Undo history supplied by the fence view; mStepPosition is the current index in it and
     * changes only when the fence view calls updatePosition.
     */
    private List<ReturnOrGoBean> mSteps;
    private int mStepPosition;
    private ABLoadingDialog mLoading;
    private Disposable mCommandDisposable;
    /**
     * Created on the first save and reused, so repeated saves never subscribe a second listener;
     * removed in onDestroy.
     */
    private SocketManager.TopicListener mTopicListener;

    private final ABPlayer.OnEventCallBackListener mOnEventCallBackListener = (handle, msg, value, kbps) -> {
        // Player event 1 hides the error panel; the change is posted to the UI thread because
        // views may only be touched there.
        if (msg == 1) {
            runOnUiThread(() -> binding.clErrorPanel.setVisibility(View.GONE));
        }
    };

    @Override
    public int initContextLayout() {
        return R.layout.main_activity_electronic_fence;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fields above are read in the lines that follow.
        ARouter.getInstance().inject(this);
        binding.vpFencePlayerCamera.setPlayerControllerParams(0, Cs_did, UserId, InitStr);
        binding.vpFencePlayerCamera.buildPlayerController();
        binding.abFenceView.setFenceStepListener(this);
        binding.abFenceView.setCanEdit(true);
        // A null or empty coordinate string starts an empty fence; otherwise the saved fence is
        // drawn for editing.
        if (TextUtils.isEmpty(Baby_FenceCoordinates)) {
            binding.abFenceView.setBabyFenceNull();
        } else {
            binding.abFenceView.setBabyFenceCoordinates(Baby_FenceCoordinates);
        }
        binding.ivBack.setOnClickListener(this);
        binding.ivFenceClose.setOnClickListener(this);
        binding.ivFenceComplete.setOnClickListener(this);
        binding.ivFenceReturn.setOnClickListener(this);
        binding.ivFenceGo.setOnClickListener(this);
        binding.ivTriangle.setOnClickListener(this);
        binding.ivQuadrilateral.setOnClickListener(this);
        binding.ivPentagon.setOnClickListener(this);
        binding.ivHexagon.setOnClickListener(this);
        binding.ivFenceCameraPlay.setOnClickListener(new ConnectStartActivityListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back || id == R.id.iv_fence_close) {
            finish();
        } else if (id == R.id.iv_fence_complete) {
            saveFence();
        } else if (id == R.id.iv_fence_return) {
            // Undo and redo ask the fence view for a step only when one exists on that side: with
            // 4 steps, position 0 has nothing before it and position 3 nothing after it.
            if (mSteps != null && mStepPosition > 0) {
                binding.abFenceView.stepReturnOrGo(-1, mStepPosition - 1, null);
            }
        } else if (id == R.id.iv_fence_go) {
            if (mSteps != null && mStepPosition < mSteps.size() - 1) {
                binding.abFenceView.stepReturnOrGo(-1, mStepPosition + 1, null);
            }
        } else if (id == R.id.iv_triangle) {
            binding.abFenceView.changeMode(3, true);
        } else if (id == R.id.iv_quadrilateral) {
            binding.abFenceView.changeMode(4, true);
        } else if (id == R.id.iv_pentagon) {
            binding.abFenceView.changeMode(5, true);
        } else if (id == R.id.iv_hexagon) {
            binding.abFenceView.changeMode(6, true);
        }
    }

    @Override
    public void newStepList(List<ReturnOrGoBean> returnOrGoBeanList) {
        mSteps = returnOrGoBeanList;
    }

    @Override
    public void updatePosition(int position) {
        mStepPosition = position;
        // With 4 steps and position 3, return is enabled and go disabled; a null list keeps go
        // disabled.
        binding.ivFenceReturn.setEnabled(position > 0);
        binding.ivFenceGo.setEnabled(mSteps != null && position < mSteps.size() - 1);
    }

    /**
     * 围栏各点相对画面的坐标，格式与 ABFenceView.getFencePointCoordinatesBeans 读的一样
     */
    String fenceCoordinates() {
        StringBuilder builder = new StringBuilder();
        float width = binding.abFenceView.getWidth();
        float height = binding.abFenceView.getHeight();
        for (FencePointCoordinatesBean point : binding.abFenceView.getCoordinatesBeanList()) {
            if (builder.length() > 0) {
                builder.append(';');
            }
            // Each point is divided by the view size and written with four decimals and Locale.US,
            // so the decimal separator is always a dot: points (250,100) and (750,200) on a
            // 1000×500 view give "0.2500,0.2000;0.7500,0.4000".
            builder.append(String.format(Locale.US, "%.4f,%.4f", point.getPointX() / width, point.getPointY() / height));
        }
        return builder.toString();
    }

    private void saveFence() {
        // A fence the view flags as wrong, or one with no points, is rejected with a toast and
        // nothing is sent.
        if (binding.abFenceView.graphicsIsWrong || binding.abFenceView.getCoordinatesBeanList().isEmpty()) {
            CustomToast.showToastRes(R.string.mainA_fence_wrong);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(SocketFieldHelp.DATA_RG, fenceCoordinates());
        // The listener is subscribed before the command goes out, so a reply that arrives right
        // after sending is not missed.
        registerSocketListener();
        if (mLoading == null) {
            mLoading = new ABLoadingDialog(true);
        }
        // The dialog is reused and shown only when not already added, so a second tap while
        // waiting does not show it twice.
        if (!mLoading.isAdded()) {
            mLoading.show(getSupportFragmentManager(), TAG);
        }
        // The dialog closes as soon as the send emits or fails; the device's own verdict arrives
        // later on the topic listener.
        mCommandDisposable = SocketManager.getInstance().sendDeviceCommand(DEVICETOKEN, ABCommandWrapper.getInstance().obtainCommandToken(), new Gson().toJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> dismissLoading(), throwable -> {
                    ABLogUtil.LOGE(TAG, "命令发送失败" + throwable, false, true);
                    dismissLoading();
                });
    }

    private void registerSocketListener() {
        if (mTopicListener != null) {
            return;
        }
        mTopicListener = new SocketManager.TopicListener() {
            @Override
            public void onTopicNextListener(String payload) {
                // Only payloads that mention the DATA_RG key are treated as the reply to a fence
                // save; everything else on the topic is ignored.
                if (!payload.contains(SocketFieldHelp.DATA_RG)) {
                    return;
                }
                // Dismissed before parsing, so even a malformed reply clears the dialog.
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    // Status 0 refreshes the device list through the service ARouter provides and
                    // finishes with RESULT_OK; any other status shows the reply's msg, empty when
                    // absent. A missing status makes getInt throw, which is only logged and leaves
                    // the screen open.
                    if (jsonObject.getInt("status") == 0) {
                        ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CustomToast.showErrorToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    ABLogUtil.LOGE(TAG, "onTopicNextListener " + e.getMessage(), false, true);
                }
            }

            @Override
            public void onTopicErrorListener() {
                // A topic error only clears the dialog; the screen stays open for another try.
                dismissLoading();
            }
        };
        SocketManager.getInstance().subscribeListener(mTopicListener);
    }

    private void dismissLoading() {
        // Also cancels a send still in flight; this runs from several paths, and disposing again
        // has no effect.
        if (mCommandDisposable != null) {
            mCommandDisposable.dispose();
        }
        if (mLoading != null && mLoading.isAdded()) {
            // dismissAllowingStateLoss does not throw when this runs after the activity state has
            // been saved, as it can from onDestroy or a late reply.
            mLoading.dismissAllowingStateLoss();
        }
    }

    void showPlayerLoading(String text) {
        binding.ivFenceCameraPlay.setVisibility(View.GONE);
        binding.clErrorPanel.setVisibility(View.VISIBLE);
        binding.ivPlayerErrorLoading.setVisibility(View.VISIBLE);
        binding.tvPlayerErrorLoading.setVisibility(View.VISIBLE);
        binding.tvPlayerErrorLoading.setText(text);
        binding.tvPlayerError.setVisibility(View.GONE);
        binding.tvPlayerError2Refresh.setVisibility(View.GONE);
    }

    void showPlayerError(String error, String retry, View.OnClickListener listener) {
        binding.clErrorPanel.setVisibility(View.VISIBLE);
        binding.ivPlayerErrorLoading.setVisibility(View.GONE);
        binding.tvPlayerErrorLoading.setVisibility(View.GONE);
        binding.tvPlayerError.setVisibility(View.VISIBLE);
        binding.tvPlayerError.setText(error);
        binding.tvPlayerError2Refresh.setVisibility(View.VISIBLE);
        binding.tvPlayerError2Refresh.setText(retry);
        binding.tvPlayerError2Refresh.setOnClickListener(listener);
    }

    void itemConnectAndStart() {
        ABPlayerController playerController = binding.vpFencePlayerCamera.getPlayerController();
        Observable<Integer> observable;
        // For connect status 0, 1 or 3 the current session is disposed and disconnected before
        // connecting again; any other status connects directly, and the steps after observeOn run
        // on the io scheduler.
        if (playerController.getConnectStatus() == 0 || playerController.getConnectStatus() == 1 || playerController.getConnectStatus() == 3) {
            playerController.dispose();
            observable = playerController.disconnect().observeOn(Schedulers.io()).flatMap(integer -> playerController.connect());
        } else {
            observable = playerController.connect().observeOn(Schedulers.io());
        }
        observable.flatMap(integer -> {
                    // A connect result of 0 starts live play, attaching the JNI surface first when
                    // live play is not running; any other result becomes an Error whose message is
                    // the code as text, such as "-53", which onError parses back.
                    if (integer == 0) {
                        if (!playerController.isLiveStart()) {
                            binding.vpFencePlayerCamera.setJNISurface();
                        }
                        return playerController.startLivePlay();
                    }
                    return Observable.<Integer>error(new Error(String.valueOf(integer)));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ElectronicFenceItemHolder(this));
    }

    @Override
    protected void onDestroy() {
        // Teardown undoes each subscription this screen made: player events, the topic listener,
        // and any pending send with its dialog.
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        if (mTopicListener != null) {
            SocketManager.getInstance().unSubscribeListener(mTopicListener);
        }
        dismissLoading();
        // The controller is looked up by Cs_did and live play is stopped on the io scheduler; the
        // empty consumers keep a stop failure away from RxJava's global error handler.
        ABPlayerController playerController = ABPlayer.getABPlayerController(Cs_did);
        if (playerController != null && playerController.isLiveStart()) {
            playerController.stopLivePlay().subscribeOn(Schedulers.io()).subscribe(i -> { }, e -> { });
        }
        super.onDestroy();
    }

    /**
     * 连接并开始预览的结果：失败时按错误码给出重试
     */
    static class ElectronicFenceItemHolder implements Observer<Integer> {
        final ElectronicFenceActivity this$0;

        ElectronicFenceItemHolder(ElectronicFenceActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Registers the player event listener once the chain is subscribed and keeps the
            // subscription in the activity's mDisposable.
            ABPlayer.subscribeListener(this$0.mOnEventCallBackListener);
            this$0.mDisposable = d;
        }

        @Override
        public void onNext(Integer code) {
            this$0.binding.clErrorPanel.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable e) {
            int errCode;
            try {
                // A message that is null or not a number, as from a failure other than the Error
                // built in itemConnectAndStart, gives 0 and the generic error text.
                errCode = Integer.parseInt(e.getMessage());
            } catch (NumberFormatException ex) {
                errCode = 0;
            }
            ABLogUtil.LOGE(TAG, "connect onError " + e.getMessage(), false, true);
            // Codes -53 and -17 both show main_p2p_busy, each with its own retry listener; every
            // other code shows main_p2p_error.
            if (errCode == -53) {
                this$0.showPlayerError(this$0.getString(R.string.main_p2p_busy), this$0.getString(R.string.main_reconnect), new ConnectStartTapListener(this));
            } else if (errCode == -17) {
                this$0.showPlayerError(this$0.getString(R.string.main_p2p_busy), this$0.getString(R.string.main_reconnect), new ConnectStartClickListener(this));
            } else {
                this$0.showPlayerError(this$0.getString(R.string.main_p2p_error), this$0.getString(R.string.main_reconnect), new ConnectStartRetryListener(this));
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
