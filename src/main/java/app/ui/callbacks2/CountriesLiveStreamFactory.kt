/*
 * Runs one of several unrelated callback bodies chosen by the integer selector. The values 0 to 10
 * each name a branch, and any other value reaches the ticks-panel branch. Each branch casts the
 * untyped target and argument to the types it expects, so a mismatched pair throws
 * ClassCastException. Some branches return a value or reactive source for the caller, while others
 * only cause a side effect and return Unit.
 */
package app.ui.callbacks2

import assets.AssetFormatter
import callbacks.CallbackAdapter
import com.google.common.base.Optional
import com.quavenor.alerts.ui.trade_room.AlertsLanteRelViewModel
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelFragment
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.kyc.document.upload.poi.PoiUploadHandler
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.selection.KycSelectionViewModel
import com.quavenor.popups_api.AlertMarketOpenPopup
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.provider.math.ServerMathProvider
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.welcome.sybefen.VerifyAuthRepository
import invest.CombinedInputs
import invest.CombinedInputsCombiner
import io.reactivex.Flowable
import io.reactivex.internal.operators.completable.CompletableEmpty
import logging.Logger
import tpsl.SavedMarginInstrumentLambda
import java.math.BigDecimal

class CountriesLiveStreamFactory(
    val target: kotlin.Any?,
    val selector: Int
) : Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(
        p0: kotlin.Any?
    ): kotlin.Any? {
        when (selector) {
            0 -> {
                // Logs the failure before the view model reacts to it, and the argument must be a
                // Throwable.
                Logger.e("Unable to pay", p0 as Throwable)
                (target as DepositPayViewModel).onPayError()
                return Unit
            }
            // The target must be a list whose first element is the id sought. find returns the
            // first matching position, or null when none matches.
            1 -> return (p0 as kotlin.collections.List<Position>).find { it.id == (target as kotlin.collections.ArrayList<*>)[0] }
            2 -> {
                var verifyInfo = p0 as VerifyInfo
                return (target as VerifyAuthRepository).verify(
                    verifyInfo,
                    verifyInfo.method
                )
            }
            3 -> {
                var combinedInputs = p0 as CombinedInputs
                // combineLatest emits nothing until all four sources have emitted once, then
                // re-emits on every change. The second source is the view model's trading state,
                // and the combiner also receives the inputs object.
                return Flowable.combineLatest(
                    combinedInputs.first,
                    (target as InvestRightPanelViewModel).investTradingState.observeState(),
                    combinedInputs.third,
                    combinedInputs.fourth,
                    CombinedInputsCombiner(combinedInputs)
                )
            }
            4 -> {
                var asset = p0 as Asset
                // The popup is labelled with the formatted asset and identified by asset id and
                // instrument type, and the result of open is returned.
                return (target as AlertsLanteRelViewModel).popupManager.open(
                    AlertMarketOpenPopup(
                        AssetFormatter.format(asset),
                        asset.assetId,
                        asset.instrumentType
                    )
                )
            }
            5 -> {
                var currentFragment = p0 as IQFragment
                target as PoiUploadHandler
                val fragmentManager = KycNavigatorFragment.navigator(currentFragment).fragmentManager
                // Going back is only possible while the fragment manager can still change state
                if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                    fragmentManager.popBackStack()
                }
                // When the state is already saved or the manager is destroyed, nothing is popped,
                // but Unit is still returned.
                return Unit
            }
            6 -> {
                // A null count is posted unchanged. postValue hands the value to the main thread,
                // so this may run on any thread.
                var intValue = p0 as Int?
                return (target as MicroPortfolioViewModel).countLiveData.postValue(
                    intValue
                )
            }
            7 -> {
                var assetsState = p0 as AssetsState
                target as ServerMathProvider
                return ServerMathProvider.calculate(
                    assetsState,
                    null
                )
            }
            // The argument may be null and is never read, so every emission makes the selection
            // handler proceed.
            8 -> {
                p0 as Optional<*>?
                (target as KycSelectionViewModel).selectionHandler.proceed()
                return Unit
            }
            9 -> {
                var assetData = p0 as HorMarginTpslViewModel.AssetData
                var marginAsset = assetData.asset
                // Each instrument emitted for the asset's id and type is mapped through an adapter
                // that carries the asset data's expiration period and time.
                return (target as HorMarginTpslViewModel).marginInstrumentRepository.observeInstrument(
                    marginAsset.assetId,
                    marginAsset.instrumentType
                ).map(
                    CallbackAdapter(
                        SavedMarginInstrumentLambda(
                            5,
                            assetData.expirationPeriod,
                            assetData.expirationTime
                        ),
                        18
                    )
                )
            }
            10 -> {
                val data = p0 as MarginalBalanceData
                val balanceMediatorImpl = target as BalanceMediatorImpl
                // Free margin falls back to the balance amount and then to Int.MAX_VALUE. With
                // neither known, a top-up is requested only if the currency minimum exceeds that
                // value.
                val freeMargin = data.marginal?.freeMargin ?: data.balance.amount ?: BigDecimal(Int.MAX_VALUE)
                val limiter = balanceMediatorImpl.limiter
                val currency = data.currency
                // A balance change is requested only while the free margin is below the currency minimum
                if (freeMargin < limiter.minimumFor(currency)) {
                    // With margin data, the amount is equity plus the currency limit minus free
                    // margin. For example, equity 100, limit 1000 and free margin 20 give 1080.
                    // Without margin data, the amount is the currency minimum.
                    val amount = data.marginal?.let {
                        it.equity.add(limiter.limitFor(it.currency)).subtract(
                            it.freeMargin
                        )
                    } ?: limiter.minimumFor(currency)
                    val balanceId = data.balance.id
                    // toInt drops any fraction, so 1080.75 is requested as 1080.
                    return balanceMediatorImpl.balanceRequests.changeBalance(amount.toInt(), balanceId)
                }
                // No top-up is needed, so a Completable that completes at once is returned.
                return CompletableEmpty.INSTANCE
            }
            else -> {
                // A null tick update leaves every text view unchanged.
                val ticksData = p0 as MarginRightPanelViewModel.TickingData?
                if (ticksData != null) {
                    target as MarginRightPanelFragment
                    target.binding().ticksPanel.ticksHigh.setText(ticksData.high)
                    target.binding().ticksPanel.ticksLow.setText(ticksData.low)
                    // The secondary panel receives the same high and low as the primary one, and
                    // only it receives the current value here.
                    target.binding().ticksPanelSecondary.ticksHighSecondary.setText(ticksData.high)
                    target.binding().ticksPanelSecondary.ticksLowSecondary.setText(ticksData.low)
                    target.binding().ticksPanelSecondary.ticksValue.setText(ticksData.value)
                }
                return Unit
            }
        }
    }
}
