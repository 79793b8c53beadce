/*
 * Room access to the pushmessage table: observe one row, count rows, insert with replace, and
 * clear all.
 */
package com.ixretro.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixretro.database.data.push.PushMessageBean;

@Dao
public interface PushMessageDao {

    /**
     * LIMIT 0,1 yields at most one row, or null when the table is empty.
     */
    @Query("SELECT * FROM pushmessage LIMIT 0,1 ")
    LiveData<PushMessageBean> obtainPushMessageBean();




    @Query("SELECT COUNT(*) FROM pushmessage")
    int obtainPushMessageSize();


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPushToken(PushMessageBean pushMessageBean);



    @Query("DELETE FROM pushmessage")
    void deleteAll();
}
