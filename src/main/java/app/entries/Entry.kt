package app.entries

/** An entry of an ordered list; lists of entries sort by [order], lowest first. */
interface Entry {
    val order: Int
}
