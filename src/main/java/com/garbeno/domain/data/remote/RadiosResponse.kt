package com.garbeno.domain.data.remote

import com.garbeno.domain.data.remote.model.Radio

/**
 * Body of GET applications/{appId}, and the shape of the radios.json asset: {"radios": [...]}.
 */
data class RadiosResponse(
    val radios: List<Radio>
)
