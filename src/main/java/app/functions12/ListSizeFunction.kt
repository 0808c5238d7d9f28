/*
 * Returns the number of elements in any list, null elements included.
 */
package app.functions12

object ListSizeFunction : Function1<List<*>, Int> {
    override fun invoke(list: List<*>): Int = list.size
}
