package com.garbeno.domain.data.remote.model

import util.toBoolean

/**
 * Integer flags become booleans through toBoolean; configId comes from the argument.
 */
internal fun EmailField.asDomainModel(configId: Long): app.model.EmailField {
    return app.model.EmailField(
        id = id,
        title = title,
        type = type,
        isMandatory = mandatory.toBoolean(),
        minLength = minLength,
        order = order,
        paramName = paramName,
        isSingleLine = isSingleLine.toBoolean(),
        configId = configId
    )
}
