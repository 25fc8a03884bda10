/*
 * Room DAO for the radios table itself; unlike the child-table DAOs, every method here suspends.
 */
package com.garbeno.domain.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.model.Radio

@Dao
abstract class RadioDao {
    /**
     * There is no ORDER BY here, so callers that need an order sort the list themselves.
     */
    @Query("Select * from radios")
    abstract suspend fun findAll(): List<Radio>

    @Query("Select * from radios WHERE radio_id = :id LIMIT 1")
    abstract suspend fun findById(id: Long): Radio?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(vararg radios: Radio)

    /**
     * Returns the count of deleted rows, which is 0 when the id is unknown.
     */
    @Query("Delete from radios WHERE radio_id = :id ")
    abstract suspend fun deleteById(id: Long): Int

    @Query("Delete from radios")
    abstract suspend fun clear(): Unit
}
