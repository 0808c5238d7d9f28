package app.lambda

/** Copies of lists with one item replaced or removed. */
object ListUtils {
    /** A copy of [list] with [item] in place of the one at [index]. */
    @JvmStatic fun <T> replaceAt(item: T, index: Int, list: List<T>): List<T> = list.toMutableList().also { it[index] = item }
    @JvmStatic fun <T> replace(item: T, index: Int, list: List<T>): List<T> = replaceAt(item, index, list)

    /** A copy of [list] without the item at [index]. */
    @JvmStatic fun <T> removeAt(index: Int, list: List<T>): List<T> = list.toMutableList().also { it.removeAt(index) }
}
