/*
 * Room DAO for more_items rows, fetched by id or by owning radio and replaced on key conflict.
 */
package com.garbeno.domain.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.model.MoreItem

@Dao
interface MoreItemDao {
    @Query("Select * from more_items WHERE more_item_id = :id ")
    fun findById(id: Long): MoreItem?

    @Query("Select * from more_items WHERE radio_id = :radioId ")
    fun findByRadioId(radioId: Long): List<MoreItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg items: MoreItem)

    /**
     * Clears the items of one radio; clear below empties the whole table.
     */
    @Query("Delete from more_items WHERE radio_id = :radioId ")
    fun deleteByRadioId(radioId: Long)

    @Query("Delete from more_items")
    fun clear()
}
