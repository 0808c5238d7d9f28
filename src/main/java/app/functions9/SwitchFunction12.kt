/*
 * Holds a captured target and a case id, and gives each id its own behavior: id 0 through 16 each
 * has a case, and any other id goes to the list merge at the end. Each case casts the value, and
 * usually the target, to the types it expects, so a wrong type throws ClassCastException. Some
 * cases return a new value, such as a screen action, a pair, a copied view state, a quote stream
 * or a merged list. The others only post data, navigate or log, and then return Unit or the result
 * of their last call.
 */
package app.functions9

import android.view.View
import androidx.core.os.bundleOf
import app.account.TradeRestrictionData
import app.auth.AuthResult
import app.auth.AuthSuccess
import app.auth.GenericError
import app.bonus.AldaFenRepository
import app.cashback.CashbackRouter
import app.dispatch.QuotesSource
import app.expiration.ExpirationMapper
import app.forex.ForexInstrumentObserver
import app.lambda.FragmentUtils
import app.lambda.LiveDataUtils
import app.lambda.ViewHelper
import app.logging.Logger2
import app.navigation.BaseNavigatorFragment
import app.payment.PaymentStatusResponse
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.constructor.IndicatorSettingsViewModel
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.Event
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.NegativePnlFeature
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.dark.perform.promocode.details.PromocodeDetailsViewModel
import com.quavenor.deposit.dark.success.DepositSuccessViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.expirable.horizont.HorizontalExpirable
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel
import com.quavenor.instruments.CfdInstrument
import com.quavenor.invest.history.data.InvestHistoryAssetFilter
import com.quavenor.kyc.KycBuilder
import com.quavenor.kyc.KycCaller
import com.quavenor.kyc.tin.KycTinViewModel
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.details.ScreenAction
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.welcome.AuthDone
import com.quavenor.welcome.register.trial.TrialRegistrationViewModel
import io.reactivex.internal.operators.completable.CompletableFromSingle
import java.util.concurrent.atomic.AtomicReference

/**
 * Both fields are fixed at construction, so one instance always runs the same case against the
 * same target.
 */
class SwitchFunction12(@JvmField val target: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            val event = value as OpenDetailsStreams.PositionAssetCurrency
            val s = AmountFormatter.formatPnl(event.position.getPnl(), event.currency, false, false, 6)
            // A marginal position becomes a close action unless the target's skipCloseAction is
            // set. Any other position, or a marginal one when closing is skipped, gets a message
            // that contains the formatted pnl text.
            if (event.position.instrumentType.isMarginal() && !(target as OpenDetailsStreams).skipCloseAction)
                ScreenAction.ClosePositionAction(event.position)
            else {
                val callbackTitle = CoreServices.getString(2132086028)
                // Which text template wraps the pnl depends on NegativePnlFeature, checked against
                // the target's pnlSettings and the position's instrument type.
                val callbackText = if (NegativePnlFeature.shouldHideNegativePnl(
                        (target as OpenDetailsStreams).pnlSettings, event.position.instrumentType)
                ) CoreServices.formatString(2132084798, s)
                else CoreServices.formatString(2132085404, s)
                ScreenAction.MessageAction(callbackTitle, callbackText)
            }
        }
        // The same string goes to both the processor and the LiveData, so stream subscribers and
        // LiveData observers each receive every input.
        1 -> {
            val it = value as String
            (target as DepositPayViewModel).inputProcessor.onNext(it)
            (target as DepositPayViewModel).inputData.postValue(it)
        }
        2 -> {
            val state = value as Boolean
            // A layout transition starts on the root before the visibility changes, so the change
            // is animated. Both profit groups follow the same flag: true shows them and false
            // hides them.
            state.let {
                (target as HorizontalExpirable).binding.root.also { ViewHelper.beginLayoutTransition(it) }
                (target as HorizontalExpirable).binding.putProfitGroup.visibility = if (it) View.VISIBLE else View.GONE
                (target as HorizontalExpirable).binding.callProfitGroup.visibility = if (!it) View.GONE else View.VISIBLE
            }
        }
        // The value is ignored, and every call posts ERROR.
        3 -> {
            (target as CardSideVerificationViewModel).stateData.postValue(CardSideVerificationViewModel.State.ERROR)
        }
        4 -> {
            val result = value as AuthResult
            val isSuccess = result is AuthSuccess
            // Progress is cleared only on failure. On success it stays set while the auth-done
            // signal moves the flow forward.
            if (!isSuccess) (target as TrialRegistrationViewModel).progressData.setValue(false)
            if (isSuccess) {
                (target as TrialRegistrationViewModel).authNavigator().authDoneProcessor.onNext(AuthDone.ANONYM_REGISTERED)
                Logger2.info(TrialRegistrationViewModel.TAG, "Successfully authorized", null)
            } else if (result is GenericError)
                LiveDataUtils.postEvent((target as TrialRegistrationViewModel).errorData, result.error)
            Unit
        }
        5 -> {
            // The deposit screen opens from the given fragment with the bonus source, and then
            // that fragment is closed.
            val iQFragment = value as IQFragment
            (target as AldaFenRepository).depositNavigator
                .openDeposit(iQFragment, DepositOpenedSource.DEPOSIT_BONUS, null)
            iQFragment.close()
            Unit
        }
        6 -> {
            val it = value as Map<*, *>
            // If there is no INVEST_INSTRUMENT entry, an empty map is used, so the result is an
            // empty key set and an empty list rather than a failure.
            val set = (it[InstrumentType.INVEST_INSTRUMENT] as Map<*, *>?)
                ?: emptyMap<Any, Any?>()
            val keySet = set.keys
            val model = target as AssetModelImpl
            // Each key is read as a Number and looked up by its int value, so the assets follow
            // the key set's order. For example, keys {7, 12} give [getAsset(7), getAsset(12)].
            val assets = keySet.map {
                model.assetRepository
                    .getAsset((it as Number).toInt())
            }
            Pair(keySet, assets)
        }
        7 -> {
            val fragment = value as IQFragment
            val filter = target as InvestHistoryAssetFilter
            // The filter is posted on the parent navigator's fragment manager, so a listener
            // registered there for the ASSET_FILTER_RESULT key receives the bundle and reads the
            // filter under ASSET_FILTER.
            FragmentUtils.findParent(fragment, BaseNavigatorFragment::class.java, true)
                .let { FragmentUtils.fragmentManager(it as BaseNavigatorFragment) }
                .setFragmentResult(
                    "ASSET_FILTER_RESULT",
                    bundleOf("ASSET_FILTER" to filter)
                )
            // The result is already set when the fragment closes.
            fragment.close()
            Unit
        }
        8 -> {
            val it = value as Throwable
            // Here the target is a String that names the position. The error is only logged, and
            // Unit is returned in place of the throwable.
            Logger2.error(MicroPortfolioViewModel.TAG, "Failed to sell position: " + (target as String), it)
            Unit
        }
        9 -> {
            // Unlike case 5, the deposit screen opens with the cashback source and the given
            // fragment stays open.
            val it = value as IQFragment
            (target as CashbackRouter).depositNavigator.open(it, DepositOpenedSource.CASHBACK)
            Unit
        }
        // The value is ignored, and the KYC navigator is marked as completed.
        10 -> {
            (target as KycTinViewModel).kycNavigator.setCompleted(true)
            Unit
        }
        // The value is ignored, and loading is posted as true.
        11 -> {
            (target as PromocodeDetailsViewModel).loadingData.postValue(true)
        }
        12 -> {
            val pair = value as Pair<*, *>
            val paymentStatusResponse = pair.first as PaymentStatusResponse
            val balance = pair.second as CurrencyBilling
            val deposit = paymentStatusResponse.invoice
            // The bonus is optional. When it is null, nothing is tracked and no bonus text is
            // posted, but the deposit amount is still posted. Both amounts are formatted against
            // the same balance.
            paymentStatusResponse.bonus?.let { bonus ->
                (target as DepositSuccessViewModel).analytics.trackBonus()
                val bonusText = AmountFormatter.formatAmount(bonus, balance, false)
                (target as DepositSuccessViewModel).bonusAmountData.postValue(bonusText)
            }
            (target as DepositSuccessViewModel).depositAmountData.postValue(
                AmountFormatter.formatAmount(deposit.amount, balance, false)
            )
        }
        13 -> {
            val it = value as ChartIndicator
            // A non-zero local id means the indicator already exists and is updated; otherwise it is added
            if (it.localId != 0)
                // The add branch wraps the Single from addIndicator in CompletableFromSingle,
                // which completes when the Single succeeds and drops its value.
                ChartIndicatorManager.updateIndicator(
                    (target as IndicatorSettingsViewModel).args.tabId,
                    it.localId, params = it.params
                )
            else CompletableFromSingle(
                ChartIndicatorManager.addIndicator(
                    (target as IndicatorSettingsViewModel).args.tabId,
                    it.meta, it.params
                )
            )
        }
        14 -> {
            val fragment = value as IQFragment
            // applyOpenedSource is called statically and does not receive this builder. The
            // caller, step type and closable flag are set on the builder before open, which
            // launches it from the fragment.
            KycBuilder().also { builder ->
                KycBuilder.applyOpenedSource(KycOpenedSource.WITHDRAW)
                builder.caller = KycCaller.WITHDRAW
                // In this case the target supplies the step type.
                KycBuilder.setStepType(builder, (target as KycStepType))
                builder.closable = false
                builder.open(fragment)
            }
            Unit
        }
        15 -> {
            val it = value as NonExpirableViewModel.ViewState
            // Returns a copy of the view state in which only kycRestriction is replaced, taken
            // from the target's restriction.
            it.copy(
                kycRestriction = Optional((target as TradeRestrictionData).restriction)
            )
        }
        16 -> {
            val it = value as CfdInstrument
            // Observes quotes for this instrument's asset, type, leverage and mapped expiration
            // type. Each emission is passed through an ObservableMapper built around a
            // ForexInstrumentObserver, which is bound to the target view model and this
            // instrument.
            QuotesSource
                .observeQuotes(
                    it.assetId,
                    it.type,
                    it.leverage,
                    ExpirationMapper.toExpirationType(it.expirationPeriod),
                    2
                )
                .map(
                    ObservableMapper(
                        ForexInstrumentObserver((target as ForexConfirmationViewModel), it, 1),
                        13
                    )
                )
        }
        else -> {
            // Applies add (1), update (2) and remove (3) events to a copy of the current list
            val events = value as List<Event<*>>
            ((target as AtomicReference<*>).get() as Collection<Any?>)
                .toMutableList()
                .let { list ->
                    events.forEach { event ->
                        when (event.type) {
                            // An add is skipped if an item with the same id is already present, so
                            // duplicate add events keep the first copy.
                            1 -> {
                                val item = event.data as Identifiable
                                if (list.indexOfFirst { (it as Identifiable).id == item.id } == -1)
                                    list.add(event.data)
                            }
                            // An update replaces the item in place and keeps its position. If the
                            // id is absent, the item is appended, so the update acts as an add.
                            2 -> {
                                val item = event.data as Identifiable
                                val index = list.indexOfFirst { (it as Identifiable).id == item.id }
                                if (index == -1) list.add(event.data)
                                else list[index] = event.data
                            }
                            // Removing an id that is not present does nothing. Event types other
                            // than 1, 2 and 3 are ignored as well.
                            3 -> {
                                val item = event.data as Identifiable
                                val index = list.indexOfFirst { (it as Identifiable).id == item.id }
                                if (index != -1) list.removeAt(index)
                            }
                        }
                    }
                    // Events apply in order to a copy, so the collection held by the
                    // AtomicReference is not changed here. For example, [A(1), B(2)] with add
                    // C(3), update B'(2) and remove A(1) gives [B', C].
                    list
                }
        }
    }
}
