package com.quavenor.alerts.ui.pricepicker

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The price picker of a price alert; it opens with its arguments and keeps its model per fragment. */
class AlertsPricePickerFragment : Fragment() {

    private val model: AlertsPricePickerViewModel by lazy {
        ViewModelProvider(this).get(AlertsPricePickerViewModel::class.java)
    }

    fun getViewModel(): AlertsPricePickerViewModel = model

    companion object
}
