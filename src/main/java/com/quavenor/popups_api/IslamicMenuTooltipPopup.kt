package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Explains the islamic account indicator in the menu. */
@Parcelize
@SuppressLint("ParcelCreator")
object IslamicMenuTooltipPopup : LocalPopup() {
    /** The popup itself, under the name its observers use. */
    val DEFAULT: IslamicMenuTooltipPopup
        get() = this
}
