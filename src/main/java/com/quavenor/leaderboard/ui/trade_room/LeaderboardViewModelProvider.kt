package com.quavenor.leaderboard.ui.trade_room

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.leaderboard.PositionSource
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Optional
import com.quavenor.leaderboard.data.models.LeaderboardCountry
import com.quavenor.leaderboard.data.models.LeaderboardInstrumentType
import com.quavenor.leaderboard.data.models.LeaderboardVipType
import io.reactivex.Flowable
import leaderboard.LeaderboardParams

/** Gives a trade room fragment its [LeaderboardLanteRelViewModel], one per fragment. */
object LeaderboardViewModelProvider {

    /** The board the room shows: the whole world's board of all traders. */
    val params = LeaderboardParams(LeaderboardVipType.ALL, LeaderboardCountry(0, ""), LeaderboardInstrumentType(null))

    /** The leaderboard model of [fragment], made on the first call. */
    @JvmStatic
    fun get(fragment: Fragment): LeaderboardLanteRelViewModel =
        ViewModelProvider(fragment.viewModelStore, Factory).get(LeaderboardLanteRelViewModel::class.java)

    private object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == LeaderboardLanteRelViewModel::class.java) { "Unknown view model $modelClass" }
            lateinit var model: LeaderboardLanteRelViewModel
            // The user's row is the last one that the board's stream gave ([positionData]); none until the board is loaded.
            model = LeaderboardLanteRelViewModel(object : PositionSource {
                override fun currentPosition(): LeaderboardPositionItem? = model.positionData.value
            })
            model.repository = leaderboardsource.ServerLeaderboard
            // The user's row among the board's top rows (VellaRexHandler 4), posted to positionData by first-commit
            // StreamHandler kind 10 (a board without the user's row posts nothing: the row known last stays).
            model.addDisposable(
                (app.vellarex.VellaRexHandler(model, 4).invoke(CoreServices.account() to params) as Flowable<Optional<LeaderboardPositionItem>>)
                    .subscribeOn(RxSchedulers.background)
                    .subscribe({ app.suggestions.StreamHandler(model, 10).invoke(it) }, { app.suggestions.ResultMapper(9).invoke(it) })
            )
            return model as T
        }
    }
}
