package com.quavenor.new_year_theme

import com.quavenor.promocode.data.requests.models.Promocode

/** Whether the winter holiday theme applies, and to what. */
interface NewYearThemeSettings {
    /** Whether [promocode] is the holiday promo code. */
    fun isChristmasPromo(promocode: Promocode): Boolean

    /** Whether the tournament [tournamentId] is a holiday tournament. */
    fun isChristmasTournament(tournamentId: Long): Boolean

    /** The holiday icon, or null while the theme is off. */
    fun getIconResId(): Int?
}
