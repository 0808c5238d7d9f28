/*
 * Turns a pushed signal into a SignalItem and shows it through SignalsFragment when the callback's
 * Boolean result allows display. The fragment passed to onResult is not used.
 */
package app.callbacks8

import com.quavenor.core.microservices.pricemovements.response.PushSignal
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.helpers.AssetSettingHelper
import com.quavenor.signals.SignalsFragment
import com.quavenor.signals.SignalsViewState
import signals.SignalItem
import weakref.WeakReferenceCallback

class PushSignalAction(
    fragment: TradeFragment?,
    val pushSignal: PushSignal
) : WeakReferenceCallback<TradeFragment, Boolean>(fragment, java.lang.Boolean.TYPE) {

    /**
     * The signal is handled only when canDisplayPushSignals is true; false or null
     * skips it.
     */
    override fun onResult(referent: TradeFragment, canDisplayPushSignals: Boolean?) {
        if (canDisplayPushSignals != true) return
        pushSignal.getSignal().let { signalBroadcastEntity ->
            AssetSettingHelper.getInstance().getAsset(
                pushSignal.getAssetType().toInstrumentType(),
                signalBroadcastEntity.getAssetId()
            )?.let {
                val signal: SignalItem =
                    SignalsViewState.convertToSignalItem(
                        signalBroadcastEntity,
                        it
                    )
                SignalsFragment.showSignal(signal)
            }
        }
    }
}
