package app.keyboard

import androidx.lifecycle.LiveData
import app.livedata.MutableLiveData2

/**
 * presetAmount is mutable, so callers can write the amount as well as observe it.
 */
interface PresetQuantitySource {
    /**
     * Emits preset names.
     */
    fun presetNames(): LiveData<List<String>>

    /**
     * Emits amount of quantity presets.
     */
    fun presetAmount(): MutableLiveData2<Double>

    /**
     * Select preset quantity option by its order index.
     * @param index - preset option order index.
     */
    fun selectPreset(index: Int)
}
