package com.quavenor.withdrawal.methodlist.state

import androidx.annotation.StringRes

/** The header of a withdrawal screen: two labelled values side by side. */
data class WithdrawalHeaderState(val start: Info, val end: Info) {

    fun startInfo(): Info = start

    fun endInfo(): Info = end

    /** One labelled value: its label (a string resource), its text, and a badge when it has one. */
    data class Info(@StringRes val title: Int, val value: String, @StringRes val badge: Int? = null) {
        fun titleRes(): Int = title

        fun valueText(): String = value

        fun badgeRes(): Int? = badge
    }
}
