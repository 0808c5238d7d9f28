/*
 * A list item with no data: its id is always -1L, its hash is -1, and equals returns true for any
 * argument.
 */
package app.vellarex

class PlaceholderItem : VideoItemBase() {
    override val id: Any?
        get() {
            return -1L
        }

    override fun equals(obj: Any?): Boolean {
        return true
    }

    override fun hashCode(): Int {
        return -1L.toInt()
    }
}
