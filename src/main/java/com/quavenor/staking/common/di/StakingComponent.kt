package com.quavenor.staking.common.di

import app.callbacks.StakingRouterHolder
import app.callbacks.ViewIdHolder
import com.quavenor.staking.common.domain.StakingHintUseCaseImpl
import com.quavenor.staking.common.domain.StakingNoticeUseCaseImpl
import com.quavenor.staking.common.domain.StakingSettingsImpl

/**
 * The staking flow's component: each call makes a new part of the flow. The feature's
 * dependencies, its interactor and its analytics are typed by the implementation.
 */
interface StakingComponent : stakingdi.StakingComponent {
    fun createComponent(): Any
    fun createNoticeUseCase(): StakingNoticeUseCaseImpl
    fun createStateUseCase(): StakingRouterHolder
    fun createUnstakeFormatter(): Any
    fun createAnalytics(): Any
    fun createPortfolioUseCase(): StakingSettingsImpl
    fun createRepository(): ViewIdHolder
    fun createHintUseCase(): StakingHintUseCaseImpl
}
