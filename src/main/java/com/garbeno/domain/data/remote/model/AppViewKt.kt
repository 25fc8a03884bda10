package com.garbeno.domain.data.remote.model

import app.model.ScreenType

/**
 * radioId is not in the JSON, so the caller must supply it.
 */
internal fun AppView.asDomainModel(radioId: Long): app.model.AppView {
    return app.model.AppView(
        id = id,
        title = title,
        destType = ScreenType.fromValue(destType),
        destUrl = destUrl,
        order = order,
        radioId = radioId
    )
}
