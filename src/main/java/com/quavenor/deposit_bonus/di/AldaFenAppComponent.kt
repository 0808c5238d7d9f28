package com.quavenor.deposit_bonus.di

import app.aldafen.AldaFenApi
import app.aldafen.di.AldaFenComponent2
import app.aldafen.di2.AldaFenGateway
import app.aldafen.di2.AldaFenLocalRepository
import app.aldafen.di2.AldaFenUseCase
import app.aldafen.domain.AldaFenInteractor
import app.bonus.BonusAnalytics

/**
 * The deposit bonus part of the app component: what the bonus screens' components read from it
 * ([AldaFenComponent2]) and the bonus use case, repository and gateway it builds.
 */
abstract class AldaFenAppComponent : AldaFenComponent2 {

    abstract fun createUseCase(): AldaFenUseCase

    abstract fun createRepository(): AldaFenLocalRepository

    abstract fun createGateway(): AldaFenGateway

    abstract override fun provideBonusRepository(): AldaFenApi

    abstract override fun createFactory(): AldaFenInteractor

    abstract override fun provideStore(): BonusAnalytics
}
