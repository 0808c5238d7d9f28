package app.aldafen.di

import app.bonus.BonusAnalytics

/**
 * The deposit bonus app component as its sub-components see it: [provideStore] builds the bonus
 * analytics. (Declared here because AldaFenComponent2.kt holds [AldaFenComponent].)
 */
interface AldaFenComponent2 {
    fun provideStore(): BonusAnalytics
}
