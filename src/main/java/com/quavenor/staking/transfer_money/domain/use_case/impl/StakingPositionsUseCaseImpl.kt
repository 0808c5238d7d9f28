/*
 * Combines the conditions for a staking transfer into one stream. The inputs are whether a bonus
 * exists, whether the account holds positions and how many, the staking state, the staking options
 * and the available balance. The secondary constructor wraps a settings source into the repository
 * that the primary constructor takes. Flowable.combineLatest emits only after every source has
 * emitted once. The positions source emits a single time, so the whole stream waits for that
 * lookup to finish, and its count then stays fixed for the life of the stream.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import app.aldafen.AldaFenApi
import balance.BalanceMediator
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.portfolio.IPortfolioRequests
import com.quavenor.portfolio.provider.open.OpenPositionSource
import com.quavenor.staking.common.domain.StakingDataSource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import staking.listeners.FlowableProvider
import staking.listeners.StakingConditionsProvider
import staking.repository.StakingRepository
import staking.repository.stakingOptions

class StakingPositionsUseCaseImpl(
    balanceMediator: BalanceMediator,
    aldaFenRepository: AldaFenApi,
    private val portfolioRequests: IPortfolioRequests,
    private val openPositionProvider: OpenPositionSource,
    private val stakingStateUseCase: StakingDataSource,
    private val stakingRepository: StakingRepository,
    private val stakeAvailableBalanceUseCase: FlowableProvider
) : StakingConditionsProvider {

    /** The form the staking component builds: the settings source, which is the staking repository too. */
    constructor(
        balanceMediator: BalanceMediator,
        aldaFenRepository: AldaFenApi,
        portfolioRequests: IPortfolioRequests,
        openPositionProvider: OpenPositionSource,
        stakingStateUseCase: StakingDataSource,
        stakingSettingsSource: settings.StakingSettingsSource,
        stakeAvailableBalanceUseCase: FlowableProvider
    ) : this(
        balanceMediator, aldaFenRepository, portfolioRequests, openPositionProvider, stakingStateUseCase,
        staking.repository.asStakingRepository(stakingSettingsSource), stakeAvailableBalanceUseCase
    )

    /**
     * True whenever the observed bonus info is non-empty and false otherwise, for each emission.
     */
    private val aldaFenState: Flowable<Boolean> = aldaFenRepository
        .observeBonus()
        .map { bonusInfo -> bonusInfo.isNotEmpty() }

    /**
     * Only the first target balance and the first selected balance are taken. The zip yields an
     * inner Single that picks the lookup path, and flatMap then runs it. Either path produces the
     * same pair, for example three positions give (true, 3) and none give (false, 0). If either
     * balance stream completes without a value, the stream errors.
     */
    private val hasPositionsStream: Flowable<Pair<Boolean, Int>> = Single
        .zip(
            balanceMediator.observeTargetBalance().firstOrError(),
            balanceMediator.observeSelectedBalance().firstOrError(),
            BiFunction<BalanceData, BalanceData, Single<Pair<Boolean, Int>>> { oldBalance, newBalance ->
                // Margin positions are known locally, others are requested for the first balance
                if (newBalance.isMargin) {
                    openPositionProvider
                        .positions
                        .firstOrError()
                        .map { positions -> positions.isNotEmpty() to positions.size }
                } else {
                    portfolioRequests
                        .requestPositions(oldBalance.balance.id)
                        .map { positions -> positions.isNotEmpty() to positions.size }
                }
            }
        )
        .flatMap { it }
        .toFlowable()

    /**
     * The combined value is compared with equals, so identical condition sets that arrive one
     * after another are dropped.
     */
    override val flowable
        get() = Flowable
            .combineLatest(
                aldaFenState,
                hasPositionsStream,
                stakingStateUseCase(),
                stakingRepository.stakingOptions(),
                stakeAvailableBalanceUseCase.flowable,
                TransferOptionsCombiner<Any, Any, Any, Any, Any, Any>()
            )
            .distinctUntilChanged()
}
