/*
 * Room data-access interface for the websocket table, looked up by deviceId. It reads either of
 * two version columns or a whole row for one device, observes that row as LiveData, writes rows
 * with replacement, and deletes one device's row or all rows.
 */
package com.ixretro.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixretro.database.data.setting.ABWebSocketBean;

@Dao
public interface WebSocketDao {

    /**
     * Returns only this one column; Room gives null when no row has this deviceId.
     */
    @Query("SELECT hardware_version FROM websocket WHERE deviceId=:deviceId")
    String findDataByHardwareVersion(String deviceId);

    @Query("SELECT software_version FROM websocket WHERE deviceId=:deviceId")
    String findDataBySoftwareVersion(String deviceId);

    @Query("SELECT * FROM websocket WHERE deviceId=:id")
    ABWebSocketBean findDataById(String id);

    /**
     * Emits again whenever the websocket table changes, including changes to other devices' rows.
     */
    @Query("SELECT * FROM websocket WHERE deviceId=:id")
    LiveData<ABWebSocketBean> findDataByIdLiveData(String id);

    @Query("SELECT * FROM websocket WHERE deviceId=:id")
    ABWebSocketBean findDataByIdLiveDataSync(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWebSocketData(ABWebSocketBean abWebSocketBean);

    /**
     * Update only touches a row whose primary key matches the bean; unlike insertWebSocketData, it
     * writes nothing when no such row exists.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateWebSocketData(ABWebSocketBean abWebSocketBean);

    @Query("DELETE FROM websocket WHERE deviceId=:id")
    void deleteById(String id);

    @Query("DELETE FROM websocket")
    void deleteAll();
}
