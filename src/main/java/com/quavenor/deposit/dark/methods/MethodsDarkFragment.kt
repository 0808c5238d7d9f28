package com.quavenor.deposit.dark.methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.billing.PaymentMethodsData
import app.functions3.DispatchFunction
import app.instruments.functions.AssetViewBinder
import app.ui.callbacks2.MethodAdapterItemFactory
import com.quavenor.core.InitSelectOption
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import io.reactivex.disposables.Disposable

/**
 * The deposit flow's first screen: the payment methods to choose from. It loads the cashbox into
 * the flow (DispatchFunction kind 14 keeps the answer as the flow's payment data), selects the
 * method the flow was opened with (AssetViewBinder kind 2) and its currency (else the cashbox's
 * first), and opens a tapped method's payment screen. Each row is written from the method's
 * [MethodAdapterItemFactory] item: its name, then its description (processing time, minimum deposit)
 * and, for a disabled method, why.
 */
class MethodsDarkFragment : IQFragment() {

    private var loading: Disposable? = null

    /** Makes each method's row. */
    private val rows = MethodAdapterItemFactory()

    /** The rows of the methods, one per payment method, the selected one marked. */
    lateinit var methodsList: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        methodsList = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(methodsList) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = DepositNavigatorFragment.find(this)
        val model = flow.viewModel
        model.selectionViewModel = DepositSelectionViewModel.create(this)
        model.paymentData.observe(viewLifecycleOwner) { data -> if (data != null) showMethods(flow, data) }
        if (model.paymentData.value == null) {
            loading = CashBoxRequests.requestCashBox()
                .map { Resource.success(it) }
                .onErrorReturn { Resource.error<PaymentMethodsData>(it) }
                .subscribe { resource -> DispatchFunction(model, 14).invoke(Pair(resource, Optional.empty<Any>())) }
        }
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    private fun showMethods(flow: DepositNavigatorFragment, data: PaymentMethodsData) {
        val methods = data.paymentMethods(false)
        val selection = flow.viewModel.selectionViewModel
        val option = flow.arguments?.getSerializable(DepositNavigatorFragment.ARG_INIT_SELECT_OPTION) as InitSelectOption?
        if (selection.cashboxItem == null) {
            methods.firstOrNull { it.name == option?.paymentMethod }?.let { AssetViewBinder(flow, 2).invoke(it) }
        }
        // The currency the flow was opened with, else the cashbox's first (the account's own).
        if (selection.selectedCurrency == null) {
            val currencies = data.getCurrencies().orEmpty()
            (currencies.firstOrNull { it.name == option?.currency } ?: currencies.firstOrNull())?.let(selection::selectCurrency)
        }
        methodsList.removeAllViews()
        methods.forEachIndexed { index, item: CashboxItem ->
            val row = rows.createAdapterItem(item, selection.selectedCurrency, item.tag, item == selection.cashboxItem, true, index < methods.lastIndex)
            methodsList.addView(TextView(requireContext()).apply {
                val name = (item as? PayMethod)?.displayName() ?: item.name
                text = listOfNotNull(name, row.description?.takeIf { it.isNotEmpty() }, row.disabledReason).joinToString("\n")
                isSelected = row.isSelected
                isEnabled = !row.isDisabled
                setOnClickListener { flow.selectCashboxItem(item, true) }
            })
        }
    }

    companion object {
        @JvmField
        val TAG: String = MethodsDarkFragment::class.java.name

        @JvmStatic
        fun getNavEntry(): NavigatorEntry = NavigatorEntry.from(MethodsDarkFragment::class.java, null, TAG)
    }
}
