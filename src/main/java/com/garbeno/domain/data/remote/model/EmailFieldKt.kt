package com.garbeno.domain.data.remote.model

import util.toBoolean

/**
 * Integer flags become booleans through toBoolean; languageId comes from the argument.
 */
internal fun EmailField.asDomainModel(languageId: Long): app.model.EmailField {
    return app.model.EmailField(
        id = id,
        title = title,
        type = type,
        isMandatory = mandatory.toBoolean(),
        minLength = minLength,
        order = order,
        paramName = paramName,
        isSingleLine = isSingleLine.toBoolean(),
        configId = languageId
    )
}
