package com.quavenor.instrument.quantitytools.panel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instrument.quantitytools.QuantityStreams

/**
 * The quantity typed on the quantity keyboard of [repo]'s asset: its text ([textValue]), where it
 * stands against the deal's limits ([valueLevel]), and the asset's lot size.
 */
class QuantityPanelValueUseCaseImpl(val repo: QuantityStreams) {

    /** The quantity as typed; empty until a key is pressed. */
    val textValue = MutableLiveData("")

    /** Where the typed quantity stands against [QuantityStreams.limits]. */
    val valueLevel = MutableLiveData<QuantityLevel>()

    /** Places a quantity against the limits. */
    val levelCalculator = QuantityLevel.Calculator

    /** Shows [text] as the typed quantity and publishes its value for the asset's instrument type. */
    fun update(text: String) {
        val value = text.toDoubleOrNull() ?: 0.0
        textValue.value = text
        valueLevel.value = levelCalculator.calculateLevel(value, repo.limits)
        repo.quantityManager.setQuantity(value, repo.asset)
    }

    /** How many units of the asset one lot holds. */
    fun getLotSizeValue(): Double = repo.marginCalculations.lotSize()

    /** [getLotSizeValue] as the keyboard writes it. */
    fun getLotSizeDisplay(): String = AmountFormatter.format(getLotSizeValue())

    /** Where the typed quantity stands against the limits, on each change. */
    fun getQuantityState(): LiveData<QuantityLevel> = valueLevel
}
