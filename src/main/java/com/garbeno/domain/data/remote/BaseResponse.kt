package com.garbeno.domain.data.remote

/**
 * Body of the radios API's POST answers; callers take code 200 as success.
 */
data class BaseResponse(
    val code: Int
)
