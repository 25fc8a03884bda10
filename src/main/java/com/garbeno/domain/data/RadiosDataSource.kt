package com.garbeno.domain.data

import app.model.Radio2

/**
 * Storage contract for radios; lookups report failure through Result rather than throwing.
 */
interface RadiosDataSource {
    suspend fun findAll(): Result<List<Radio2>>
    suspend fun findById(id: Long): Result<Radio2>
    suspend fun insert(vararg radios: Radio2)
    suspend fun delete(id: Long)
    suspend fun clear()
}
