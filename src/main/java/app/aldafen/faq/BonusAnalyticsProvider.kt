package app.aldafen.faq

import app.aldafen.di.AldaFenComponent2
import app.bonus.BonusAnalytics
import dagger.internal.Provider

/** Each get() asks [component] again, which builds a new BonusAnalytics. */
class BonusAnalyticsProvider(@JvmField val component: AldaFenComponent2) : Provider<BonusAnalytics> {
    override fun get(): BonusAnalytics = component.provideStore()
}
