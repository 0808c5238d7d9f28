package com.quavenor.menu

import features.FeaturesProvider
import io.reactivex.Flowable
import menuitems.MenuItem

/**
 * The menu's rows for a signed-in user, built from the rows that [menuProvider] gives and the
 * feature toggles of [featuresProvider]; the callbacks in app.callbacks2/app.callbacks4 combine them.
 */
class CombinedMenuUseCase(
    val menuProvider: MenuProvider,
    val featuresProvider: FeaturesSource,
) {
    /** The feature toggles that decide which rows are shown. */
    val features: FeaturesProvider
        get() = featuresProvider.features

    /** Gives the menu's rows, again whenever they change. */
    interface MenuProvider {
        fun observeMenu(): Flowable<List<Any>>
    }

    /** Gives the feature toggles, again whenever they change. */
    interface FeaturesSource {
        /** The toggles as they stand now. */
        val features: FeaturesProvider

        fun observeFeatures(): Flowable<FeaturesProvider>
    }

    companion object {
        /** The rows a trial user gets: trading history and general settings only. */
        @JvmField
        val TRIAL_ITEMS: List<Any> = listOf(
            MenuItem(2131231667, 2132086182, MenuItemType.TRADING_HISTORY),
            MenuItem(2131231884, 2132083317, MenuItemType.GENERAL_SETTINGS),
        )
    }
}
