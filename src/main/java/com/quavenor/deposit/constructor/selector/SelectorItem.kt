package com.quavenor.deposit.constructor.selector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of a select field of the deposit form: the field's name ([key]), the [value] sent
 * when it is chosen, and the [title] shown.
 */
@Parcelize
data class SelectorItem(
    val type: SelectorItemType,
    val key: String,
    val value: String,
    val title: String,
) : Parcelable {
    /** Tells the choices of one field apart: their values differ. */
    val id: String get() = value
}
