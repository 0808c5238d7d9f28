/*
 * Builds the portfolio screen's view model: each create call assembles a PortfolioInteractor from
 * the default portfolio provider and the core balances and assets, then wraps it in a
 * PortfolioActivityViewModel.
 */
package com.quavenor.portfolio.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.portfolio.PortfolioProvider
import phoneconfirmation.AppComponent2
import interactors.PortfolioInteractor

class ViewModelFactory(
        private val appComponent: AppComponent2
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        appComponent.features().get()

        val portfolioInteractor = PortfolioInteractor(
                PortfolioProvider.Default,
                appComponent.core().balances(),
                appComponent.core().assets()
        )

        // modelClass is never checked, so this factory returns a PortfolioActivityViewModel for
        // every request, through an unchecked cast.
        return PortfolioActivityViewModel(portfolioInteractor) as T
    }
}
