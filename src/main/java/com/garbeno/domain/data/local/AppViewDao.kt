/*
 * Room DAO for app_views rows, looked up by their own id or by owning radio, with
 * replace-on-conflict inserts and deletes.
 */
package com.garbeno.domain.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.model.AppView

@Dao
interface AppViewDao {
    @Query("Select * from app_views WHERE app_view_id = :id ")
    fun findById(id: Long): AppView?

    @Query("Select * from app_views WHERE radio_id = :radioId ")
    fun findByRadioId(radioId: Long): List<AppView>

    /**
     * REPLACE overwrites any row with the same primary key, so inserting the same views twice
     * leaves one copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg views: AppView)

    @Query("Delete from app_views WHERE radio_id = :radioId ")
    fun deleteByRadioId(radioId: Long)

    @Query("Delete from app_views")
    fun clear()
}
