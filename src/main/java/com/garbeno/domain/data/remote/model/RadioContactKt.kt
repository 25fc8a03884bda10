/*
 * Turns a contact from the radios JSON into the app's domain contact and tags it with the id of
 * the radio it belongs to.
 */
package com.garbeno.domain.data.remote.model

import app.model.ContactType

/**
 * Unknown type strings become ContactType.UNKNOWN.
 */
internal fun RadioContact.asDomainModel(radioId: Long): app.model.RadioContact {
    return app.model.RadioContact(
        id = id,
        type = ContactType.fromValue(type),
        value = value,
        radioId = radioId
    )
}
