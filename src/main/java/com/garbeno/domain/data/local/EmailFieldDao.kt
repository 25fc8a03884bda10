/*
 * Room DAO for email_fields rows, which belong to a message config rather than directly to a
 * radio.
 */
package com.garbeno.domain.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.model.EmailField

@Dao
interface EmailFieldDao {
    @Query("Select * from email_fields WHERE email_field_id = :id ")
    fun findById(id: Long): EmailField?

    @Query("Select * from email_fields WHERE email_config_id = :configId ")
    fun findByEmailConfig(configId: Long): List<EmailField>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg fields: EmailField)

    /**
     * Deletion is keyed by the config id, so clearing a radio's fields needs its MessageConfig id
     * first.
     */
    @Query("Delete from email_fields WHERE email_config_id = :configId ")
    fun deleteByConfigId(configId: Long)

    @Query("Delete from email_fields")
    fun clear()
}
