package com.garbeno.domain.data.remote.model

/**
 * Maps the config together with every nested email field.
 */
internal fun MessageConfig.asDomainModel(languageId: Long): app.model.MessageConfig {
    return app.model.MessageConfig(
        id = id,
        header = header,
        languageId = languageId,
        sendUrl = sendUrl,
        sendEmailFields = emailFields.map { it.asDomainModel(id) }
    )
}
