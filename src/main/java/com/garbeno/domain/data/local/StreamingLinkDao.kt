/*
 * Room DAO for streaming_links rows, whose type and format columns go through the enum text
 * converters.
 */
package com.garbeno.domain.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.model.StreamingLink

@Dao
interface StreamingLinkDao {
    @Query("Select * from streaming_links WHERE streaming_link_id = :id ")
    fun findById(id: Long): StreamingLink?

    @Query("Select * from streaming_links WHERE radio_id = :radioId ")
    fun findByRadioId(radioId: Long): List<StreamingLink>

    /**
     * REPLACE overwrites a link with the same primary key instead of failing on the duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg links: StreamingLink)

    @Query("Delete from streaming_links WHERE radio_id = :radioId ")
    fun deleteByRadioId(radioId: Long)

    @Query("Delete from streaming_links")
    fun clear()
}
