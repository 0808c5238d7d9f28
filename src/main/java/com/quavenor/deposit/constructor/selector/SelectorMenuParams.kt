package com.quavenor.deposit.constructor.selector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the select menu lists: the field's choices, and the id of the chosen one if any. */
@Parcelize
data class SelectorMenuParams(
    val items: List<SelectorItem>,
    val selectedId: String?,
) : Parcelable
