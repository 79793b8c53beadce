/*
 * Declares Room access to the device table. Reads come as LiveData, as an RxJava Observable, or as
 * blocking results, keyed by deviceTypeToken, mine, cs_did, deveiceInfotoken or deviceId;
 * alongside them are counts, an update of dev_info only, a replacing bulk insert, and deletes by
 * id, by id list, by token or of every row. The LiveData and Observable results query again
 * whenever the device table changes, while the plain-return methods run once on the caller's
 * thread.
 */
package com.ixretro.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixretro.database.data.main.DeviceBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Devices of the account. id is the assignment id, deviceId the device's id, deveiceInfotoken the
 * device token, cs_did the P2P id, deviceTypeToken the type ("abegal-c1" camera, "abegal-d1"
 * doorbell).
 */
@Dao
public interface DeviceDao {

    @Query("SELECT * FROM device")
    LiveData<List<DeviceBean>> obtainAllDevice();

    @Query("SELECT * FROM device")
    List<DeviceBean> obtainAllDeviceNoLiveData();

    /**
     * Runs the same query as obtainAllDeviceNoLiveData and returns the same kind of blocking
     * snapshot.
     */
    @Query("SELECT * FROM device")
    List<DeviceBean> obtainAllDeviceNoSync();

    /**
     * Counts rows without loading them; the result is 0 for an empty table.
     */
    @Query("SELECT COUNT(*) FROM device")
    int obtainAllDeviceSize();

    @Query("SELECT * FROM device WHERE deviceTypeToken=:type")
    LiveData<List<DeviceBean>> obtainDeviceByType(String type);

    @Query("SELECT COUNT(*) FROM device WHERE deviceTypeToken=:type")
    int obtainDeviceByTypeCount(String type);

    /**
     * mine is matched as text, so the argument must equal the stored string exactly.
     */
    @Query("SELECT * FROM device WHERE mine=:mine")
    LiveData<List<DeviceBean>> obtainDeviceByMine(String mine);

    @Query("SELECT * FROM device WHERE cs_did=:csDid")
    LiveData<DeviceBean> obtainDeviceByCsDid(String csDid);

    /**
     * Returns the first matching row, or null if none; a null csDid matches nothing.
     */
    @Query("SELECT * FROM device WHERE cs_did=:csDid")
    DeviceBean obtainDeviceByDeviceCsDid(String csDid);

    /**
     * Returns only the deviceName column. The result is null both when no row matches and when the
     * name is NULL.
     */
    @Query("SELECT deviceName FROM device WHERE cs_did=:csDid")
    String obtainDeviceByDeviceCsDidSync(String csDid);

    @Query("SELECT deviceName FROM device WHERE cs_did=:csDid")
    LiveData<String> obtainDeviceNameByCsDid(String csDid);

    @Query("SELECT * FROM device WHERE deveiceInfotoken=:deviceToken")
    LiveData<DeviceBean> obtainDeviceByDeviceToken(String deviceToken);

    @Query("SELECT * FROM device WHERE deveiceInfotoken=:deviceToken")
    Observable<DeviceBean> obtainDeviceByDeviceTokenObservable(String deviceToken);

    @Query("SELECT * FROM device WHERE deveiceInfotoken=:deviceToken")
    DeviceBean obtainDeviceByToken(String deviceToken);

    @Query("SELECT deviceName FROM device WHERE deveiceInfotoken=:deviceToken")
    String obtainDeviceNameByTokenNoSub(String deviceToken);

    @Query("SELECT * FROM device WHERE deviceId=:deviceId")
    DeviceBean obtainDeviceByDeviceIdSync(String deviceId);

    @Query("SELECT dev_info FROM device WHERE deviceId=:deviceId")
    String obtainDeviceInfoByDeviceId(String deviceId);

    /**
     * Changes only dev_info on rows with the given deviceId; every other column keeps its value.
     */
    @Query("UPDATE device SET dev_info=:devInfo WHERE deviceId=:deviceId")
    void updateDeviceInfo_Conf(String devInfo, String deviceId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDeviceList(List<DeviceBean> list);

    @Query("DELETE FROM device")
    void deleteAll();

    @Query("DELETE FROM device WHERE id=:id")
    void deleteDeviceById(String id);

    /**
     * Room expands :ids into one placeholder per list element.
     */
    @Query("DELETE FROM device WHERE id IN (:ids)")
    void deleteDeviceByIdArr(List<String> ids);

    @Query("DELETE FROM device WHERE deveiceInfotoken=:deviceToken")
    void deleteDeviceByToken(String deviceToken);
}
