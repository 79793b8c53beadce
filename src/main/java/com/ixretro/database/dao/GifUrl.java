/*
 * Room data-access interface for gifUrlTable: reads every row or the one row with a given eventno,
 * stores one bean while replacing any row it conflicts with, and empties the table.
 */
package com.ixretro.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixretro.database.data.gif_url.GifUrlBean;

import java.util.List;

@Dao
public interface GifUrl {

    @Query("SELECT * FROM gifUrlTable ")
    List<GifUrlBean> obtainAllGifUrl();

    @Query("SELECT * FROM gifUrlTable WHERE eventno = :eventno")
    GifUrlBean getUserById(String eventno);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGifUrl(GifUrlBean gifUrlBean);

    @Query("DELETE FROM gifUrlTable")
    void deleteAll();
}
