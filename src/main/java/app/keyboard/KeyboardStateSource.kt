package app.keyboard

import androidx.lifecycle.LiveData
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard.KeyboardState

/**
 * Switches quantity input between keypad and presets, exposing both the mode and the presets
 * button state as LiveData.
 */
interface KeyboardStateSource {
    /**
     * Emits show presets button state.
     */
    fun isPresetEnabled(): LiveData<Boolean>

    /**
     * Emits current keyboard state.
     */
    fun keyboardState(): LiveData<KeyboardState>

    /**
     * Show quantity keypad.
     */
    fun showKeypad()

    /**
     * Show presets.
     */
    fun showPresets()
}
