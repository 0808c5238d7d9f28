package com.quavenor.instrument.expirations.binary

/** A row of the binary expiration chooser, a group or one expiration; [id] tells the rows apart. */
interface ExpirationListItem {
    val id: String
}
