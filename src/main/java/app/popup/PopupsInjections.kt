package app.popup

import app.featureclient.featureDependencies
import v3.AppComponent

/** What the app component hands to the promo centre's popups. */
interface PromoCentreInjection {
    /** Reports the promo centre toasts that were shown. */
    fun promoCentreAnalytics(): promocentre.PromoCentreAnalytics
}

/** What the app component hands to the popups themselves. */
interface PopupsInjection {
    /** The popup manager that shows and completes the popups. */
    fun popupsManager(): PopupRepository
}

/** What the app component hands to the screens shared by several features (the general onboarding). */
interface CommonInjection

/** What the app component hands to the real-money trading screens. */
interface RealTradingInjection

/** What the app component hands to the leaderboard's screens. */
interface LeaderboardInjection

// Each reads the dependencies the app registered for the feature before its popup opens.
fun AppComponent.promoCentreInject(): PromoCentreInjection = featureDependencies(PromoCentreInjection::class.java)

fun AppComponent.popupsInject(): PopupsInjection = featureDependencies(PopupsInjection::class.java)

fun AppComponent.commonInject(): CommonInjection = featureDependencies(CommonInjection::class.java)

fun AppComponent.realTrading(): RealTradingInjection = featureDependencies(RealTradingInjection::class.java)

fun AppComponent.leaderboard(): LeaderboardInjection = featureDependencies(LeaderboardInjection::class.java)
