package com.quavenor.core.powered_by_badge

/** Where the "powered by" brand badge is shown. */
enum class PoweredByBrandBadgeCampaign {
    BurgerMenu,
    LoadingPage,
    OfflinePage,
}
