/*
 * Room DAO for radios_contacts rows, the contact entries listed per radio, with
 * replace-on-conflict inserts and per-radio or full deletes.
 */
package com.garbeno.domain.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.model.RadioContact

@Dao
interface RadioContactDao {
    @Query("Select * from radios_contacts WHERE radio_contact_id = :id ")
    fun findById(id: Long): RadioContact?

    @Query("Select * from radios_contacts WHERE radio_id = :radioId ")
    fun findByRadioId(radioId: Long): List<RadioContact>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg contacts: RadioContact)

    /**
     * Removes every contact of one radio; a radio id with no contacts deletes nothing.
     */
    @Query("Delete from radios_contacts WHERE radio_id = :radioId ")
    fun deleteByRadioId(radioId: Long)

    @Query("Delete from radios_contacts")
    fun clear()
}
