package app.defaults

import com.google.common.base.Optional

/** Values a stream starts with before its source has emitted. */
object DefaultValues {
    /** "Nothing yet": an absent Optional (Rx streams carry no nulls). */
    @JvmField
    val value: Any = Optional.absent<Any>()
}
