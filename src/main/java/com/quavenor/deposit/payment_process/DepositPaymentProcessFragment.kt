package com.quavenor.deposit.payment_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.DepositRouter

/**
 * The deposit flow's screen while a payment is processed: it follows the invoice that the server
 * opened for the payment ([DepositPaymentProcessViewModel.followInvoice]), shows the provider's page
 * in [webView], and runs on the deposit router the steps that the invoice's states lead to.
 */
class DepositPaymentProcessFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = DepositPaymentProcessFragment::class.java.name

        @JvmStatic
        val navigationEntry: NavigatorEntry
            get() = NavigatorEntry.from(DepositPaymentProcessFragment::class.java, null, TAG)
    }

    /** The provider's payment page. */
    lateinit var webView: WebView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also { webView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pay = DepositPayViewModel.get(this)
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DepositPaymentProcessViewModel(pay.selectionViewModel).apply {
                followInvoice(checkNotNull(pay.resultEvents.value?.invoiceId), pay.paymentStarts.value?.params?.amount?.toDouble())
            } as T
        }).get(DepositPaymentProcessViewModel::class.java)
        model.redirectEvent.observe(viewLifecycleOwner) { webView.loadUrl(it.url) }
        model.navigator.commands.observe(viewLifecycleOwner) { run(it) }
        model.delegate.commands.liveData.observe(viewLifecycleOwner) { run(it) }
    }

    /** The last step run, which the screen's models hand again when it shows once more (back from the result screen). */
    private var ran: Function1<*, *>? = null

    /** Runs [command], a function of the deposit router, and the router's step it gives, on this screen, once. */
    @Suppress("UNCHECKED_CAST")
    private fun run(command: Function1<*, *>) {
        if (command === ran) return
        ran = command
        ((command as (Any?) -> Any?).invoke(DepositRouter) as (IQFragment) -> Unit).invoke(this)
    }

    override fun onDestroyView() {
        webView.destroy()
        super.onDestroyView()
    }
}
