package com.quavenor.alerts.ui.pricepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The price picker of a price alert: the price as typed in its field. */
class AlertsPricePickerViewModel : ViewModel() {

    val priceInput = PriceInput()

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
