package com.quavenor.core.powered_by_badge

/** Where the "powered by" brand badge is shown. */
enum class PoweredByBrandBadgeCampaign {
    BurgerMenu,
    LoadingPage,
    OfflinePage;

    /** The name a tap on the badge is reported under, by where it is shown. */
    val eventName: String
        get() = when (this) {
            BurgerMenu -> "burger-menu_powered-by"
            LoadingPage -> "loading-page_powered-by"
            OfflinePage -> "offline-page_powered-by"
        }
}
