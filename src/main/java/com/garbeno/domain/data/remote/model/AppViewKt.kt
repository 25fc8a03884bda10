package com.garbeno.domain.data.remote.model

import app.model.ScreenType

/**
 * languageId is not in the JSON, so the caller must supply it.
 */
internal fun AppView.asDomainModel(languageId: Long): app.model.AppView {
    return app.model.AppView(
        id = id,
        title = title,
        destType = ScreenType.fromValue(destType),
        destUrl = destUrl,
        order = order,
        radioId = languageId
    )
}
