/*
 * Room data-access interface for the user table: reads at most one row, either observed as
 * LiveData or fetched directly, stores a user while replacing any conflicting row, and clears the
 * table.
 */
package com.ixretro.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixretro.database.data.ABUser;

@Dao
public interface UserDao {

    @Query("SELECT * FROM user LIMIT 0,1")
    LiveData<ABUser> obtainUser();

    /**
     * Same query as obtainUser, but it returns the row, or null, right away on the calling thread.
     */
    @Query("SELECT * FROM user LIMIT 0,1")
    ABUser obtainUserFlowable();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(ABUser user);

    @Query("DELETE FROM user")
    void deleteAll();
}
