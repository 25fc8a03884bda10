/*
 * Declares the suspend operations a radio store offers: reads wrap their outcome in Result, and
 * writes return nothing.
 */
package com.garbeno.domain.data

import app.model.Radio

interface RadiosDataSource {
    suspend fun findAll(): Result<List<Radio>>
    suspend fun findById(id: Long): Result<Radio>
    suspend fun insert(vararg radios: Radio)
    suspend fun delete(id: Long)
    suspend fun clear()
}
