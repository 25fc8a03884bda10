/*
 * Declares the radio repository API: lookups take a refresh flag that defaults to false. It also
 * offers refreshAll, loading from Android assets, writes, and a non-suspending reset.
 */
package com.garbeno.domain.data

import android.content.res.AssetManager

import app.model.Radio

interface RadiosRepository {
    suspend fun findAll(refresh: Boolean = false): Result<List<Radio>>
    suspend fun findById(id: Long, refresh: Boolean = false): Result<Radio>
    suspend fun refreshAll(): Result<List<Radio>>
    suspend fun loadFromAssets(assetManager: AssetManager): Result<List<Radio>>
    suspend fun insert(vararg radios: Radio)
    suspend fun delete(id: Long)
    suspend fun clear()
    fun reset()
}
