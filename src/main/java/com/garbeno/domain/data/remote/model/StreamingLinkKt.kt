package com.garbeno.domain.data.remote.model

import app.model.StreamingLink.AudioFormat
import app.model.StreamingLink.StreamingType

/**
 * Unknown type names become unsupported, and missing or unknown formats become unknown.
 */
internal fun StreamingLink.asDomainModel(radioId: Long): app.model.StreamingLink {
    return app.model.StreamingLink(
        id = id,
        url = url,
        type = StreamingType.parse(type),
        format = AudioFormat.parse(format),
        isDefault = isDefault,
        description = description,
        radioId = radioId
    )
}
