package app.datemask

import com.quavenor.kyc.date.DateMaskType

/**
 * Builds the mask of a date field: the order of its fields ([type]) and the [rules] that the
 * digits typed into it must keep.
 */
class DateMaskBuilder(val type: DateMaskType) {
    val rules: MutableList<DateMaskRule> = mutableListOf()

    /** True when every rule accepts [digits]. */
    fun accepts(digits: String): Boolean = rules.all { it.accepts(digits) }
}
