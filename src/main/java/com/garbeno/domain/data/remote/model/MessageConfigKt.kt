/*
 * Converts a message config to the domain model, passing the config's own id to each email field
 * as configId.
 */
package com.garbeno.domain.data.remote.model

internal fun MessageConfig.asDomainModel(radioId: Long): app.model.MessageConfig {
    return app.model.MessageConfig(
        id = id,
        header = header,
        radioId = radioId,
        sendUrl = sendUrl,
        emailFields = emailFields.map { it.asDomainModel(id) }.toMutableList()
    )
}
