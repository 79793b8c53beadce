/*
 * Backs the main screen by loading devices, message counts, update info, the configuration host
 * and port, device commands, a login to a separate HF server and cloud-storage credentials, each
 * through an HttpUtil request. Results reach the UI through lazily created LiveData holders. The
 * device list is also written to the local device store on the database thread pool, and
 * credentials are handed to OSSWapper on another pool. firstLoadDevice and obtainDeviceList both
 * replace the stored devices, clearing first only when the store was non-empty, then inserting the
 * server list. Several error handlers are empty, so those failures leave earlier state untouched.
 */
package com.ixretro.abegal.main.ui.main.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import thread.pool.core.ThreadCallback;
import thread.pool.core.ThreadPool;

import com.blankj.utilcode.util.SPUtils;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.MainNetWorkWrapper;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABPackageInfoUtil;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.common.http.ErrorMessageUtil;
import com.ixretro.common.http.HttpResultCallback;
import com.ixretro.common.http.LoadingHttpResultCallback;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.cloud.CloudBucketBean;
import com.ixretro.database.data.cloud.CloudOSSAuthBean;
import com.ixretro.database.data.cloud.CloudOSSAuthBeanVTwo;
import com.ixretro.database.data.login.HFLoginBean;
import com.ixretro.database.data.main.ConfServerHostBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.database.data.main.MessageResult;
import com.ixretro.database.data.main.UpdataInfoBean;
import com.ixretro.database.data.result.ABCommandResultBean;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainViewModel extends LibViewModel {
    private final static String TAG = "MainViewModel";
    /**
     * System-message count posted by obtainMessagNumber from the same response as the device
     * count.
     */
    private MutableLiveData<Integer> mSystemMessage;
    private MutableLiveData<Integer> mAllMessage; //当前显示的消息红点个数
    private MutableLiveData<UpdataInfoBean> mUpdataInfo;
    /**
     * Receives the server device list once it has been stored, or the local list when the request
     * or the storage step fails.
     */
    private MutableLiveData<List<DeviceBean>> mFirstLoadDevice;
    /**
     * Only the arrival of a value matters: each outcome of obtainDeviceList posts 0, and LiveData
     * notifies observers even when the same value repeats.
     */
    private MutableLiveData<Integer> mRefreshDevice;
    private MutableLiveData<Boolean> mIconVisible;
    /**
     * Filled by loginHF on success; nothing is posted on failure.
     */
    private MutableLiveData<HFLoginBean> mHFLoginBean;
    public boolean mFirstLoadSuccess = false;
    private String token;
    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each getter creates its holder on first call. The request callbacks also post through these
     * getters, so a fetch that finishes before any observer asked still has a holder to write to.
     */
    public MutableLiveData<List<DeviceBean>> getFirstLoadDevice() {
        if (mFirstLoadDevice == null) {
            mFirstLoadDevice = new MutableLiveData<>();
        }
        return mFirstLoadDevice;
    }

    public MutableLiveData<HFLoginBean> getHFLoginBean() {
        if (mHFLoginBean == null) {
            mHFLoginBean = new MutableLiveData<>();
        }
        return mHFLoginBean;
    }

    public MutableLiveData<Integer> getRefreshDevice() {
        if (mRefreshDevice == null) {
            mRefreshDevice = new MutableLiveData<>();
        }
        return mRefreshDevice;
    }

    public MutableLiveData<Integer> getSystemMessage() {
        if (mSystemMessage == null) {
            mSystemMessage = new MutableLiveData<>();
        }
        return mSystemMessage;
    }

    public MutableLiveData<Integer> getAllMessage() {
        if (mAllMessage == null) {
            mAllMessage = new MutableLiveData<>();
        }
        return mAllMessage;
    }

    public MutableLiveData<Boolean> getIconVisible() {
        if (mIconVisible == null) {
            mIconVisible = new MutableLiveData<>();
        }
        return mIconVisible;
    }

    public MutableLiveData<UpdataInfoBean> getUpdataInfo() {
        if (mUpdataInfo == null) {
            mUpdataInfo = new MutableLiveData<>();
        }
        return mUpdataInfo;
    }

    public void obtainConfServerPort() {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainDeviceService().obtainConfHost()).notLoading()
                .Execute(new HttpResultCallback<ConfServerHostBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {

                    }

                    @Override
                    protected void _onNext(ConfServerHostBean host) {
                        if (host == null) {
                            return;
                        }
                        // Host and port are saved separately in the APPCONFIGURE preferences, and
                        // an empty value skips its write. For example, host "h" with an empty port
                        // updates CONF_HOST and keeps the previously stored CONF_PORT.
                        if (!TextUtils.isEmpty(host.getHost())) {
                            SPUtils.getInstance("APPCONFIGURE").put("CONF_HOST", host.getHost());
                        }
                        if (!TextUtils.isEmpty(host.getPort())) {
                            SPUtils.getInstance("APPCONFIGURE").put("CONF_PORT", host.getPort());
                        }
                    }
                });
    }

    /**
     * 获取设备控制命令
     *
     * @param deviceId
     */
    public void obtainDeviceCommand(String deviceId) {
        // Skips the request whenever the local command store already holds commands. With 3 cached
        // entries nothing is fetched. Only an empty store triggers a download, and only then is
        // deviceId used.
        if (ABCommandWrapper.getInstance().obtainCommandListNoSubscribe().size() != 0) {

            return;
        }
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainDeviceService().obtainDeviceCommandList(deviceId)).notLoading()
                .Execute(new HttpResultCallback<ABCommandResultBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {

                    }

                    @Override
                    protected void _onNext(ABCommandResultBean abCommandResultBean) {

                        // A count of zero or below inserts nothing, so the store stays empty and
                        // the next call requests again.
                        if (abCommandResultBean.getNumResults() <= 0) {
                            return;
                        }
                        ABCommandWrapper.getInstance().insertCommandList(abCommandResultBean.getResults());
                    }
                });
    }

    /**
     * 获取系统消息个数
     */
    public void obtainMessagNumber() {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainDeviceService().obtainMessageNum())
                .showViewLoading()
                .Execute(new HttpResultCallback<MessageResult>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // The toast text comes from ErrorMessageUtil, which maps the error code
                        // and message.
                        CustomToast.showServerError(e.getErrorCode(), ErrorMessageUtil.obtainErrorMessage(e.getErrorCode(), e.getMessage()));
                    }

                    @Override
                    protected void _onNext(MessageResult messageResult) {
                        if (messageResult == null) {
                            return;
                        }
                        // The device and system counts are posted from one response; a null
                        // response posts neither.
                        getAllMessage().postValue(messageResult.getDevice());
                        getSystemMessage().postValue(messageResult.getSystem());
                    }
                });
    }

    public void obtainUpdataInfo() {
        // Queries with the package name, version code, the literal platform "android" and the
        // version name, using the service variant without a token.
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainSelfServiceNoToken().obtainUpdataInfo(
                ABPackageInfoUtil.getPackageName(),
                ABPackageInfoUtil.getVersionCode(),
                "android",
                ABPackageInfoUtil.getAppVersionName())
        )
                .notLoading()
                .Execute(new HttpResultCallback<UpdataInfoBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showServerError(e.getErrorCode(), ErrorMessageUtil.obtainErrorMessage(e.getErrorCode(), e.getMessage()));
                    }

                    @Override
                    protected void _onNext(UpdataInfoBean updataInfoBean) {
                        // Posted as received, null included.
                        getUpdataInfo().postValue(updataInfoBean);
                    }
                });
    }

    public void firstLoadDevice(FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainDeviceService().obtainDeviceList()).showViewLoading().Execute(new LoadingHttpResultCallback<DeviceResultBean>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                // A failed request falls back to the devices already stored locally, as returned
                // by obtainAllDeviceNoSync.
                getFirstLoadDevice().postValue(ABDeviceWrapper.getInstance().obtainAllDeviceNoSync());
            }

            @Override
            protected void _onNext(DeviceResultBean deviceResultBeans) {
                List<DeviceBean> devices = deviceResultBeans.getResults();
                // The stored count is read here, before the background task runs, and decides
                // whether that task clears the store first.
                int size = ABDeviceWrapper.getInstance().obtainAllDeviceSize();
                ThreadPool dateBase = ABThreadPoolUtil.getDataBase();
                // The callback is set before execute, so the completion or error of the task
                // submitted below is reported to it.
                dateBase.setCallback(new ThreadCallback() {
                    @Override
                    public void onStart(String s) {
                    }

                    @Override
                    public void onCompleted(String s) {
                        // Posts the server list itself, not a re-read of the store.
                        getFirstLoadDevice().postValue(devices);

                        // Maps each device's info token to its cs_did metadata, so 2 devices give
                        // 2 entries. If two devices share a token, the later one in the list wins.
                        Map map = new HashMap();
                        for (int i = 0; i < devices.size(); i++) {
                            DeviceBean deviceBean = devices.get(i);
                            map.put(deviceBean.getDevice().getDeveiceInfotoken(),deviceBean.getDevice().getDeviceMetadata().getCs_did());
                        }
                        CommonUtils.setMapCSDID(map);
                    }

                    @Override
                    public void onError(String s, Throwable throwable) {
                        // If clearing or inserting fails, observers get whatever the store holds
                        // at that point instead of the server list.
                        getFirstLoadDevice().postValue(ABDeviceWrapper.getInstance().obtainAllDeviceNoSync());
                    }
                });
                dateBase.execute(() -> {
                    // Clearing is skipped when the store was empty at read time; the server list
                    // is inserted in both cases.
                    if(size != 0){
                        ABDeviceWrapper.getInstance().clearAllDeviceSync();
                    }
                    ABDeviceWrapper.getInstance().insertDeviceListSync(devices);
                });
            }
        });
    }

    public void obtainDeviceList(FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainDeviceService().obtainDeviceList()).showViewLoading()
                .Execute(new LoadingHttpResultCallback<DeviceResultBean>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // A failure posts the same 0 as success, so observers cannot tell the two
                        // apart from this value.
                        getRefreshDevice().postValue(0);
                    }

                    @Override
                    protected void _onNext(DeviceResultBean o) {
                        // Same clear-then-insert sequence as firstLoadDevice, but the list itself
                        // is not posted; the 0 posted in each callback is only a completion
                        // signal.
                        int size = ABDeviceWrapper.getInstance().obtainAllDeviceSize();
                        ThreadPool dateBase = ABThreadPoolUtil.getDataBase();
                        dateBase.setCallback(new ThreadCallback() {
                            @Override
                            public void onStart(String s) {
                            }

                            @Override
                            public void onCompleted(String s) {
                                getRefreshDevice().postValue(0);
                            }

                            @Override
                            public void onError(String s, Throwable throwable) {
                                getRefreshDevice().postValue(0);
                            }
                        });
                        dateBase.execute(() -> {
                            if(size != 0){
                               ABLogUtil.LOGI(TAG, " size   "+size+"   o.getNumResults()"+o.getNumResults(), false);
                               ABDeviceWrapper.getInstance().clearAllDeviceSync();
                            }
                            ABDeviceWrapper.getInstance().insertDeviceListSync(o.getResults());
                        });
                    }
                });
    }

    /**
     * 登录 HF 服务器
     */
    public void loginHF(String domain,String hfMail, String deviceId, FragmentManager fragmentManager) {
        // Sends hfMail as user_name, deviceId as email and the number 4 as from, to the HF service
        // built for the given domain.
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainSelfServiceForHF(domain).userLoginHF(
                ABParametersUtil.getInstance().addParameters("user_name", hfMail)
                        .addParameters("email", deviceId)
                        .addParameters("from", 4)
                        .build()))
                .showViewLoading()
                .Execute(new LoadingHttpResultCallback<HFLoginBean>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // The mapped message is used for both the log line and the toast, so the
                        // two show the same text.
                        String msg = ErrorMessageUtil.obtainErrorMessage(e.getErrorCode(), e.getMessage());
                        ABLogUtil.LOGI(TAG, "loginHF: " + msg, false);
                        CustomToast.showServerError(e.getErrorCode(), msg);
                    }

                    @Override
                    protected void _onNext(HFLoginBean hfLoginBean) {
                        ABLogUtil.LOGI(TAG, "loginHF: " + hfLoginBean.getToken(), false);
                        getHFLoginBean().postValue(hfLoginBean);
                    }
                });
    }

    public  void credential(){
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().credential())
                .showViewLoading()
                .Execute(new HttpResultCallback<List<CloudOSSAuthBean>>() {
                    @Override
                    protected void _onError(NetWorkException e) {

                    }

                    @Override
                    protected void _onNext(List<CloudOSSAuthBean> cloudOSSAuthBeans) {
                        ABLogUtil.LOGE(TAG, "============> credential ", false, false);
                        // Only a non-empty list clears the OSSWapper cache; a null or empty
                        // response keeps the existing credentials.
                        if(cloudOSSAuthBeans != null &&cloudOSSAuthBeans.size() > 0){
                            OSSWapper.getInstance().cacheClear();
                            // The cache is cleared on the callback thread, and only then is each
                            // credential initialized, on the other pool.
                            ABThreadPoolUtil.getOther().execute(() -> {
                                for (CloudOSSAuthBean item : cloudOSSAuthBeans )
                                    OSSWapper.getInstance().init(item);
                            });
                        }
                    }
                });
    }

    public  void credentialV2(){
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().credentialV2())
                .showViewLoading()
                .Execute(new HttpResultCallback<CloudOSSAuthBeanVTwo>() {
                    @Override
                    protected void _onError(NetWorkException e) {

                    }

                    @Override
                    protected void _onNext(CloudOSSAuthBeanVTwo cloudOSSAuthBeanVTwo) {
                        ABLogUtil.LOGE(TAG, "============> credential2 ", false, false);
                        // Needs at least one key; then the cache is cleared before
                        // re-initialization, as in credential.
                        if(cloudOSSAuthBeanVTwo != null &&cloudOSSAuthBeanVTwo.getKeys().size() > 0){
                            OSSWapper.getInstance().cacheClear();
                            ABThreadPoolUtil.getOther().execute(() -> {
                                for (CloudOSSAuthBean item : cloudOSSAuthBeanVTwo.getKeys() ){
                                    // Each key is initialized once per bucket base. Before each
                                    // init, the same key object takes that base's plan, endpoint
                                    // and bucket name. With 2 keys and 3 bases, init runs 6 times
                                    // and each key ends up holding the last base's values.
                                    for(CloudBucketBean bean :cloudOSSAuthBeanVTwo.getBases()) {
                                        item.setCloudPlan(bean.getCloudPlan());
                                        item.setEndPoint(bean.getEndPoint());
                                        item.setBucketName(bean.getBucketName());
                                        OSSWapper.getInstance().init(item);
                                    }
                                }
                            });
                        }
                    }
                });
    }
}
