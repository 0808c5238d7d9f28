package expirationselection

/** [expirationlist.ExpirationItem] under the name these callers import: the same row. */
typealias ExpirationItem = expirationlist.ExpirationItem
