package purchase

/** The purchase flows' callbacks. */
object PurchaseHelper {
    /** Told the outcome of a purchase step; [onSuccess] gets its result. */
    interface FailureCallback<T> {
        fun onSuccess(value: T)
    }
}
