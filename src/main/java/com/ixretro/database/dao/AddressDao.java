/*
 * Declares Room operations on the userAddress table of ABAddressBean rows: an observable read of
 * all rows, inserts that replace conflicting rows, and deletes of all rows, of one addrno, or of a
 * set of them.
 */
package com.ixretro.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixretro.database.data.address.ABAddressBean;

import java.util.List;

@Dao
public interface AddressDao {
    @Query("SELECT * FROM userAddress ")
    LiveData<List<ABAddressBean>> obtainAllAddress();

    @Query("DELETE FROM userAddress")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAddress(ABAddressBean address);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAddressList(List<ABAddressBean> list);

    /**
     * Room expands the array into one placeholder per element, so an empty array deletes nothing.
     */
    @Query("DELETE FROM userAddress WHERE addrno in (:addrNo)")
    void deleteAddressByIds(String[] addrNo);

    @Query("DELETE FROM userAddress WHERE addrno=:addrNo")
    void deleteAddress(String addrNo);
}
