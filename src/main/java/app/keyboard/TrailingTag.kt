package app.keyboard

import com.quavenor.fragment.rightpanel.trailing.TrailingViewModelTag

/** The tag the trailing panel's log lines go under: the same as [TrailingViewModelTag.tag]. */
val TrailingViewModelTag.TAG: String
    get() = tag
