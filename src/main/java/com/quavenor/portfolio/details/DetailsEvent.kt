package com.quavenor.portfolio.details

import com.quavenor.tpsl.TpslViewModel

/** The one-off events of the position details screen. */
sealed class DetailsEvent {

    /** Opens the take profit / stop loss editor with [args]. */
    class OpenTpsl(val args: TpslViewModel.Args) : DetailsEvent()
}
