/*
 * Wraps one native player context for a single device, identified by its DID, and exposes
 * connecting, live viewing, two-way audio, recorded playback, local recording, snapshots and
 * record queries as RxJava Observables that run on the io scheduler. The native handle
 * mPlayerHandler and the code mConnectStatus are shared state. The status is -1 before any
 * context, 0 after one is created or a link fails, 1 while connecting, 2 once connect and login
 * succeed, 3 after disconnect and 4 after the context is destroyed. Callers must connect first,
 * because every start method fails with -5 unless the status is 2. Most Observable bodies run
 * under one fair lock, and most subscriptions are collected so that dispose() can cancel them
 * together.
 */
package com.ixretro.abegal.abplayer.jni;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.Surface;

import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABStringUtil;
import com.ixretro.database.data.local.tfcard.TFFileMonthResultBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps a flag for each feature, so stop and disconnect calls only reach native code for features
 * this object started.
 */
public class ABPlayerController {
    /**
     * Set only after a successful native intercom start, and cleared before its stop;
     * sendIntercomData checks it before forwarding audio.
     */
    private boolean mIsIntercomStart;
    /**
     * Live-view flag; snapVideoImage requires it, and startLocalRec requires either it or the
     * recorded-playback flag.
     */
    private boolean mIsLiveStart;
    private boolean mIsRecordPlay;
    /**
     * Recorded-playback flag; when it is already set, startRecordPlay stops the running playback
     * before starting a new one.
     */
    private boolean mIsRecordStart;
    /**
     * Native context handle from ABPlayer.contextCreate; 0 means there is no context, and every
     * native path checks it first. disconnect(true) destroys the context and resets this to 0.
     */
    private long    mPlayerHandler;
    private PlayerListener mPlayerListener;
    private final String     TAG = ABPlayerController.class.getName();
    /**
     * Fair lock, so queued operations get it in arrival order. Each locked Observable body unlocks
     * on every return path, so any new early return must unlock too.
     */
    private       Lock       mLock                 = new ReentrantLock(true);
    /**
     * Disposables of subscribed Observables, added in doOnSubscribe and cancelled together by
     * dispose().
     */
    private HashSet<Disposable> mDisposables          = new HashSet<>();
    /**
     * Connection hint for native connect and wake-up; it is passed only when it contains a colon,
     * and null is passed otherwise.
     */
    private String       mInitStr;
    private String       mDID;
    private String       mUserToken;
    private int          mDevType;
    /**
     * Connection state code; it starts at -1 so the first connect or wakeUp creates the native
     * context.
     */
    private int          mConnectStatus;
    private boolean mIsLocalRecStart;

    /**
     * Callback notified after a snapshot has been turned into a bitmap and saved.
     */
    public interface PlayerListener{
                void onSnapSuccess();
    }


    /**
     * Only stores the parameters; no native context exists until connect() or wakeUp() sees status
     * -1. Registering with ABPlayer by DID lets the static native layer find this controller.
     */
    public ABPlayerController(int devType , String DID, String userToken , String initStr) {
        mInitStr     = initStr;
        mDID         = DID;
        mUserToken   = userToken;
        mDevType     = devType;
        mConnectStatus = -1;

        ABLogUtil.LOGI("ABPlayerController", "mDID=" + mDID + "mUserToken=" + (mUserToken == null ? "null" : "***") + "mDID=" + mDID+ "mDevType=" + mDevType+ "mInitStr=" + mInitStr, false);
        ABPlayer.setABPlayerController(mDID, this);
    }


    /**
     * Allocates a fresh native context for the device type, sets status 0 and registers this
     * controller again, which matters after disconnect(true) has removed it from ABPlayer.
     */
    private void create(){
        mPlayerHandler = ABPlayer.contextCreate(mDevType);
        mConnectStatus = 0;
        ABPlayer.setABPlayerController(mDID, this);
    }

    /**
     * The three emitter helpers drop events once the subscriber has disposed, so a native result
     * that arrives after cancellation is not delivered. Errors carry the numeric code as the
     * Throwable message; for example, -5 becomes "-5".
     */
    private void onNext(ObservableEmitter<Integer> e, int errcode) {
        if(!e.isDisposed()) {
            e.onNext(errcode);
        }
    }

    private void onError(ObservableEmitter<Integer> e, Throwable throwable) {
        if(!e.isDisposed()) {
            e.onError(throwable);
        }
    }

    private void onComplete(ObservableEmitter<Integer> e) {
        if(!e.isDisposed()) {
            e.onComplete();
        }
    }


    /**
     * Emits 0 once the device is connected and logged in, or fails with a numeric code. Each
     * failed attempt is re-run by retryUntil below, which repeats the whole body, including the
     * lock and the state checks.
     */
    public Observable<Integer> connect(){
     return Observable.<Integer>create(e -> {
    mLock.lock();
    // Status -1 or 4 means there is no usable context, so one is created before the parameters are
    // checked.
    if (mConnectStatus == -1 || mConnectStatus == 4) {
        create();
    }
    // A missing handle, DID or token fails with -5; when the handle is 0, the retry check below
    // gives up at once.
    if(mPlayerHandler == 0 || mDID== null || mUserToken== null){
        onError(e, new Throwable(String.valueOf(-5)));
        ABLogUtil.LOGE(TAG, "connect onNext ERROR_P2P_INVALID_PARAMETER mPlayerHandler : " + mPlayerHandler +
                " , mDID : " + mDID + " , mUserToken : " + (mUserToken == null ? "null" : "***"), false, false);
        mLock.unlock();
        return;
    }
    // Another attempt is still connecting, so this fails with -2. The retry check does not exclude
    // status 1, so this error is retried after 500 ms.
    if(mConnectStatus == 1){
        onError(e, new Throwable(String.valueOf(-2)));
        ABLogUtil.LOGE(TAG, "connect onNext -- CONNECT_STATE_CONNECTING", false, false);
        mLock.unlock();
        return;
    }
    if(mConnectStatus == 2){
        // Already connected: waits 500 ms and reads the status again. If it is still 2, reports 0
        // without touching the native link; otherwise it falls through to a fresh connect.
        SystemClock.sleep(500);
        ABLogUtil.LOGE(TAG, "connect onNext  mConnectStatus : CONNECT_STATE_CONNECTED 1111", false, false);

        //二次校验
        if(mConnectStatus == 2){
            onNext(e, 0);
            ABLogUtil.LOGE(TAG, "connect onNext  mConnectStatus : CONNECT_STATE_CONNECTED 2222", false, false);
            mLock.unlock();
            return;
        }
    }
    ABLogUtil.LOGI(TAG, "connect CONNECT_STATE_CONNECTING   " + mInitStr, false);
    int ret;

    // A subscriber that disposed while waiting for the lock gets no native call and no event; the
    // lock is still released at the end.
    if (!e.isDisposed()) {
        mConnectStatus = 1;
        ABLogUtil.LOGI(TAG, "connect start", false);
        // The init string is passed trimmed only when it is non-null and contains ':'. For
        // example, " x:1 " is sent as "x:1", while "abc" sends null.
        ret = ABPlayer.deviceConnect(mPlayerHandler, mInitStr != null && (mInitStr != "" && -1 != mInitStr.indexOf(":"))?mInitStr.trim():null, mDID);

        if (ret == 0) {
            // Login runs only if the subscriber is still there. A connect that succeeds after
            // disposal is torn down instead, and the status returns to 0 with nothing emitted.
            if (3 != mConnectStatus && !e.isDisposed()) {
                ABLogUtil.LOGI(TAG, "userLogin start : " + (mUserToken == null ? "null" : "***"), false);
                ret = ABPlayer.userLogin(mPlayerHandler, mUserToken);
                // A failed login closes the link and resets the status to 0, so the next attempt
                // starts again from a plain connect.
                if (ret != 0) {
                    ABPlayer.deviceDisConnect(mPlayerHandler);
                    mConnectStatus = 0;
                    onError(e, new Throwable(String.valueOf(ret)));
                } else {
                    // Status 2 is the precondition that every start and query method checks.
                    mConnectStatus = 2;
                    onNext(e, ret);
                }
            } else if (3 != mConnectStatus) {
                ABPlayer.deviceDisConnect(mPlayerHandler);
                mConnectStatus = 0;
            }
        } else {
            // A failed connect reports the native code and resets the status to 0; status 0 keeps
            // retryUntil willing to retry.
            if (!e.isDisposed()){
                onError(e, new Throwable(String.valueOf(ret)));
            }
            mConnectStatus = 0;
        }
    }
    mLock.unlock();
}).subscribeOn(Schedulers.io())
        .retryUntil(new BooleanSupplier() {
                    // Counts failures for this returned Observable. It is a field of one supplier
                    // instance, so subscribing to the same Observable again keeps the count.
                    int retryCount;
        
                    @Override
                    public boolean getAsBoolean() throws Exception {
                            // Called after each error; returning false resubscribes after a 500 ms
                            // pause. Counts 1 and 2 are below 3 and retry, but count 3 passes the
                            // error on, so at most three attempts run. A status of 2, 3 or 4, or a
                            // handle of 0, ends retries at once.
                            retryCount++;
        
                            if(retryCount < 3 && mPlayerHandler != 0 &&
                            mConnectStatus != 2 &&
                            mConnectStatus != 3 &&
                            mConnectStatus != 4 ){
                                    SystemClock.sleep(500);
                                    ABLogUtil.LOGI(TAG, " retryutil return false", false);
                                    return false;
                        }else{
                                    ABLogUtil.LOGE(TAG, " retryutil return true", false, false);
                                    return true;
                            }
                    }
                })
                .doOnSubscribe(disposable -> {
                    // Tracked so that dispose() can cancel a connect in progress, including its
                    // pending retries.
                    mDisposables.add(disposable);
                });
        }



        /**
         * Stops every feature this object started, closes the link and sets status 3 but keeps the
         * native context. Because 3 is neither -1 nor 4, a later connect reuses the same handle
         * without create(). Always emits 0, even with no context, and never completes.
         */
        public Observable<Integer> disconnect() {
            return Observable.<Integer>create(e -> {
                ABLogUtil.LOGI(TAG, "disconnect start 111111111 ", false);
                mLock.lock();
                ABLogUtil.LOGI(TAG, "disconnect start 222222222 ", false);
                if (mPlayerHandler == 0) {
                        onNext(e, 0);
                        ABLogUtil.LOGE(TAG, "disconnect mPlayerHandler == 0", false, false);
                        mLock.unlock();
                        return;
                    }
                    // Features are stopped before deviceDisConnect, and each flag is cleared so
                    // later stop calls become no-ops.
                    if (mIsLocalRecStart){
                        ABPlayer.stopLocalRec(mPlayerHandler);
                        mIsLocalRecStart = false;
                        ABLogUtil.LOGI(TAG, "disconnect start  , stopLocalRec !!", false);
                    }
                    if (mIsRecordStart){
                        ABPlayer.stopRecordPlay(mPlayerHandler);
                        mIsRecordStart = false;
                        ABLogUtil.LOGI(TAG, "disconnect start  , stopRecordPlay !!", false);
                    }
                    if (mIsIntercomStart){
                        ABPlayer.stopIntercom(mPlayerHandler);
                        mIsIntercomStart = false;
                        ABLogUtil.LOGI(TAG, "disconnect start  , stopIntercom !!", false);
                    }
                    if (mIsLiveStart){
                        ABPlayer.stopLivePlay(mPlayerHandler);
                        mIsLiveStart = false;
                        ABLogUtil.LOGI(TAG, "disconnect start  , stopLivePlay !!", false);
                    }
                // The native disconnect result is only logged; the subscriber always receives 0.
                int ret = ABPlayer.deviceDisConnect(mPlayerHandler);
                ABLogUtil.LOGI(TAG, "ABPlayer disconnect ret : " +ret, false);
                mConnectStatus              = 3;
                onNext(e, 0);
                mLock.unlock();
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        mDisposables.add(disposable);
                    });
        }

        /**
         * Cancels every tracked subscription and empties the set; subscriptions made later are
         * tracked again. Work already done in native code is not undone; disposal only suppresses
         * later events and skips the steps guarded by isDisposed.
         */
        public void dispose() {
            for (Disposable mDisposable : mDisposables) {
                mDisposable.dispose();
            }
            mDisposables.clear();
            ABLogUtil.LOGI(TAG, " dispose ", false);
        }

    /**
     * Requires a context and status 2, or it fails with -5. Starting again while live view is on
     * emits 0 with no native call. If the native start fails, the flag stays false and the code
     * becomes the error.
     */
    public Observable<Integer> startLivePlay() {
        return Observable.<Integer>create(e -> {
            mLock.lock();
            if (mPlayerHandler == 0 ||
                    mConnectStatus != 2) {
                onError(e, new Throwable(String.valueOf(-5)));
                ABLogUtil.LOGE(TAG, "startLivePlay onNext ERROR_P2P_INVALID_PARAMETER", false, false);
                mLock.unlock();
                return;
            }
            if (mIsLiveStart) {
                onNext(e, 0);
                ABLogUtil.LOGE(TAG, "startLivePlay onNext mIsLiveStart : true", false, false);
                mIsLiveStart = true;
                mLock.unlock();
                return;
            }
            ABLogUtil.LOGI(TAG, "startLivePlay start", false);
            int ret = ABPlayer.startLivePlay(mPlayerHandler);
                if (ret == 0) {
                    //开启成功
                    mIsLiveStart = true;
                    onNext(e, ret);
                } else {
                    //监控启动失败
                    mIsLiveStart = false;
                    onError(e, new Throwable(String.valueOf(ret)));
                }
                ABLogUtil.LOGI(TAG, "startLivePlay end ret : " + ret, false);
                mLock.unlock();
            }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });
        }


    /**
     * The flag is cleared before the native stop, so it ends false even if the stop fails, and the
     * native result is emitted as a value, not as an error. When live view is off or the status is
     * not 2, this just emits 0. Only a missing context gives -5.
     */
    public Observable<Integer> stopLivePlay(){
            return Observable.<Integer>create(e -> {
                mLock.lock();
                if (mPlayerHandler != 0) {
                    int ret;
                    if (mIsLiveStart && mConnectStatus == 2) {
                        ABLogUtil.LOGI(TAG, "stopLivePlay start", false);
                        mIsLiveStart = false;
                        ret = ABPlayer.stopLivePlay(mPlayerHandler);
                        onNext(e, ret);
                        ABLogUtil.LOGI(TAG, "stopLivePlay end ret : " + ret, false);
                        mLock.unlock();
                    } else {
                        onNext(e, 0);
                        ABLogUtil.LOGE(TAG, "stopLivePlay onNext mIsLiveStart : false", false, false);
                        mIsLiveStart = false;
                        mLock.unlock();
                    }
                } else {
                    onError(e, new Throwable(String.valueOf(-5)));
                    ABLogUtil.LOGE(TAG, "stopLivePlay onNext ERROR_P2P_INVALID_PARAMETER", false, false);
                    mLock.unlock();
                }
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        mDisposables.add(disposable);
                    });
        }

    /**
     * Read without the lock, so it may show the state in the middle of an operation that is still
     * running.
     */
    public int getConnectStatus() {
        return mConnectStatus;
    }

    public String getDID() {
        return mDID;
    }

    public String getInitStr() {
        return mInitStr;
    }

    public long getPlayerHandler() {
        return mPlayerHandler;
    }


    /**
     * Same pattern as startLivePlay, for two-way audio: -5 unless connected, 0 with no native call
     * if already started, and otherwise the native code decides both the flag and the event.
     */
    public Observable<Integer> startIntercom() {
        return Observable.<Integer>create(e -> {
            mLock.lock();
            if (mPlayerHandler == 0 ||
                    mConnectStatus != 2) {
                onError(e, new Throwable(String.valueOf(-5)));
                ABLogUtil.LOGE(TAG, "startIntercom onNext ERROR_P2P_INVALID_PARAMETER", false, false);
                mLock.unlock();
                return;
            }
            if (mIsIntercomStart) {
                onNext(e, 0);
                ABLogUtil.LOGE(TAG, "startIntercom onNext mIsIntercomStart ： true", false, false);
                mIsIntercomStart = true;
                mLock.unlock();
                return;
            }
            ABLogUtil.LOGI(TAG, "startIntercom start", false);
            int ret = ABPlayer.startIntercom(mPlayerHandler);
            if (ret == 0) {
                mIsIntercomStart = true;
                onNext(e, ret);
            } else {
                mIsIntercomStart = false;
                onError(e, new Throwable(String.valueOf(ret)));
            }
            mLock.unlock();
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });
    }


    /**
     * Unlike stopLivePlay, this fails with -5 when the status is not 2 and leaves the flag
     * unchanged on a dropped link; disconnect clears it instead. When intercom is off it emits 0.
     */
    public Observable<Integer> stopIntercom() {
        return Observable.<Integer>create(e -> {
            mLock.lock();
            if (mPlayerHandler == 0 ||
                    mConnectStatus != 2) {
                onError(e, new Throwable(String.valueOf(-5)));
                ABLogUtil.LOGE(TAG, "stopIntercom onNext", false, false);
                mLock.unlock();
                return;
            }
            if (!mIsIntercomStart) {
                onNext(e, 0);
                ABLogUtil.LOGE(TAG, "stopIntercom onNext mIsIntercomStart : false", false, false);
                mIsIntercomStart = false;
                mLock.unlock();
                return;
            }
            ABLogUtil.LOGI(TAG, "stopIntercom start", false);
            mIsIntercomStart = false;
            int ret = ABPlayer.stopIntercom(mPlayerHandler);
            onNext(e, ret);
            mLock.unlock();
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });
    }


    /**
     * Synchronous and takes no lock. Returns 0 without sending when intercom is off, the status is
     * not 2 or there is no context; otherwise returns the native send's result.
     */
    public int sendIntercomData(byte[] data) {
        int ret = 0;
        if (mPlayerHandler != 0 && mIsIntercomStart &&
                mConnectStatus == 2) {
            ret = ABPlayer.sendIntercomData(mPlayerHandler, data);
        }
        return ret;
    }

    /**
     * Never fails: every path emits 0, whether or not a snapshot was taken. A frame is grabbed
     * only while live view runs on a connected link. The frame becomes a bitmap and is saved per
     * DID, and the listener is told only when the bitmap was built.
     */
    public Observable<Integer> snapVideoImage()
    {
        return Observable.<Integer>create(e -> {
            mLock.lock();
            if (mPlayerHandler == 0 ) {
                onNext(e, 0);
                ABLogUtil.LOGE(TAG, "snapVideoImage onNext ERROR_P2P_INVALID_PARAMETER", false, false);
                mLock.unlock();
                return;
            }
            if( !mIsLiveStart || mConnectStatus != 2){
                onNext(e, 0);
                ABLogUtil.LOGE(TAG, "snapVideoImage onNext mIsLiveStart : false", false, false);
                mLock.unlock();
                return;
            }
            ABLogUtil.LOGI(TAG, "start snapVideoImage", false);
            // The native snap returns raw pixels; null means there was no frame, and it is
            // reported as 0 just like success.
            byte[] mSnapData = ABPlayer.snap(mPlayerHandler);

            ABLogUtil.LOGI(TAG, "end snapVideoImage", false);
            if (mSnapData != null) {
                Bitmap bitmap = Bytes2Bmp(mSnapData);
                if (bitmap != null){
                    // The saved path is only logged; callers learn of success through
                    // onSnapSuccess.
                    String snapSavePath = ABFileUtil.saveVideoLastSnap(bitmap , mDID);
                    ABLogUtil.LOGI(TAG, " snapSavePath ： " + snapSavePath, false);
                        if(this.mPlayerListener != null){
                            this.mPlayerListener.onSnapSuccess();
                        }
                            onNext(e, 0);

                    mLock.unlock();
                }else{
                    onNext(e, 0);

                    mLock.unlock();
                }
            }else{
                onNext(e, 0);

                mLock.unlock();
            }

        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });
    }

    public boolean isLiveStart() {
        return mIsLiveStart;
    }

    public boolean isIntercomStart() {
        return mIsIntercomStart;
    }

    /**
     * hour and min go to the native call as given. A running playback is stopped first and its
     * result is only logged. The flag is then set from the new start's result, so a failed restart
     * leaves it false.
     */
    public Observable<Integer> startRecordPlay(String hour , String min) {
        return Observable.<Integer>create(e -> {
            mLock.lock();

            ABLogUtil.LOGI("RecordPlay", "mPlayerHandler=" + mPlayerHandler + "mConnectStatus=" + mConnectStatus, false);
            if (mPlayerHandler == 0 ||
                    mConnectStatus != 2) {
                onError(e, new Throwable(String.valueOf(-5)));
                ABLogUtil.LOGE(TAG, "startRecordPlay onNext ERROR_P2P_INVALID_PARAMETER", false, false);
                mLock.unlock();
                return;
            }
            if (mIsRecordStart) {
                int ret = ABPlayer.stopRecordPlay(mPlayerHandler);
                ABLogUtil.LOGI(TAG, " Record is start , stopRecordPlay ： " + ret, false);
            }
                ABLogUtil.LOGI(TAG, "startRecordPlay start date ： " + hour + " , time : " + min, false);
                int ret = ABPlayer.startRecordPlay(mPlayerHandler, hour, min);

                if (ret == 0) {
                    mIsRecordStart = true;
                    onNext(e, ret);
                } else {
                    mIsRecordStart = false;
                    onError(e, new Throwable(String.valueOf(ret)));
                }
                mLock.unlock();
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        mDisposables.add(disposable);
                    });
    }

    /**
     * Runs at once and returns nothing; it does nothing unless playback was started and the status
     * is 2.
     */
    public void recordPause() {
        if (mPlayerHandler != 0 && mIsRecordStart &&
                mConnectStatus == 2) {
            ABPlayer.recordPause(mPlayerHandler);
        }
    }

    /**
     * Uses the same guard as recordPause; the two log lines only record the state.
     */
    public void recordReStart() {
    ABLogUtil.LOGI("recordReStart", "recordReStart + mPlayerHandler=" + mPlayerHandler + "mIsRecordStart = " + mIsRecordStart+"mConnectStatus=" + mConnectStatus, false);

    if (mPlayerHandler != 0 && mIsRecordStart &&
                mConnectStatus == 2) {
        ABLogUtil.LOGI("recordReStart", "recordReStart + mPlayerHandler=" + mPlayerHandler, false);
            ABPlayer.recordReStart(mPlayerHandler);
        }
    }

    /**
     * Fails with -5 only when there is no context. When playback is off or the status is not 2,
     * the flag is cleared and 0 is emitted. Otherwise the native stop result is emitted as a
     * value.
     */
    public Observable<Integer> stopRecordPlay() {
        return Observable.<Integer>create(e -> {
            mLock.lock();

            if (mPlayerHandler == 0 ) {
                onError(e, new Throwable(String.valueOf(-5)));
                ABLogUtil.LOGE(TAG, "stopRecordPlay onNext ERROR_P2P_INVALID_PARAMETER", false, false);
                mLock.unlock();
                return;
            }

            if (!mIsRecordStart || mConnectStatus != 2){
                onNext(e, 0);
                ABLogUtil.LOGE(TAG, "stopRecordPlay onNext , mIsRecordStart : false", false, false);
                mIsRecordStart = false;
                mLock.unlock();
                return;
            }
            ABLogUtil.LOGI(TAG, "stopRecordPlay start", false);
            mIsRecordStart = false;
            int ret = ABPlayer.stopRecordPlay(mPlayerHandler);
            onNext(e, ret);
            mLock.unlock();
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        mDisposables.add(disposable);
                    });
    }

    public boolean isIsRecordStart() {
        return mIsRecordStart;
    }

    /**
     * Runs without the lock and needs playback started on a connected link, or it fails with -5.
     * seekTime goes to native code as given. A native 0 is emitted; any other code becomes the
     * error.
     */
    public Observable<Integer> recordSeek(int seekTime){
        return Observable.<Integer>create(e -> {
            if (mPlayerHandler != 0 && mIsRecordStart &&
                    mConnectStatus == 2) {
                int ret = ABPlayer.recordSeek(mPlayerHandler, seekTime);
                if(ret == 0){
                    onNext(e, ret);
                }else{
                    onError(e, new Throwable(String.valueOf(ret)));
                }
                return;
            }
            onError(e, new Throwable(String.valueOf(-5)));
            ABLogUtil.LOGE(TAG, "recordSeek onNext ERROR_P2P_INVALID_PARAMETER", false, false);
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });
    }

    /**
     * The caller's date array is handed to the native call unchanged, and nothing here reads it.
     * Like the other queries, it needs status 2 and takes no lock.
     */
    public Observable<Integer> getRecordYears(byte[] date){
        return Observable.<Integer>create(e -> {
            if (mPlayerHandler != 0 &&
                    mConnectStatus == 2) {
                int ret = ABPlayer.getRecordYears(mPlayerHandler , date);
                if(ret == 0){
                    onNext(e, ret);
                }else{
                    onError(e, new Throwable(String.valueOf(ret)));
                }
                return;
            }
            onError(e, new Throwable(String.valueOf(-5)));
            ABLogUtil.LOGE(TAG, "getRecordYears onNext ERROR_P2P_INVALID_PARAMETER", false, false);
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });
    }

    /**
     * Requests month data with the string "-1" into a buffer of 15 × 4096 = 61,440 bytes. It turns
     * the bytes into a string, parses that as a JSON list with underscore field names, and appends
     * the entries to the caller's tmpListDay before emitting 0. Because it appends, calling it
     * twice with the same list doubles the entries.
     */
    public Observable<Integer> getRecordAllMonths(ArrayList<TFFileMonthResultBean> tmpListDay){
        return Observable.<Integer>create(e -> {
            if (mPlayerHandler != 0 &&
                    mConnectStatus == 2) {
                byte[] date = new byte[15 * 4096];
                Arrays.fill(date, (byte) 0);
                String str = "-1";
                int ret = ABPlayer.getRecordMonths(mPlayerHandler , str , date);
                if(ret == 0){
                    String size = ABStringUtil.byte2String(date);
                    ABLogUtil.LOGI(TAG ,  "size : " + size.length()+  " monthsStr : " + size, false);
                    // The type token supplies the generic list type that Gson needs to build
                    // TFFileMonthResultBean entries.
                    Type type = new TFFileMonthResultListTypeToken(this).getType();
                    ArrayList<TFFileMonthResultBean> list = ABGsonUtil.fromJsonUnderScoreStyle(size, type);
                    ABLogUtil.LOGI(TAG ,  "list size : " + list.size()+  " list : " + list.toString(), false);
                    tmpListDay.addAll(list);
                    onNext(e, ret);
                }else{
                    onError(e, new Throwable(String.valueOf(ret)));
                }
                return;
            }
            onError(e, new Throwable(String.valueOf(-5)));
            ABLogUtil.LOGE(TAG, "getRecordMonths onNext ERROR_P2P_INVALID_PARAMETER", false, false);
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });

    }

    /**
     * Every argument, including fileData, goes straight to the native query. A native 0 is
     * emitted, any other code becomes the error, and a status other than 2 or a missing context
     * gives -5.
     */
    public Observable<Integer> getRecordFiles(String hour ,String min,String fileType,int channel,int streamType,int index,byte[] fileData ) {
        return Observable.<Integer>create(e -> {
                    if (mPlayerHandler != 0 &&
                            mConnectStatus == 2) {
                        int ret = ABPlayer.getRecordFiles(mPlayerHandler, hour, min, fileType, channel, streamType, index, fileData);
                        if(ret == 0){
                            onNext(e, ret);
                        }else{
                            onError(e, new Throwable(String.valueOf(ret)));
                        }
                        return;
                    }
                    onError(e, new Throwable(String.valueOf(-5)));
                    ABLogUtil.LOGE(TAG, "getRecordFiles onNext ERROR_P2P_INVALID_PARAMETER", false, false);
                }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                } );
    }

    public boolean IsRecordPlay() {
        return mIsRecordPlay;
    }

    public void setIsRecordPlay(boolean mIsRecordPlay) {
        this.mIsRecordPlay = mIsRecordPlay;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.mPlayerListener = playerListener;
    }

    public boolean isLocalRecStart() {
        return mIsLocalRecStart;
    }


    /**
     * Recording to filePath needs live view or recorded playback on a link at status 2, or it
     * fails with -5. If already recording, it emits 0. A native stop runs first so that any
     * earlier native recording is closed before the new one starts. If the start fails, the flag
     * stays false.
     */
    public Observable<Integer> startLocalRec(String filePath) {
        return Observable.<Integer>create(e -> {
            mLock.lock();

            if (mPlayerHandler == 0 ||
                    ((!mIsLiveStart) && (!mIsRecordStart)) ||
                    mConnectStatus != 2) {
                onError(e, new Throwable(String.valueOf(-5)));
                ABLogUtil.LOGE(TAG, "startLocalRec onNext", false, false);
                mLock.unlock();
                return;
            }
            if (mIsLocalRecStart) {
                onNext(e, 0);
                ABLogUtil.LOGE(TAG, "startLocalRec onNext mIsLocalRecStart : true", false, false);
                mIsLocalRecStart = true;
                mLock.unlock();
                return;
            }
            //先停止录制再开始录制
            ABPlayer.stopLocalRec(mPlayerHandler);
            int ret = ABPlayer.startLocalRec(mPlayerHandler, filePath);
            if (ret == 0) {
                //开启成功
                mIsLocalRecStart = true;
                onNext(e, ret);
            } else {
                //监控启动失败
                onError(e, new Throwable(String.valueOf(ret)));
            }
            mLock.unlock();
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });
    }
    /**
     * A missing context fails with -5 but still clears the flag. When not recording, or when the
     * status is not 2, it clears the flag and emits 0. Otherwise the flag is cleared before the
     * native stop, and the stop's result is emitted.
     */
    public Observable<Integer> stopLocalRec() {
        return Observable.<Integer>create(e -> {
            mLock.lock();
            if (mPlayerHandler == 0 ) {
                onError(e, new Throwable(String.valueOf(-5)));
                ABLogUtil.LOGE(TAG, "stopLocalRec onNext ERROR_P2P_INVALID_PARAMETER", false, false);
                mIsLocalRecStart = false;
                mLock.unlock();
                return;
            }
            if (!mIsLocalRecStart || mConnectStatus != 2){
                onNext(e, 0);
                ABLogUtil.LOGE(TAG, "stopLocalRec onNext mIsLocalRecStart : false", false, false);
                mIsLocalRecStart = false;
                mLock.unlock();
                return;
            }
            mIsLocalRecStart = false;
            int ret = ABPlayer.stopLocalRec(mPlayerHandler);
            onNext(e, ret);
            mLock.unlock();
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });
    }

    /**
     * Surface calls are synchronous and silently ignored unless the status is 2, so a surface set
     * before connecting has no effect and must be set again afterwards.
     */
    public void setSurface(Surface surface) {
        ABLogUtil.LOGI(TAG, "setSurface" + "mConnectStatus=" + mConnectStatus + "mPlayerHandler=" + mPlayerHandler, false);
        if (mPlayerHandler != 0 &&
                mConnectStatus == 2) {
            ABPlayer.setSurface(mPlayerHandler, surface);
        }
    }

    public void deleteSurface() {
        if (mPlayerHandler != 0 &&
                mConnectStatus == 2) {
            ABPlayer.deleteSurface(mPlayerHandler);
        }
    }

    /**
     * Passes the new size straight through, with the same status-2 guard as setSurface.
     */
    public void changeSurfaceSize(int width, int height) {
        if (mPlayerHandler != 0 &&
                mConnectStatus == 2) {
            ABPlayer.changeSurfaceSize(mPlayerHandler, width, height);
        }
    }

        /**
         * Like connect, it may create a context and fails with -5 or -2 in the same cases, but it
         * calls deviceWakeUp instead of connect and login, and it never changes the status. On an
         * unconnected context the status stays 0, so errors are retried for up to three attempts;
         * at status 2 a failed wake-up is not retried.
         */
        public Observable<Integer> wakeUp() {
            ABLogUtil.LOGI(TAG, "wakeUp typewakeUp"  +" + mConnectStatus="+mConnectStatus, false);
        return Observable.<Integer>create(e -> {

            mLock.lock();
            if (mConnectStatus == -1 || mConnectStatus == 4) {
                create();
            }
            if (mPlayerHandler == 0 || mDID== null || mUserToken== null) {
                onError(e, new Throwable(String.valueOf(-5)));
                ABLogUtil.LOGE(TAG, "wakeUp onNext ERROR_P2P_INVALID_PARAMETER" +
                        " mPlayerHandler : " + mPlayerHandler + " , mDID : " + mDID + " , mUserToken : " + (mUserToken == null ? "null" : "***"), false, false);
                mLock.unlock();
                return;
            }

            if (mConnectStatus == 1) {
                onError(e, new Throwable(String.valueOf(-2)));
                ABLogUtil.LOGE(TAG, "wakeUp onNext -- CONNECT_STATE_CONNECTING", false, false);
                mLock.unlock();
                return;
            }
            int ret ;
            if (!e.isDisposed()) {
                ABLogUtil.LOGI(TAG, "wakeUp start", false);
                ret = ABPlayer.deviceWakeUp(mPlayerHandler,mInitStr != null && (!mInitStr.equals("") && -1 != mInitStr.indexOf(":"))?mInitStr.trim():null, mDID);
                ABLogUtil.LOGI(TAG, "wakeUp typeret="+ret  +"mInitStr="+mInitStr+ "mConnectStatus=" + mConnectStatus, false);
                if (ret == 0) {
                    onNext(e, ret);
                } else {
                    onError(e, new Throwable(String.valueOf(ret)));
                }
            }
            mLock.unlock();
        }).subscribeOn(Schedulers.io())
        .retryUntil(new BooleanSupplier() {
                    int retryCount;
        
                    @Override
                    public boolean getAsBoolean() throws Exception {
                            retryCount++;
        
                            if(retryCount < 3 && mPlayerHandler != 0 &&
                            mConnectStatus != 2 &&
                            mConnectStatus != 3 &&
                            mConnectStatus != 4 ){
                                    SystemClock.sleep(500);
                                    ABLogUtil.LOGI(TAG, " retryutil return false", false);
                                    return false;
                        }else{
                                    ABLogUtil.LOGE(TAG, " retryutil return true", false, false);
                                    return true;
                            }
                    }
                })
                .doOnSubscribe(disposable -> {
                    mDisposables.add(disposable);
                });
        }



        /**
         * Two steps run when this is called, before any subscription. With isDestroy it
         * unregisters this controller from ABPlayer, and in every case it cancels all tracked
         * subscriptions, including pending connects. The returned Observable is not tracked, so a
         * later dispose() cannot cancel it. Its body stops features, disconnects, emits 0 and
         * completes.
         */
        public Observable<Integer> disconnect(boolean isDestroy) {
            if(isDestroy){
                ABPlayer.removeABPlayerController(mDID);
            }
            dispose();
            return Observable.<Integer>create(e -> {
                    ABLogUtil.LOGI(TAG, "disconnect start 1111111 bDestroy : " + isDestroy, false);
                    mLock.lock();
                    ABLogUtil.LOGI(TAG, "disconnect start 2222222 bDestroy : " + isDestroy, false);
                    if (mPlayerHandler == 0) {
                        onNext(e, 0);
                        onComplete(e);
                        ABLogUtil.LOGE(TAG, "disconnect mPlayerHandler == 0", false, false);
                        mLock.unlock();
                        return;
                    }
                    // Here live view is stopped before intercom, which is the reverse of the order
                    // in disconnect().
                    if (mIsLocalRecStart){
                        ABPlayer.stopLocalRec(mPlayerHandler);
                        mIsLocalRecStart = false;
                        ABLogUtil.LOGI(TAG, "!! stopLocalRec disconnect start bDestroy : " + isDestroy, false);
                    }
                    if (mIsRecordStart){
                        ABPlayer.stopRecordPlay(mPlayerHandler);
                        mIsRecordStart = false;
                        ABLogUtil.LOGI(TAG, "!! stopRecordPlay disconnect start bDestroy : " + isDestroy, false);
                    }
                    if (mIsLiveStart){
                        ABPlayer.stopLivePlay(mPlayerHandler);
                        mIsLiveStart = false;
                        ABLogUtil.LOGI(TAG, "!! stopLivePlay disconnect start bDestroy : " + isDestroy, false);
                    }
                    if (mIsIntercomStart){
                        ABPlayer.stopIntercom(mPlayerHandler);
                        mIsIntercomStart = false;
                        ABLogUtil.LOGI(TAG, "!! stopIntercom disconnect start bDestroy : " + isDestroy, false);
                    }
                    int ret = ABPlayer.deviceDisConnect(mPlayerHandler);
                    ABLogUtil.LOGI(TAG, "ABPlayer disconnect ret : " +ret, false);
                    // Status 3 keeps the context for reuse. With isDestroy, the context is freed,
                    // the handle is zeroed and the status is set to 4, so the next connect or
                    // wakeUp calls create() again; the listener is dropped as well.
                    mConnectStatus              = 3;
                    if(isDestroy){
                        mConnectStatus = 4;
                        ABPlayer.contextDestroy(mPlayerHandler);
                        mPlayerHandler = 0;
                        this.mPlayerListener = null;
                        ABLogUtil.LOGI(TAG, "ABPlayer contextDestroy ", false);
                    }
                    onNext(e, 0);
                    onComplete(e);
                    mLock.unlock();
            }).subscribeOn(Schedulers.io());
        }


    /**
     * Reads the bytes as RGB_565 pixels at the current native video size, which takes 2 bytes per
     * pixel; for example, 640 × 360 needs 640 × 360 × 2 = 460,800 bytes. A shorter buffer or a
     * width or height of 0 throws a RuntimeException, which is logged and turned into null. An
     * empty array also returns null.
     */
    private Bitmap Bytes2Bmp(byte[] b) {
                    int length = b.length;
                    if (length != 0) {
                        try {
                            Bitmap bitmap = Bitmap.createBitmap(getVideoWidth(),getVideoHeight(),Bitmap.Config.RGB_565);
                            ByteBuffer buffer = ByteBuffer.wrap(b,0,b.length);
                            buffer.rewind();
                            bitmap.copyPixelsFromBuffer(buffer);
                            return bitmap;
                        } catch (RuntimeException ex) {
                            ABLogUtil.LOGE(TAG, "Bytes2Bmp failed : " + ex.getMessage(), false, false);
                            return null;
                        }
                        } else {
                            return null;
                        }

    }

    /**
     * Asks the native context on each call; with no context, a handle of 0 is passed through.
     */
    public int getVideoHeight(){
        return ABPlayer.getVideoHeight(mPlayerHandler);
    }
    public int getVideoWidth(){
        return ABPlayer.getVideoWidth(mPlayerHandler);
    }
    }
