/*
 * Declares the dependencies the AldaFen feature exposes: offers, status info, analytics, notifier
 * and two data-facing properties. Each is a read-only val, so an implementation decides whether
 * every read gives a shared or a fresh instance.
 */
package app.aldafen.di

import app.bonus.BonusAnalytics
import app.aldafen.analytics.AldaFenAnalytics
import app.aldafen.data.AldaFenRepository
import app.aldafen.di2.AldaFenNotifier
import app.aldafen.di2.AldaFenOffers
import app.aldafen.di2.AldaFenStatusInfo

/**
 * aldaFenRepository is typed BonusAnalytics, while the AldaFenRepository comes from
 * aldaFenStatusSource.
 */
interface AldaFenComponent {

    val aldaFenRepository: BonusAnalytics

    val aldaFenOffers: AldaFenOffers

    val aldaFenStatusSource: AldaFenRepository

    val aldaFenStatusInfo: AldaFenStatusInfo

    val aldaFenAnalytics: AldaFenAnalytics

    val aldaFenNotifier: AldaFenNotifier
}
