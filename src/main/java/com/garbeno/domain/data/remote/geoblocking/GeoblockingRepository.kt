/*
 * Contract for asking whether a stream is geoblocked, optionally for one IP.
 */
package com.garbeno.domain.data.remote.geoblocking

interface GeoblockingRepository {
    suspend fun isStreamGeoBlocked(streamId: Long, ip: String?): Map<String, String>
}
