/*
 * Applies one emitted value to a target chosen by kind: 0 shows a chart signal tracked by an
 * AtomicLong, 1 records a KYC state choice, and any other kind updates a deposit amount field.
 * Null values are ignored in every kind, and target is cast to the type that kind expects.
 */
package app.callbacks8

import app.assets.displayName
import app.chart.InstrumentSelector
import app.handlers.ErrorLogger
import app.kyc.KycCallback
import app.lambda.toAmount
import app.ui.callbacks2.setSilentlyText
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import io.reactivex.rxkotlin.subscribeBy
import signals.SignalItem
import java.util.concurrent.atomic.AtomicLong

/**
 * Applies emitted values to the chart signal display, the KYC state selection or the deposit amount field.
 */
class ValueUpdateCallback(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 ?: return

                val signalItem = p1 as SignalItem
                val signal = signalItem.signal
                val latestId = target as AtomicLong
                // The AtomicLong holds the id of the last signal shown, so only a newer id is
                // displayed. For example, with 40 stored, signal 41 is shown and 41 is stored, and
                // a repeat of 41 is skipped.
                if (signal.id() > latestId.get()) {
                    // The preference defaults to true. While it is false the stored id is left
                    // unchanged, so the same signal can still be shown after the preference is
                    // turned back on.
                    if (TradingPrefs.prefs.getBoolean("latest_movements_state", true)) {
                        val asset = signalItem.asset
                        val assetName = asset.displayName()
                        InstrumentSelector.chartWindow().tabShowSignal(
                            0,
                            signal.activeId(),
                            signal.time(),
                            signal.expiration(),
                            signal.value(),
                            signal.change(),
                            assetName,
                            signalItem.type,
                            signalItem.value,
                            false,
                            signal.duration(),
                            asset.financeInstrument
                        )
                        latestId.set(signal.id())
                    }
                }
            }
            // Logs the state change first, then waits for the first value of the selection's state
            // stream and passes it to KycCallback together with the chosen state. The subscription
            // is disposed when the view model is cleared.
            1 -> {
                p1 ?: return
                val state = p1 as String
                target as KycProfileStepViewModel
                val analytics = target.addressAnalytics
                val params = AnalyticsParams.newParams()
                params.addProperty("state_name", state)
                analytics.tracker.trackEvent(
                    "ty-ui/pg-mobile/p-qcm_lanterel/o-verification_flow/o-personal_details/m-select_state/tr-change",
                    params
                )
                target.disposeOnCleared(
                    target.profileSelectionViewModel.stateStream
                        .firstOrError()
                        .subscribeBy(ErrorLogger(5), KycCallback(2, target, state))
                )
            }
            else -> p1?.let { value ->
                target as DepositPerformDarkFragment
                // The value must be a Number; any other type fails the cast.
                val doubleValue = (value as Number).toDouble()
                val dataBindingToolbarDark2 = target.binding
                val actualValue = dataBindingToolbarDark2.depositAmountEdit.text.toString().toAmount()

                // The field is rewritten only when its parsed text differs from the emitted value.
                // For example, text "100" and an emitted 100 leave it untouched, while an emitted
                // 250 is formatted with forceIntegerFormat and set through setSilentlyText
                // together with fiatAmountWatcher.
                if (actualValue != doubleValue) {
                    val formatted = AmountFormatter.format(
                        amount = doubleValue,
                        forceIntegerFormat = true
                    )
                    val fragment = target
                    fragment.binding.depositAmountEdit.setSilentlyText(formatted, fragment.fiatAmountWatcher)
                }
            }
        }
    }
}
