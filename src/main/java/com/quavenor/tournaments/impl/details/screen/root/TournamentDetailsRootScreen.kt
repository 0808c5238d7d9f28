/*
 * Composable entry point for tournament details. It gets the view model for the given tournament
 * from the view model store and routes the system back press to its close action. It then passes
 * the view model's state holders and callbacks to the layout.
 */
package com.quavenor.tournaments.impl.details.screen.root

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavenor.tournaments.impl.common.di.TournamentsComponent
import com.quavenor.tournaments.impl.details.screen.root.layout.TournamentDetailsRootLayout
import factories.TournamentDetailsRootViewModelFactory

@Composable
internal fun TournamentDetailsRootScreen(
    component: TournamentsComponent,
    tournamentId: Long,
) {
    val dependencies = component.viewModelFactory()
    // Fails fast with a clear message when this is composed outside any ViewModelStoreOwner, since
    // the provider below needs that owner's store.
    val viewModelStoreOwner = requireNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner found in the composition hierarchy. ViewModel cannot be created without it."
    }
    // The provider returns the instance already kept in the store if there is one. So the factory,
    // and the tournamentId given to it, only take effect the first time the view model is created
    // for that store.
    val model: TournamentDetailsRootViewModel = ViewModelProvider(
        viewModelStoreOwner.viewModelStore,
        TournamentDetailsRootViewModelFactory(dependencies, tournamentId)
    ).get(TournamentDetailsRootViewModel::class.java)

    BackHandler(onBack = model::onCloseClick)

    TournamentDetailsRootLayout(
        model.title,
        model.time,
        model.style,
        model.button,
        model.statistics,
        model.information,
        model.leaderboard,
        model.isLoading,
        model::onTabClick,
        model::onPrizePoolClick,
        model::onCloseClick
    )
}
