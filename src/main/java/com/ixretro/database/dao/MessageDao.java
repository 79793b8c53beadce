/*
 * Declares the Room queries and writes for the cachemessage table: reads of all rows or of one
 * deviceAssignmentId, replacing inserts, and deletes by table, assignment or id.
 */
package com.ixretro.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixretro.database.data.message.MessageItemBean;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface MessageDao {

    /**
     * The Flowable re-emits the whole list whenever Room sees cachemessage change; rows come in no
     * set order.
     */
    @Query("SELECT * FROM cachemessage ")
    Flowable<List<MessageItemBean>> obtainAllMessage();

    /**
     * Same rows as a blocking call, highest triggeredDate first.
     */
    @Query("SELECT * FROM cachemessage ORDER BY   triggeredDate DESC")
    List<MessageItemBean> obtainAllMessageSync();

    /**
     * COUNT(id) skips rows whose id is NULL.
     */
    @Query("SELECT COUNT(id) FROM cachemessage WHERE deviceAssignmentId=:assignmentId ")
    int obtainMessageCount(String assignmentId);

    @Query("SELECT * FROM cachemessage WHERE deviceAssignmentId=:assignmentId ")
    List<MessageItemBean> obtainMessageByAssignmentId(String assignmentId);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(MessageItemBean messageItemBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessageList(List<MessageItemBean> messageItemBean);

    @Query("DELETE FROM cachemessage")
    void deleteAll();

    @Query("DELETE FROM cachemessage WHERE deviceAssignmentId=:assignmentId ")
    void deleteMessageByAssignmentId(String assignmentId);
    @Query("DELETE FROM cachemessage WHERE id=:id")
    void deleteMessage(String id);

}
