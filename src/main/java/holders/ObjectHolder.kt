package holders

/**
 * Keeps the last list it was given ([items]); one shared [instance], which the app's component hands
 * out and [update] fills.
 */
class ObjectHolder private constructor() {

    @Volatile
    var items: List<*> = emptyList<Any?>()
        private set

    companion object {
        @JvmField
        val instance = ObjectHolder()

        /** Keeps [list] in the shared holder in place of the one before it. */
        @JvmStatic
        fun update(list: List<*>) {
            instance.items = list
        }
    }
}
