package app.rx

import io.reactivex.Completable
import io.reactivex.Single

/** Small Rx conversions in the form the compiled callers use them. */
object RxUtils {
    /** [single] as a [Completable] that ignores its value; [expression] names the call for null checks only. */
    @JvmStatic
    fun ignoreElement(single: Single<*>, expression: String): Completable = single.ignoreElement()
}
