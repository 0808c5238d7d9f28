package app.aldafen.di

import app.bonus.BonusAnalytics

/**
 * The deposit bonus app component as its sub-components see it: [provideStore] builds the bonus
 * analytics. (Declared here because AldaFenComponent2.kt holds [AldaFenComponent].)
 */
interface AldaFenComponent2 {
    fun provideStore(): BonusAnalytics

    /** The deposit bonus API, as the bonus screens read and change the user's bonus through it. */
    fun provideBonusRepository(): app.aldafen.AldaFenApi

    /** The deposit bonus API, under the name the staking component reads it by. */
    fun getAldaFenAnalytics(): app.aldafen.AldaFenApi = provideBonusRepository()

    /** Makes the deposit bonus interactor (the bonus with the user's cashbox, profile and balance). */
    fun createFactory(): Any
}
