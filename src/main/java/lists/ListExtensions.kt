package lists

/** A copy of this list with [item] in place of the one at [index]. */
fun <T> List<T>.replaced(index: Int, item: T): List<T> = ListUtils.replaceAt(item, index, this)
