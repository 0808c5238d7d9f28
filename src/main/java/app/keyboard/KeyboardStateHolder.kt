/*
 * Holds which quantity input is shown, keypad or presets, in a BehaviorProcessor and exposes it as
 * LiveData. Each show call reports to the analytics listener first and then emits the new state.
 */
package app.keyboard

import app.livedata.MutableState2
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.rx.toLiveData
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard.KeyboardState
import io.reactivex.processors.BehaviorProcessor

class KeyboardStateHolder(
    instrumentType: InstrumentType,
    private val analytics: ActionListener
) : KeyboardStateSource {

    /**
     * Starting at KEYPAD gives new observers a value at once.
     */
    private val keyboardProcessor = BehaviorProcessor.createDefault(KeyboardState.KEYPAD)

    /**
     * Presets are offered for every instrument type except margin forex, and the flag is fixed at
     * construction.
     */
    private val presetEnabledData = MutableState2(instrumentType != InstrumentType.MARGIN_FOREX_INSTRUMENT)
    private val keyboardStateData = toLiveData(keyboardProcessor)

    override fun isPresetEnabled() = presetEnabledData

    override fun keyboardState() = keyboardStateData

    override fun showKeypad() {
        analytics.onStart()
        keyboardProcessor.onNext(KeyboardState.KEYPAD)
    }

    override fun showPresets() {
        analytics.onStop()
        keyboardProcessor.onNext(KeyboardState.PRESET)
    }
}
