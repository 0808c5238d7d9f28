package bh

/** A row of the left menu under the name its callers import: [items.MenuItem]. */
typealias LeftMenuItem = items.MenuItem
