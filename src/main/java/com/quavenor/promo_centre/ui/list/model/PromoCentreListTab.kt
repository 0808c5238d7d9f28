package com.quavenor.promo_centre.ui.list.model

/** A tab of the promo centre's list; [AVAILABLE] lists the promocodes the user can take now. */
enum class PromoCentreListTab {
    AVAILABLE,
}
