/*
 * Maps MoreItem to its domain model: destType goes through ScreenType.fromValue, and radioId comes
 * from the caller.
 */
package com.garbeno.domain.data.remote.model

import app.model.ScreenType

internal fun MoreItem.asDomainModel(radioId: Long): app.model.MoreItem {
    return app.model.MoreItem(
        id = id,
        title = title,
        iconUrl = iconUrl,
        destType = ScreenType.fromValue(destType),
        destUrl = destUrl,
        order = order,
        radioId = radioId
    )
}
