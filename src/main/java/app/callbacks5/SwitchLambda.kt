/*
 * Packs many unrelated one-argument callbacks into one function object, choosing the body by an
 * integer type code fixed at construction. Each branch casts the incoming argument and the stored
 * target to the types it expects. It then either pushes a value into the target's observable state
 * and returns Unit, or builds a value, often an RxJava Single or Flowable, for the caller to
 * subscribe to. A wrong pairing of code, target and argument fails with ClassCastException at the
 * first cast, and every code not listed falls into the final branch.
 */
package app.callbacks5

import adapters.RxFunction
import adapters.RxMapper
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.viewbinding.ViewBinding
import combiners.ValueCombiner
import com.quavenor.asset.repository.BiFunctionAdapter
import com.quavenor.zenmerio.IndicatorPrefs
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.kyc.response.KycVerificationContext
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.withdraw.WithdrawRequestsImpl
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.Optional
import com.quavenor.core.util.formatAmount
import com.quavenor.deeplink.data.DeeplinkManagerImpl
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputState
import com.quavenor.deposit.navigator.DepositNavigatorViewModel
import com.quavenor.fragment.rightpanel.NotAcceptedDealsUseCase
import com.quavenor.instruments.Instrument
import com.quavenor.kyc.profile.KycProfile
import com.quavenor.kyc.profile.KycProfileViewModel
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.ScreenAction
import com.quavenor.portfolio.list.OpenListState
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.swap.history.SwapHistoryViewModel
import com.quavenor.tournaments.impl.details.screen.prize_pool.layout.PrizePoolHeader
import com.quavenor.tournaments.impl.details.screen.prize_pool.layout.PrizePoolLayout
import com.quavenor.tournaments.impl.details.screen.prize_pool.layout.PrizePoolRewards
import com.quavenor.tournaments.impl.details.screen.prize_pool.model.TournamentDetailsPrizePoolData
import com.quavenor.withdraw.priority_selector.WithdrawalPrioritySelectable
import com.quavenor.withdraw.selection.WithdrawSelectedMethod
import app.lambda.BindingInflater
import extensions.NumberUtils
import extensions.UriUtils
import functions.BoundFunction
import functions.BoundPairFunction
import functions.TransformFunction
import handlers.BoundHandler
import leaderboard.LeaderboardParams
import mappers.FunctionAdapter
import mappers.StateFunction
import okhttp3.Response
import tournament.LeaderboardUseCase
import withdrawal.CommissionFunction
import withdrawal.DealingOptions
import withdrawal.NoWithdrawalInfo
import withdrawal.WithdrawalFee
import withdrawal.WithdrawalInfo
import withdrawal.WithdrawalInfoProvider
import app.functions3.FunctionWrapper
import java.util.Date

/**
 * Both target and type are fixed for the instance's life, so one instance always runs the same
 * branch with the same receiver.
 */
class SwitchLambda(
    val target: Any?, val type: Int
) : (Any?) -> Any? {
    /**
     * Needed because several branches cast to generic types such as List<MetaIndicator> and Map,
     * whose element types cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? = when(type) {
        // Forwards a sell confirmation to the details view model's screen actions; postValue lets
        // this run off the main thread.
        0 -> {
            it as ScreenAction.ConfirmSellAction
            (target as PortfolioDetailsViewModel).screenActions.postValue(it)
            Unit
        }
        1 -> {
            it as VerifyMethod
            // Maps a verification channel to a fixed resource id; any method other than the three
            // listed gets the fallback id.
            when (it) {
                VerifyMethod.SMS -> 2132086334
                VerifyMethod.EMAIL -> 2132086332
                VerifyMethod.PUSH -> 2132086333
                else -> 2132086330
            }
        }
        2 -> {
            // Builds a KYC profile from the current account, keeping only the fields whose
            // descriptor is present and enabled; a disabled or missing descriptor gives null for
            // that field.
            it as ProfileFieldsResponse
            (target as KycProfileViewModel).run {
                loading.postValue(false)
                val account = accountProvider.currentAccount()
                val birthDate = NumberUtils.orZero(if (it.birthDate?.isEnabled == true) account.birthDate else null)
                val firstName = if (it.firstName?.isEnabled == true) account.firstName else null
                val middleName = if (it.middleName?.isEnabled == true) account.middleName else null
                val lastName = if (it.lastName?.isEnabled == true) account.lastName else null
                // Only a positive birth date yields text. The value is in seconds and Date takes
                // milliseconds, so 86400 becomes 86400000 ms, one day after the epoch.
                val birthDateText = if (birthDate > 0L) dateFormats.birthDateFormat().format(Date(birthDate * 1000)) else null
                val city = if (it.city?.isEnabled == true) account.city else null
                val address = if (it.address?.isEnabled == true) account.address else null
                val postalCode = if (it.postalCode?.isEnabled == true) account.postalCode else null
                // countryId is taken from the account regardless of any field setting.
                val countryId = account.countryId
                val state = if (it.state?.isEnabled == true) account.state else null
                val profile = KycProfile(
                    firstName = firstName,
                    middleName = middleName,
                    lastName = lastName,
                    birthDate = birthDateText,
                    countryId = countryId,
                    city = city,
                    address = address,
                    state = state,
                    postalCode = postalCode
                )
                // Publishes the profile on the selection view model's update subject.
                profileSelection.selectionViewModel.profileUpdates.onNext(profile)
            }
            Unit
        }
        3 -> {
            it as OpenListState
            (target as PortfolioListViewModel).positionsMapper.mapPositions(synchronized(it) {
                it.collectPositions(it.items)
            })
                .filter(FunctionWrapper(StateFunction(it, 4), 8))
                .map(RxFunction(BoundFunction(3, target, it), 13))
        }
        4 -> {
            it as Map<Any?, Any?>
            // An absent key or a null value for this instrument type yields an empty map rather
            // than null.
            it[target as InstrumentType] as Map<*, *>? ?: emptyMap<Any?, Any?>()
        }
        5 -> {
            it as List<MetaIndicator>
            target as MetaIndicator
            // Only a new indicator is added, placed first; a duplicate leaves both the stream and
            // the stored preferences untouched.
            if (!it.contains(target)) {
                (listOf(target) + it).apply {
                    IndicatorPrefs.indicators.onNext(this)
                    // Emits the new list, then stores it under "uids" as one string joined with
                    // "|"; three indicators give two separators.
                    IndicatorPrefs.prefs.putString("uids", joinToString("|", transform = TransformFunction(8) as (MetaIndicator) -> CharSequence))
                }
            }
            Unit
        }
        6 -> {
            it as Response
            // A missing Location header throws IllegalStateException out of invoke.
            val location = it.headers["location"] ?: throw IllegalStateException("response.headers.location doesn't exist")
            val uri = UriUtils.parse(location)
            (target as DeeplinkManagerImpl).run {
                // A location the deep-link manager can handle is wrapped as is; otherwise resolve
                // produces the value.
                if (canHandle(uri)) {
                    io.reactivex.Single.just(location)
                } else {
                    resolve(location)
                }
            }
        }
        7 -> {
            it as ViewBinding
            (target as PromocodeInputState).run {
                // Picks one of two drawables depending on whether the promo code input is enabled.
                if (isEnabled) {
                    BindingInflater.drawable(it, 2131231373)
                } else {
                    BindingInflater.drawable(it, 2131231026)
                }
            }
        }
        8 -> {
            it as LazyListScope
            target as TournamentDetailsPrizePoolData

            // Emits the header and the layout as two fixed items, then one reward row per prize
            // pool entry, in that order.
            it.item {
                PrizePoolHeader(target)
            }

            it.item {
                PrizePoolLayout()
            }

            val state = target.prizePool.list
            it.itemsIndexed(state) { index, item ->
                let {
                    PrizePoolRewards(item, target)
                }
            }
            Unit
        }
        9 -> {
            it as Triple<*, *, *>
            // Unpacks the triple into method, priority and options; any element of another type
            // fails the cast here.
            val (method, priority, options) = it.run { Triple(first as WithdrawSelectedMethod, second as WithdrawalPrioritySelectable, third as DealingOptions) }
            target as WithdrawalInfoProvider
            val base = method.withdrawMethod
            // A positive fee switches to the local calculation path below.
            val minAmount = base.fee
            val useLocalAmount = minAmount > 0.0
            val currency = method.balance.currency
            val cryptoParams = (base as? CommonOneClickWithdrawMethod)?.cryptoParams
            val settings = method.userSettings
            val commissions = base.commissions
            // Precedence makes this "commission not applied, OR (fee not positive AND (no
            // commissions OR percent and fixed both non-positive OR free withdrawals left))", with
            // a null free count read as 0. Example: commission applied, fee 0, percent 1.5, no
            // free withdrawals gives false, so the server path is taken.
            val failsLimits = !settings.isCommissionApplied || !(minAmount > 0.0) && (commissions == null ||
                commissions.percent <= 0.0 && commissions.fixed <= 0.0 || (settings.freeWithdrawalsLeft ?: 0) > 0)
            // isFast is true only when the fee is not positive and failsLimits is true.
            val isFast = if (useLocalAmount || !failsLimits) false else true
            val amount = options.amount
            // With a positive fee and positive amount, the info is built locally with the amount
            // plus fee; amount 100 and fee 2 pass 102.
            if (useLocalAmount && amount != null && amount > 0.0) {
                io.reactivex.Single.just(target.buildInfo(base, amount, amount + minAmount, currency, cryptoParams, priority))
            } else if (!failsLimits && amount != null && amount > 0.0) {
                // Signals loading before asking the server for the commission; FAST priority is
                // sent as a boolean, and CommissionFunction maps the reply.
                target.commissionLoading.onNext(true)
                io.reactivex.internal.operators.single.SingleMap(
                    WithdrawRequestsImpl.calculateCommission(options.methodId, amount, true, priority == WithdrawalPrioritySelectable.FAST),
                    FunctionAdapter(CommissionFunction(target, base, amount, currency, cryptoParams, priority), 10)
                )
            } else if (!isFast || (base as? CommonOneClickWithdrawMethod)?.type == PayoutCashboxOneClickV2.Type.CRYPTO) {
                // A null amount is formatted as 0.0.
                val amountText = formatAmount(amount ?: 0.0, currency)
                val limitsText = target.limitsText(base, currency, priority).takeIf { it.isNotEmpty() }
                // An empty limits text falls back to a generic resource string, and then no limits
                // description is attached.
                val errorText = limitsText ?: target.resources.getString(2132083824)
                val limitsError = if (limitsText != null) target.limitsDescription(base, currency, priority) else null
                // A fee entry is attached only for methods carrying crypto parameters.
                val fee = if (cryptoParams != null) WithdrawalFee(amountText, target.resources.formatString(2132083704, cryptoParams.currencyCode)) else null
                io.reactivex.Single.just(WithdrawalInfo(errorText.toString().lowercase(), amountText, limitsError, fee))
            } else {
                // Reached only when isFast is true and the method is not crypto.
                io.reactivex.Single.just(NoWithdrawalInfo)
            }

        }
        10 -> {
            // the element type is erased; List<Nothing> fits any list type
            it as List<Nothing>
            (target as SwapHistoryViewModel).swaps.postValue(it)
            Unit
        }
        11 -> {
            it as TradingExpiration

            val fixTime = it.time

            // Pairs each expiration with the instrument's expiration at its time, so downstream
            // receives both.
            val expiration = (target as Instrument).getExpirationAt(fixTime)
            Pair(it, expiration)
        }
        12 -> {
            it as TabInfo
            (target as NotAcceptedDealsUseCase).run {
                // Emits once both the state and this tab asset's deals have emitted, then again on
                // each later emission of either.
                io.reactivex.Flowable.combineLatest(
                    stateSource.observe(),
                    dealsRepository.observeDeals(it.asset.assetId),
                    BiFunctionAdapter(ValueCombiner(3), 1)
                )
            }
        }
        13 -> {
            it as Boolean
            // When true, observes the required KYC step for billing deposit AML; otherwise emits
            // one empty Optional, so downstream still gets a value.
            if (it) {
                (target as DepositNavigatorViewModel).kycRequirement.observeRequiredStep(
                    KycVerificationContext.BILLING_DEPOSIT_AML
                )
            } else {
                io.reactivex.Flowable.just(Optional.empty())
            }
        }
        else -> {
            // Any code not listed above, negative ones included, lands here and expects
            // leaderboard params.
            it as LeaderboardParams
            target as LeaderboardUseCase
            // Each switchMap drops its previous inner stream when the leaderboard or account emits
            // again, and combineLatest merges the latest of both.
            io.reactivex.Flowable.combineLatest(
                target.leaderboardRepository.observeLeaderboard().switchMap(RxMapper(BoundPairFunction(4, target, it), 17)),
                target.accountRepository.account.switchMap(FunctionAdapter(BoundHandler(4, target, it), 12)),
                BiFunctionAdapter(ValueCombiner(4), 2)
            )
        }
    }
}
