package viewmodel

/** Orders two items of a [SortedListData]: negative when [first] comes before [second]. */
fun interface ListSorter<T> {
    fun compare(first: T, second: T): Int
}
