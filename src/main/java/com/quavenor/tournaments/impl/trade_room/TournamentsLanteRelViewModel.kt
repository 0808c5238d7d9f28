package com.quavenor.tournaments.impl.trade_room

import androidx.lifecycle.ViewModel

/** The tournaments' part of the trade room; its errors are logged under [TAG]. */
class TournamentsLanteRelViewModel : ViewModel() {

    companion object {
        val TAG: String = TournamentsLanteRelViewModel::class.java.simpleName
    }
}
