package com.garbeno.abssstations.component

interface Identifiable {
    /**
     * Returns the id that identifies this item.
     */
    fun itemId(): Long
}
