/*
 * Declares Room access to the token table, which is read only one row at a time through LIMIT 0,1,
 * either as LiveData or directly. Inserts and updates use the replace rule, and one delete clears
 * the table.
 */
package com.ixretro.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixretro.database.data.ABToken;

@Dao
public interface TokenDao {

    //查找第一条
    @Query("SELECT * FROM token LIMIT 0,1")
    LiveData<ABToken> findAllToken();

    //查找第一条
    @Query("SELECT * FROM token LIMIT 0,1")
    ABToken findToken();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertToken(ABToken tokenBean);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateToken(ABToken tokenBean);

    @Query("DELETE FROM token")
    void deleteAll();
}
