/*
 * Bundles many unrelated callbacks into one Function1, with the integer kind choosing which branch
 * runs. Each branch casts the shared target and the argument to the types it needs, so a wrong
 * pairing of kind and target throws. Most branches update view-model state and return Unit. Some
 * instead return an Rx stream, or the calculator's result, for the caller to subscribe to or use.
 */
package app.ui.actions

import app.assetinfo.HeaderRow
import app.assetinfo.QuoteRow
import app.currency.CurrencyMapper
import app.dispatch.CallbackMapper
import app.dispatch.QuotesSource
import app.flow.CompositeFilter
import app.fragment.factory.DocTypeItem
import app.functions3.EventAdapter
import app.lambda.DecimalConstants
import app.logging.Logger2
import app.order.PriceInputState
import app.router.AppRouterImpl
import com.quavenor.PendingPrice
import com.quavenor.asset_info.main.InfoAssetMainViewModel
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositStatusUpdate
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.ignoreResult
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusViewModel
import com.quavenor.fragment.leftpanel.LeftPanelSection
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.instrument.confirmation.BalanceViewModel
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.StrikeOption
import com.quavenor.kyc.document.dvs.form.DVSSendingUseCaseImpl
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel
import com.quavenor.popups_api.GdprWarningPopup
import com.quavenor.popups_api.PopupLifecycleObserver
import com.quavenor.portfolio.PortfolioController
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.promo_centre.ui.server_notice.PromoCentreServerNoticeViewModel
import com.quavenor.security.activesessions.ActiveSessionsViewModel
import com.quavenor.signals.SignalsFragment
import com.quavenor.welcome.register.email.EmailRegistrationViewModel
import signals.SignalItem
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.Notification

class ViewModelAction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The value returned varies by branch. Kinds 0, 2 and 16, and the fallback branch, return Rx
     * streams, kind 14 returns whatever calculate produces, and every other kind returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val owner = target
        return when (kind) {
            0 -> {
                val balance = p1 as BalanceData
                // The id of the incoming balance selects which server notice stream is observed.
                return (owner as PromoCentreServerNoticeViewModel).repository.observeServerNotice(balance.balance.id)
            }
            1 -> {
                val error = p1 as Throwable
                (owner as EmailRegistrationViewModel).progress.setValue(false)
                Unit
            }
            2 -> {
                // Loads the config for the account's country id, then flat-maps it through an
                // adapter that wraps SendFunction built from the chosen country. The result is
                // passed through ignoreResult.
                val country = p1 as String
                val dvsSendingUseCaseImpl = owner as DVSSendingUseCaseImpl
                val countryId = dvsSendingUseCaseImpl.account.countryId
                val flowable = dvsSendingUseCaseImpl.configRepository.getConfig(countryId)
                val sendFunction = DVSSendingUseCaseImpl.SendFunction(country)
                val adapter = RxExt.DvsSendingAdapter(sendFunction)
                return SingleFlatMap(flowable, adapter).ignoreResult()
            }
            3 -> {
                val items = p1 as List<DocTypeItem>
                val docTypes = (owner as KycDocsTypeViewModel).docTypes
                // The new document type list is pushed into docTypes with onNext.
                docTypes.onNext(items)
                Unit
            }
            4 -> {
                val count = p1 as Int
                val model = owner as InfoAssetMainViewModel
                // A null items value skips the update entirely.
                val value = model.items.value as List<Any?>?
                value?.let { list ->
                    val model1 = list[0] as? HeaderRow
                    if (model1 != null) {
                        // A count of 3 gives the counter "3", while a count of 0 or below gives an
                        // empty counter.
                        model.items.setValue(DecimalConstants.replaceAt(model1.copy(counter = (if (count > 0) count.toString() else null) ?: ""), 0, list))
                    }
                    val model2 = list[0] as? QuoteRow
                    if (model2 != null) {
                        model.items.setValue(DecimalConstants.replaceAt(model2.copy(counter = (if (count > 0) count.toString() else null) ?: ""), 0, list))
                    }
                }
                Unit
            }
            5 -> {
                val cryptoDepositStatus = p1 as CryptoDepositStatusUpdate
                (owner as DepositCryptoRequisitesViewModel).onDepositUpdated(cryptoDepositStatus.deposit)
                Unit
            }
            6 -> {
                // A null room is ignored. Otherwise setRoom runs before refresh, so the refresh
                // uses the new room id and type.
                val room = p1 as ChatRoom?
                if (room != null) {
                    (owner as RoomViewModel).setRoom(room.id, room.type)
                    (owner as RoomViewModel).refresh()
                }
                Unit
            }
            7 -> {
                val objects = p1 as List<Any>?
                (owner as ActiveSessionsViewModel).sessions.postValue(objects)
                Unit
            }
            8 -> {
                // Null values are dropped, and the target is invoked as a plain function of one
                // argument.
                if (p1 != null) {
                    (owner as Function1<Any, Unit>).invoke(p1)
                }
                Unit
            }
            9 -> {
                // The notification's contents are not inspected, so any notification turns
                // progress off.
                p1 as Notification<*>?
                (owner as ChooseBonusViewModel).progress.postValue(false)
                Unit
            }
            10 -> {
                // The portfolio's ids are replaced before the listeners are told, so each
                // onSelectionChanged call sees the new set. A null set changes nothing.
                val ids = p1 as Set<String>?
                if (ids != null) {
                    val portfolioController = owner as PortfolioController
                    val portfolio = portfolioController.portfolio
                    portfolio.ids = ids
                    portfolioController.listeners.forEach { obj ->
                        obj.onSelectionChanged()
                    }
                }
                Unit
            }
            11 -> {
                val error = p1 as Throwable
                // The error is logged under the observer's TAG along with the popup it was
                // closing.
                Logger2.log(PopupLifecycleObserver.TAG, "Error while closing popup " + (owner as PopupLifecycleObserver).popup, error)
                Unit
            }
            12 -> {
                // The signal is shown first, and then the left panel switches to PRICE_MOVEMENTS.
                val signalItem = p1 as SignalItem
                SignalsFragment.showSignal(signalItem)
                (owner as LeftPanelViewModel).selectSection(LeftPanelSection.PRICE_MOVEMENTS)
                Unit
            }
            13 -> {
                // Only the first element of the pair is read, and its price is copied into the
                // input state.
                val price = ((p1 as Pair<*, *>).first as PendingPrice).price
                (owner as PriceInputState).price = price
                Unit
            }
            14 -> {
                val balance = p1 as MarginalBalanceData
                val calculator = (owner as BalanceViewModel).balanceCalculator
                val marginalBalance = balance.marginalBalance
                // When marginalBalance is null, calculate receives a null amount. Its result
                // becomes this branch's return value.
                calculator.calculate(marginalBalance?.amount)
            }
            15 -> {
                val fragment = p1 as IQFragment
                (owner as AppRouterImpl).showPopup(fragment, GdprWarningPopup)
                Unit
            }
            16 -> {
                val option = p1 as StrikeOption
                // Requests candles for the option's asset id with the argument 5. Each emission is
                // then mapped through a CompositeFilter that wraps a kind 2 CallbackMapper holding
                // the view model and the option.
                val candles = QuotesSource.provider.quotes.getCandles(option.asset.assetId, 5)
                val mapper = CallbackMapper(2, owner as FxConfirmationViewModel, option)
                return candles.map(CompositeFilter(mapper, 14))
            }
            else -> {
                val currencyName = p1 as String
                // Observes refreshProcessor on the computation scheduler and maps each item
                // through an EventAdapter around a CurrencyMapper for this currency. startWith
                // emits the currency name once before any refresh.
                return (owner as PromoCentreRepositoryImpl).refreshProcessor.observeOn(RxSchedulers.computationScheduler).map(EventAdapter(CurrencyMapper(currencyName, 13), 13)).startWith(currencyName)
            }
        }
    }
}
