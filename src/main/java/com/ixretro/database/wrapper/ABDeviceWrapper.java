/*
 * Serves as the shared entry point for reading and changing stored devices, including the JSON
 * settings text each device carries. getInstance sets up the static DAO that all methods use. Most
 * reads submit the DAO call to the database executor and block on get(); on failure they return
 * null, "", 0, -1, an empty list or an empty MediatorLiveData. Writes are either queued and return
 * at once, or run on the caller's thread. refreshDevice replaces the whole table in one
 * transaction, and updateDeviceInfo_Conf merges websocket metadata into a device's stored
 * settings.
 */
package com.ixretro.database.wrapper;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.DeviceDao;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.setting.ABWebSocketBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ABDeviceWrapper {
    /**
     * Static and never reset by the clear methods, so it survives INSTANCE being set to null.
     */
    static DeviceDao mDeviceDao;
    static ABDeviceWrapper INSTANCE;
    private static final String TAG = "ABDeviceWrapper";

    public static ABDeviceWrapper getInstance() {
        synchronized (ABDeviceWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABDeviceWrapper();
            }
            if (mDeviceDao == null) {
                mDeviceDao = ABDatabase.getInstance(Utils.getApp()).obtainDeviceDao();
            }
        }
        return INSTANCE;
    }

    public void clearAllDevice() {
        if (mDeviceDao == null) {
            return;
        }
        // The delete runs later on the executor. clearAllDeviceSync does the same delete on the
        // caller's thread, so there the table is empty once it returns.
        INSTANCE = null;
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mDeviceDao.deleteAll();
        });
    }
    public void clearAllDeviceSync() {
        if (mDeviceDao == null) {
            return;
        }
        INSTANCE = null;
        mDeviceDao.deleteAll();
    }

    public void deleteDeviceById(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (mDeviceDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mDeviceDao.deleteDeviceById(id);
        });
    }

    public void deleteDeviceByIdArr(List<String> list) {
        if (mDeviceDao == null) {
            return;
        }
        // The list is passed to the DAO with no null or empty check, on the caller's thread.
        mDeviceDao.deleteDeviceByIdArr(list);
    }

    public void deleteDeviceByToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (mDeviceDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mDeviceDao.deleteDeviceByToken(token);
        });
    }



    public void insertDeviceList(List<DeviceBean> listDevice) {
        if (listDevice == null) {
            return;
        }
        if (mDeviceDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mDeviceDao.insertDeviceList(listDevice);
        });
    }

    public void insertDeviceListSync(List<DeviceBean> listDevice) {
        // Unlike insertDeviceList, an empty list is skipped too, and the insert has finished
        // before this returns.
        if (listDevice == null || listDevice.size() ==0) {
            return;
        }
        if (mDeviceDao == null) {
            return;
        }
        mDeviceDao.insertDeviceList(listDevice);
    }

    public LiveData<List<DeviceBean>> obtainAllCamera() {
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                // Only devices whose type equals this fixed camera string are returned;
                // obtainAllCameraCount counts the same set.
                return mDeviceDao.obtainDeviceByType("abegal-c1");
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A MediatorLiveData with no sources holds no value, so observers of this fallback never
        // receive a list.
        return new MediatorLiveData<>();


    }

    public int obtainAllCameraCount() {

        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceByTypeCount("abegal-c1");
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 on failure, so a failed count looks the same as having no cameras.
        return 0;
    }

    public LiveData<List<DeviceBean>> obtainAllDevice() {
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainAllDevice();
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MediatorLiveData<>();
    }

    public List<DeviceBean> obtainAllDeviceNoLiveData() {
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainAllDeviceNoLiveData();
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<DeviceBean> obtainAllDeviceNoSync() {
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainAllDeviceNoSync();
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public int obtainAllDeviceSize() {
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainAllDeviceSize();
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 on failure, which callers can tell apart from a real count of 0.
        return -1;
    }

    public int obtainAllDoorBellCount() {

        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                // Same count as obtainAllCameraCount, but for the fixed doorbell type string.
                return mDeviceDao.obtainDeviceByTypeCount("abegal-d1");
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public LiveData<List<DeviceBean>> obtainAllDoorbell() {
        // Calls the DAO directly on the caller's thread, with neither the executor nor a DAO
        // check.
        return mDeviceDao.obtainDeviceByType("abegal-d1");
    }

    public LiveData<DeviceBean> obtainDeviceByCsDid(String token) {
        if (mDeviceDao == null) {
            // Null when the DAO is missing, but an empty LiveData when the query fails, so callers
            // must handle both cases.
            return null;
        }
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceByCsDid(token);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MediatorLiveData<>();
    }


    public DeviceBean obtainDeviceByDeviceCsDid(String id) {
        if (mDeviceDao == null) {
            return null;
        }
        try {

            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceByDeviceCsDid(id);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String obtainDeviceByDeviceCsDidSync(String id) {
        if (mDeviceDao == null) {
            // Both a missing DAO and a failed query give "".
            return "";
        }
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceByDeviceCsDidSync(id);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public LiveData<DeviceBean> obtainDeviceByDeviceToken(String token) {
        if (mDeviceDao == null) {
            return null;
        }
        try {
            return ABThreadPoolUtil.getDataBase().submit(() ->
                     mDeviceDao.obtainDeviceByDeviceToken(token)
            ).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MediatorLiveData<>();


    }

    public Observable<DeviceBean> obtainDeviceByDeviceTokenObservable(String token) {
        if (mDeviceDao == null) {
            return null;
        }
        // Hands back the DAO's Observable without going through the executor; null only when the
        // DAO is missing.
        return  mDeviceDao.obtainDeviceByDeviceTokenObservable(token);

    }

    public LiveData<List<DeviceBean>> obtainDeviceByMine(String token) {
        if (mDeviceDao == null) {
            return null;
        }
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceByMine(token);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MediatorLiveData<>();

    }

    public DeviceBean obtainDeviceByToken(String token) {
        if (mDeviceDao == null) {
            return null;
        }
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceByToken(token);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public ABSettingDeviceInfo obtainDeviceInfoByDeviceId(String deviceId) {

        // Stays "" if the query fails, so that case falls into the empty check below.
        String deviceInfo = "";
        try {
            deviceInfo = ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceInfoByDeviceId(deviceId);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null or empty settings text returns null before any parsing is tried.
        if (TextUtils.isEmpty(deviceInfo)) {
            return null;
        }
        ABSettingDeviceInfo deviceSettingInfo = null;
        try {

            // A parse error and a null parse result both end as null, so null means there are no
            // usable settings.
            deviceSettingInfo = ABGsonUtil.gsonToBean(deviceInfo, ABSettingDeviceInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (deviceSettingInfo == null) {
            return null;
        }
        return deviceSettingInfo;

    }

    public LiveData<String>   obtainDeviceNameByCsDid(String deviceId) {
        if (mDeviceDao == null) {
            return null;
        }
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceNameByCsDid(deviceId);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MediatorLiveData<>();
    }

    public LiveData<String> obtainDeviceNameByDeviceId(String deviceId) {
        if (mDeviceDao == null) {
            return null;
        }
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceNameByCsDid(deviceId);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MediatorLiveData<>();
    }

    public DeviceBean obtainDeviceNameByDeviceIdSync(String deviceId) {

        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceByDeviceIdSync(deviceId);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String obtainDeviceNameByTokenNoSub(String deviceToken) {
        if (mDeviceDao == null) {
            // A missing DAO gives null here, but a failed query gives "".
            return null;
        }
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mDeviceDao.obtainDeviceNameByTokenNoSub(deviceToken);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    //check if delete one dev
    public void refreshDevice(List<DeviceBean> list) {
        //先清空表,再重新插入; 在同一事务里完成, 观察者不会先看到空表
        ABThreadPoolUtil.getDataBase().execute(() -> ABDatabase.getInstance(Utils.getApp()).runInTransaction(() -> {
            // After the delete, any device absent from the list is gone, so the table ends up
            // holding exactly the given list.
            mDeviceDao.deleteAll();
            mDeviceDao.insertDeviceList(list);
        }));
    }

    public void updateDeviceInfo_Conf(ABWebSocketBean bean) {
        if (bean == null || bean.getMetadata() == null) {
            return;
        }
        // Uses the blocking executor read; the method returns early when the device has no stored
        // settings or they fail to parse.
        ABSettingDeviceInfo deviceInfo = ABDeviceWrapper.getInstance().obtainDeviceInfoByDeviceId(bean.getDeviceId());
        if (deviceInfo == null) {
            return;
        }
        ABWebSocketBean.MetadataBean metadataBean = bean.getMetadata();

        // A usb_state of "0" is not copied; for example, metadata "0" over a stored "1" leaves
        // "1".
        if(! TextUtils.isEmpty(metadataBean.getUsb_state()) && !metadataBean.getUsb_state().equals("0"))
        {
            deviceInfo.setUsb_state(metadataBean.getUsb_state());
        }
        // Sizes equal to "-1" are skipped like empty ones; for example, tf_total_size "-1" keeps
        // the stored total, while a tf_use_size of "2048" replaces the stored one.
        if(! TextUtils.isEmpty(metadataBean.getTf_total_size()) && !metadataBean.getTf_total_size().equals("-1"))
        {
            deviceInfo.setTf_total_size(metadataBean.getTf_total_size());
        }
        if(! TextUtils.isEmpty(metadataBean.getTf_use_size()) && !metadataBean.getTf_use_size().equals("-1"))
        {
            deviceInfo.setTf_use_size(metadataBean.getTf_use_size());
        }
        // viewer_num is copied with no empty check, so the metadata value always replaces the
        // stored one.
        deviceInfo.setViewer_num(metadataBean.getViewer_num());
        // The remaining fields are copied only when non-empty, so an empty value leaves what was
        // stored.
        if(! TextUtils.isEmpty(metadataBean.getWifi_rssi()) )
        {
            deviceInfo.setWifi_rssi(metadataBean.getWifi_rssi());
        }

        if(! TextUtils.isEmpty(metadataBean.getWakeup_reason()) )
        {
            deviceInfo.setWakeup_reason(metadataBean.getWakeup_reason());
        }
        if(! TextUtils.isEmpty(metadataBean.getBat_percentage()) )
        {
            deviceInfo.setBat_percentage(metadataBean.getBat_percentage());
        }
        if(! TextUtils.isEmpty(metadataBean.getReason()) )
        {
            deviceInfo.setReason(metadataBean.getReason());
        }

        if(! TextUtils.isEmpty(metadataBean.getSoftware_version()) )
        {
            deviceInfo.setSoftware_version(metadataBean.getSoftware_version());
        }


        // The merged object is written back as JSON under the same device id, on the caller's
        // thread, and replaces the stored settings text.
        String infoString = ABGsonUtil.toJson(deviceInfo);
        mDeviceDao.updateDeviceInfo_Conf(infoString, bean.getDeviceId());
    }
}
