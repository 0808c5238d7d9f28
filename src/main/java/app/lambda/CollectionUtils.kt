package app.lambda

/** Copies of lists with one item replaced. */
object CollectionUtils {
    /** A copy of [list] with [item] in place of the one at [index]. */
    @JvmStatic fun <T> replaceAt(item: T, index: Int, list: List<T>): List<T> = list.toMutableList().also { it[index] = item }
    @JvmStatic fun <T> replaced(item: T, index: Int, list: List<T>): List<T> = replaceAt(item, index, list)
}
