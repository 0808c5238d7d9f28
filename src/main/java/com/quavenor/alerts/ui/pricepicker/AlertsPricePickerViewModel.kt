package com.quavenor.alerts.ui.pricepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The price picker of a price alert: the price as typed in its field. */
class AlertsPricePickerViewModel : ViewModel() {

    val priceInput = PriceInput()

    /** The price the picker started from. */
    var initialValue: Double = 0.0

    /** The price picked. */
    val priceHolder = PriceHolder()

    private val offsetData = MutableLiveData(0.0)

    /** How far the picked price has been moved from [initialValue]. */
    val offset: LiveData<Double> get() = offsetData

    fun setOffset(value: Double) {
        offsetData.value = value
    }

    /** Keeps the price picked and tells its observers of each change. */
    class PriceHolder {
        private val data = MutableLiveData<Double>()

        val price: LiveData<Double> get() = data

        fun update(value: Double) {
            data.value = value
        }
    }

    /** The text of the price field, and whether the user typed it or it was set from outside. */
    class PriceInput {
        private val input = MutableLiveData<String>()

        /** The field's text, again on each change. */
        val text: LiveData<String> get() = input

        /** True when the current text was typed by the user. */
        var fromUser = false
            private set

        fun setInput(text: String, fromUser: Boolean) {
            this.fromUser = fromUser
            input.value = text
        }
    }
}
