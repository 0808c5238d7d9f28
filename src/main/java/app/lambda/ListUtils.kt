package app.lambda

/** Copies of lists with one item replaced or removed. */
object ListUtils {
    /** A copy of [list] with [item] in place of the one at [index]. */
    @JvmStatic fun <T> replaceAt(item: T, index: Int, list: List<T>): List<T> = list.toMutableList().also { it[index] = item }
    @JvmStatic fun <T> replace(item: T, index: Int, list: List<T>): List<T> = replaceAt(item, index, list)

    /** Whether [list] holds at least one item; null holds none. */
    @JvmStatic fun hasItems(list: List<*>?): Boolean = !list.isNullOrEmpty()

    /** A copy of [list] without the item at [index]. */
    @JvmStatic fun <T> removeAt(index: Int, list: List<T>): List<T> = list.toMutableList().also { it.removeAt(index) }

    /** A copy of [list] with its item at [index] moved to the front, the others in their order. */
    @JvmStatic fun <T> moveToFront(index: Int, list: List<T>): List<T> =
        list.toMutableList().also { it.add(0, it.removeAt(index)) }

    /** A copy of [list] without the [count] items from [start] on (fewer where the list ends first). */
    @JvmStatic fun <T> withoutRange(start: Int, count: Int, list: List<T>): List<T> =
        list.toMutableList().also { removeRange(it, start, count) }

    /** Removes from [list] the [count] items from [start] on (fewer where the list ends first). */
    @JvmStatic fun <T> removeRange(list: MutableList<T>, start: Int, count: Int) {
        val end = minOf(start + count, list.size)
        if (start < end) {
            list.subList(start, end).clear()
        }
    }
}
