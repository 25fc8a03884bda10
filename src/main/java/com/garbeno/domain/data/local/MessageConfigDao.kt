/*
 * Room DAO for messages_config rows. findByRadioId yields one nullable config: null when the radio
 * has none, and the first matching row if several exist. Inserts replace on key conflict.
 */
package com.garbeno.domain.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.model.MessageConfig

@Dao
interface MessageConfigDao {
    @Query("Select * from messages_config WHERE message_config_id = :id ")
    fun findById(id: Long): MessageConfig?

    @Query("Select * from messages_config WHERE radio_id = :radioId ")
    fun findByRadioId(radioId: Long): MessageConfig?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg configs: MessageConfig)

    @Query("Delete from messages_config WHERE radio_id = :radioId ")
    fun deleteByRadioId(radioId: Long)

    @Query("Delete from messages_config")
    fun clear()
}
