package updates

import io.reactivex.Flowable

/**
 * Something whose list changes after it is first loaded: [updateSource] sends the changes. A change
 * is a whole new list (which takes the list's place) or one item (which is added to it), as
 * [app.reducers.ListReducer] kind 0 folds them.
 */
interface ListUpdates {

    /** Where the changes of the list come from. */
    val updateSource: Source

    /** Sends the changes of a list. */
    interface Source {
        /** Each change, as it happens. */
        fun observe(): Flowable<Any>
    }

    /**
     * Turns a change of [updates]' list into what the reducer folds in: a change given as a
     * collection becomes a list (which replaces the shown one); any other change is the item added.
     */
    class UpdateMapper(@JvmField val updates: ListUpdates) : (Any?) -> Any? {
        override fun invoke(change: Any?): Any? = if (change is Collection<*>) change.toList() else change
    }
}
