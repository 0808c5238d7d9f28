/*
 * Shows, in a plain TextView, how long the method of the payment held in DepositPayViewModel takes
 * to approve it. It builds its own DepositWaitingViewModel in this screen's store. The factory
 * runs only when that model is first made, so the opening is tracked once per model, not again
 * when the view is recreated.
 */
package com.quavenor.deposit.waiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.CommonProcessingTimeFormatter
import com.quavenor.deposit.DepositPayViewModel

/**
 * The deposit flow's screen while a payment waits for the provider's answer: it says how long the
 * payment's method takes to approve it ([DepositWaitingViewModel.processingTimeText]) and reports
 * itself opened for the payment's invoice.
 */
class DepositWaitingFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = DepositWaitingFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(DepositWaitingFragment::class.java, null, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pay = DepositPayViewModel.get(this)
        // Null when no payment start is held; then no text is worded, the TextView stays empty and
        // trackOpened gets no method.
        val method = pay.paymentStarts.value?.params?.payMethod
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DepositWaitingViewModel(CommonProcessingTimeFormatter()).apply {
                    // Without an invoice id the opening is not tracked at all.
                    pay.resultEvents.value?.invoiceId?.let { trackOpened(it, method) }
                } as T
        }).get(DepositWaitingViewModel::class.java)
        (view as TextView).text = method?.let { model.processingTimeText(it).resolve(resources) }
    }
}
