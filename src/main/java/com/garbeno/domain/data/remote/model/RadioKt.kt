/*
 * Converts a radio read from the server or from the radios.json asset into the app's domain radio.
 * Each scalar field is copied as is, and each nested list goes through its own asDomainModel.
 */
package com.garbeno.domain.data.remote.model

/**
 * Maps the radio and every nested detail; the children take this radio's id.
 */
fun Radio.asDomainModel(): app.model.Radio {
    // Each list becomes a new mutable list, and a null message config stays null.
    return app.model.Radio(
        id = id,
        name = name,
        lang = lang,
        firstColor = firstColor,
        secondColor = secondColor,
        iframe = iframe,
        info = info,
        footer = footer,
        createdAt = createdAt,
        updatedAt = updatedAt,
        iconUrl = iconUrl,
        wallpaperUrl = wallpaperUrl,
        contacts = contacts.map { it.asDomainModel(id) }.toMutableList(),
        streamingLinks = streamingLinks.map { it.asDomainModel(id) }.toMutableList(),
        messageConfig = messageConfig?.asDomainModel(id),
        appViews = appViews.map { it.asDomainModel(id) }.toMutableList(),
        moreItems = moreItems.map { it.asDomainModel(id) }.toMutableList()
    )
}
