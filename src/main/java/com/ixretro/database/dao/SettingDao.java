/*
 * Declares the Room queries for the setting table. Reads return every row as a Flowable, or one
 * row matched on the token column either directly or as LiveData. Inserts replace clashing rows,
 * and deletes remove rows by id or all rows.
 */
package com.ixretro.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixretro.database.data.setting.ABSettingBean;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface SettingDao {
    //查找所有
    @Query("SELECT * FROM setting ")
    Flowable<List<ABSettingBean>> obtainAllSettingInfo();

    //查找此token数据
    @Query("SELECT * FROM setting WHERE token=:token")
    ABSettingBean obtainSettingInfoById(String token);
    //liveData
    @Query("SELECT * FROM setting WHERE token=:token")
    LiveData<ABSettingBean> obtainSettingInfoByTokenFlowable(String token);

    /**
     * A row that clashes with an existing key is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSettingInfo(ABSettingBean settingInfoBean);

    /**
     * The list goes in as one call with the same replace rule for each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSettingList(List<ABSettingBean> settingInfoList);

    //删除此id数据
    @Query("DELETE FROM setting WHERE id=:id")
    void deleteSettingInfo (String id);

    //删除所有
    @Query("DELETE FROM setting")
    void deleteAll();

}
