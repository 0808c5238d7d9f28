package crossmargin

import com.quavenor.core.LazyString

/** What the cross margin quantity field shows, and its retry click. */
interface CrossMarginQuantityModel {
    /** Colour resource id of the quantity text. */
    fun getTextColor(): Int

    fun getTitle(): LazyString

    fun getQuantity(): String

    fun getError(): String

    fun getHint(): String

    fun getMax(): String

    fun getOnRetryClick(): () -> Unit

    fun isMarginEnabled(): Boolean
}
