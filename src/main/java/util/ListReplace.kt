package util

/** A copy of [list] with [item] at [index]. */
fun <T> replaceAt(item: T, index: Int, list: List<T>): List<T> = list.toMutableList().also { it[index] = item }
