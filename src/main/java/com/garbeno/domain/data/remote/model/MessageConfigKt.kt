package com.garbeno.domain.data.remote.model

/**
 * Maps the config together with every nested email field.
 */
internal fun MessageConfig.asDomainModel(languageId: Long): app.model.MessageConfig {
    return app.model.MessageConfig(
        id = id,
        header = header,
        radioId = languageId,
        sendUrl = sendUrl,
        emailFields = emailFields.map { it.asDomainModel(id) }.toMutableList()
    )
}
