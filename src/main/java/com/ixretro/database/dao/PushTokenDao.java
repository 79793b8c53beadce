/*
 * Room access to the push table of tokens: a blocking read and an observed read of the first row,
 * plus insert, update and delete-all.
 */
package com.ixretro.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixretro.database.data.ABPushToken;

@Dao
public interface PushTokenDao {

    @Query("SELECT * FROM push LIMIT 0,1 ")
    ABPushToken obtainPushToken();


    @Query("SELECT * FROM push LIMIT 0,1 ")
    LiveData<ABPushToken> obtainPushTokenByLivedata();


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPushToken(ABPushToken pushToken);


    /**
     * Updates the row with the same id; if no row has that id, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public void updatePushToken(ABPushToken pushTokens);


    @Query("DELETE FROM push")
    void deleteAll();
}
