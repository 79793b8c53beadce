/*
 * Declares Room access to the command table: read every row into ABCommandBean objects, insert a
 * list that replaces conflicting rows, and delete all rows.
 */
package com.ixretro.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixretro.database.data.device.ABCommandBean;

import java.util.List;

@Dao
public interface CommandsDao {

    @Query("SELECT * FROM command")
    List<ABCommandBean> obtainAllCommandsNoSubject();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCommandList(List<ABCommandBean> list);

    @Query("DELETE FROM command")
    void deleteAll();
}
