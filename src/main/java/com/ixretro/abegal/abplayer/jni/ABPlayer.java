/*
 * Loads the native ABPlayer library once, when the class initializes, and declares the
 * package-private native methods, most of which take a long as their first argument, the type
 * contextCreate returns. Two static collections are shared across the process: a map from a device
 * id string to its ABPlayerController, and a set of event listeners that onEventCallback passes
 * each event to. The synchronized setter and subscribe methods create these collections on first
 * use, so until then lookups return null and removals do nothing.
 */
package com.ixretro.abegal.abplayer.jni;

import com.ixretro.abegal.utils.ABLogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ABPlayer {

    static {
        try
        {
            // A load failure is only logged, so class initialization still succeeds, but any
            // native method called afterwards throws UnsatisfiedLinkError.
            System.loadLibrary("ABPlayer");
        }
        catch (UnsatisfiedLinkError error)
        {
            ABLogUtil.LOGE(ABPlayer.class.getName(), "!!!!! loadLibrary(ABPlayer), Error:" + error.getMessage(), false, true);
        }

    }

    /**
     * Receives the four values passed to onEventCallback, unchanged.
     */
    public interface OnEventCallBackListener{
        void onEventCallback(long p2pHelper, int confirmState, int rcvSize, double totalSize);
    }

    /**
     * Keyed by device id, and wrapped in a synchronized map when created so that each single get,
     * put or remove call is atomic.
     */
    private static Map<String, ABPlayerController> mABPlayerControllers;
    /**
     * A hash set, so a listener subscribed twice is stored, and notified, only once.
     */
    private static Set<ABPlayer.OnEventCallBackListener> mOnEventCallBacks;

    /**
     * Returns null both when no controller was ever registered and when did has no entry.
     */
    public static ABPlayerController getABPlayerController(String did)
    {
        if(mABPlayerControllers == null){
            return null;
        }

        ABLogUtil.LOGI(ABPlayer.class.getName(), "getABPlayerController did : " + did, false);
        return mABPlayerControllers.get(did);
    }

    /**
     * Holds the class lock, as subscribeListener and unSubscribeListener do, so those two can't
     * change the set while it is walked; each listener runs synchronously on the calling thread,
     * in hash-set order.
     */
    public static synchronized void onEventCallback(long p2pHelper, int confirmState, int rcvSize, double totalSize)
    {
        if (mOnEventCallBacks == null) {
            return;
        }
        for(ABPlayer.OnEventCallBackListener onEventCallBack : mOnEventCallBacks)
        {
            if(onEventCallBack != null){
                onEventCallBack.onEventCallback(p2pHelper, confirmState, rcvSize, totalSize);
            }else{
                ABLogUtil.LOGI(ABPlayer.class.getName(), " event call back listener is null !!!", true);
            }
        }
    }

    public static void removeABPlayerController(String did){
        if(mABPlayerControllers == null){
            return;
        }

        ABLogUtil.LOGI(ABPlayer.class.getName(), "removeABPlayerController did : " + did, false);
        mABPlayerControllers.remove(did);
    }

    /**
     * Replaces any controller already stored for did, so one device id maps to at most one
     * controller.
     */
    public static synchronized void setABPlayerController(String did, ABPlayerController controller){
        if(mABPlayerControllers == null){
            mABPlayerControllers = Collections.synchronizedMap(new HashMap<>());
        }
        mABPlayerControllers.remove(did);
        ABLogUtil.LOGI(ABPlayer.class.getName(), "setABPlayerController did : " + did + " , mPlayerController : " +
                "   " + controller, false);

        mABPlayerControllers.put(did, controller);
    }


    /**
     * Creates the set even when the listener is null, but a null listener is never added.
     */
    public static synchronized void subscribeListener(OnEventCallBackListener listener){
        if(mOnEventCallBacks == null){
            mOnEventCallBacks = Collections.synchronizedSet(new HashSet<>());
        }
        if(listener == null){
            return;
        }

        mOnEventCallBacks.add(listener);
    }

    public static synchronized void unSubscribeListener(OnEventCallBackListener listener){
        if(mOnEventCallBacks == null){
            return;
        }
        if(listener == null){
            return;
        }

        if(mOnEventCallBacks.isEmpty()){
            return;
        }
        mOnEventCallBacks.remove(listener);
    }

    /**
     * contextCreate takes broadType and returns a long; contextDestroy takes a long of that same
     * type and returns an int.
     */
    static native long contextCreate(int broadType);
    static native int contextDestroy(long p2pHelper);
    static native String checkCession(long pppHelper);

    static native int getVideoWidth(long pppHelper);
    static native int getVideoHeight(long pppHelper);

    static native int  changeSurfaceSize(long pppHelper, int mWidth, int mHeight);
    static native int  deleteSurface(long pppHelper);
    static native int  setSurface(long pppHelper, Object mSurface);

    static native String getVersion();                             //获取SDK版本号
    static native String getPpcsApiInformation();

    static native int deviceConnect(long pppHelper, String did, String password);           //设备连接
    static native int deviceWakeUp(long pppHelper, String did, String password);
    static native int deviceDisConnect(long pppHelper);                                   //设备断开连接

    static native int startLocalRec(long pppHelper, String path);
    static native int stopLocalRec(long pppHelper);
    static native int userLogin(long pppHelper, String user);
    static native int startLivePlay(long pppHelper);
    static native int stopLivePlay(long pppHelper);
    static native int startRecordPlay(long pppHelper, String filePath, String offset);
    static native int stopRecordPlay(long pppHelper);
    static native int recordPause(long pppHelper);
    static native int recordReStart(long pppHelper);
    static native int recordSeek(long pppHelper, int seekSec);
    /**
     * These three take a caller-supplied byte array and return an int.
     */
    static native int getRecordYears(long pppHelper, byte[] data);
    static native int getRecordMonths(long pppHelper, String year, byte[] dataValue);
    static native int getRecordFiles(long pppHelper, String fileName, String startTime,
                                               String endTime, int fileIndex, int daysMask,
                                               int version, byte[] data);
    static native byte[] snap(long pppHelper);
    static native int startIntercom(long pppHelper);
    static native int stopIntercom(long pppHelper);
    static native int sendIntercomData(long pppHelper, byte[] pcmData);
}
