/*
 * Declares the Room queries and writes for AiPersonInfoTable: two full-table reads (a blocking
 * list and an observable LiveData), replacing inserts for one bean or for a list, a full delete,
 * and two lookups by lid.
 */
package com.ixretro.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixretro.database.ai.AiPersonDataBean;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface AIPersonInfoDao {

    @Query("SELECT * FROM AiPersonInfoTable")
    List<AiPersonDataBean> getAllAiPersonInfo();

    @Query("SELECT * FROM AiPersonInfoTable")
    LiveData<List<AiPersonDataBean>> obtainAllPersonInfo();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAiPersonInfo(AiPersonDataBean bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPersonList(List<AiPersonDataBean> list);

    @Query("DELETE FROM AiPersonInfoTable")
    void deleteAll();

    @Query("SELECT * FROM AiPersonInfoTable WHERE lid = :lid")
    AiPersonDataBean getAiPersonDataBeanById(String lid);

    /**
     * Unlike the blocking lookup, which returns null, an absent lid makes this Single fail with an
     * error.
     */
    @Query("SELECT * FROM AiPersonInfoTable WHERE lid = :lid")
    Single<AiPersonDataBean> singleGetAiPersonDataBeanById(String lid);

}
