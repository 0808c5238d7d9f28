/*
 * Holds a take profit / stop loss block's input state in LiveData that the view observes. Typed
 * text is kept aside and only switches the confirm button; confirm turns it into a level of the
 * kind chosen at that moment. Setting visibility sets the enabled flag too, and hiding also clears
 * the level, so reset leaves a hidden, empty block.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks3.TpslInputView
import app.callbacks3.TpslSelectionSource
import com.quavenor.LossLimitType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import tpsl.ui.PriceModel

/**
 * The TP/SL input of a deal not placed yet, on [asset]: the text typed in becomes the block's level
 * on [confirm], in the input's kind (a price unless another is chosen). Switching the block on
 * shows it; a block switched off holds no level.
 */
class NewDealTpslInput(private val asset: Asset) : TpslInputView, TpslSelectionSource {
    /**
     * Not observable; a typed value reaches currentValue only when confirm runs.
     */
    private var text = ""
    private val buttonEnabled = MutableLiveData(false)
    private val currentValue = MutableLiveData<TPSLLevel>()
    private val inputType = MutableLiveData(TPSLKind.PRICE)
    private val priceModel = MutableLiveData(PriceModel(TPSLKind.PRICE, asset, true))
    private val tpslEnabled = MutableLiveData(false)
    private val visibility = MutableLiveData(false)
    private val lossLimitType = MutableLiveData(LossLimitType.STOP_LOSS)

    override fun clearInput() {
        text = ""
        buttonEnabled.value = false
        currentValue.value = null
    }

    override fun confirm() {
        // A comma decimal is accepted, so "1,25" becomes 1.25. Text that does not parse, such as
        // "" or "1.2.3", sets nothing and keeps the previous level.
        text.replace(',', '.').toDoubleOrNull()?.let(::setValue)
    }

    override fun getButtonEnabled(): LiveData<Boolean> = buttonEnabled

    override fun getCurrentValue(): LiveData<TPSLLevel> = currentValue

    override fun getErrors(): LiveData<PriceModel> = priceModel

    override fun getInputType(): LiveData<TPSLKind> = inputType

    override fun getTpslEnabled(): LiveData<Boolean> = tpslEnabled

    override fun getVisibility(): LiveData<Boolean> = visibility

    override fun reset() {
        clearInput()
        setVisibility(false)
    }

    override fun setInputText(str: String) {
        text = str
        // Whitespace-only text counts as blank, so the button stays off.
        buttonEnabled.value = str.isNotBlank()
    }

    override fun setInputType(inputType: TPSLKind) {
        this.inputType.value = inputType
        // A new kind rebuilds the price model but leaves a level already set in its old kind.
        priceModel.value = PriceModel(inputType, asset, true)
    }

    override fun setTpslEnabled(value: Boolean) {
        tpslEnabled.value = value
    }

    override fun setValue(value: Double) {
        currentValue.value = TPSLLevel(inputType.value ?: TPSLKind.PRICE, value)
    }

    override fun setVisibility(value: Boolean) {
        visibility.value = value
        tpslEnabled.value = value
        if (!value) currentValue.value = null
    }

    override fun getSelectedType(): LiveData<TPSLKind> = inputType

    override fun getLossLimitType(): LiveData<LossLimitType> = lossLimitType
}
