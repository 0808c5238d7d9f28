package com.quavenor.deposit.dark.cashout.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.actions2.MixedActionFunction
import app.cashout.CashoutMethodItem
import app.cashout.factory.CashoutComponentBuilder
import app.cashout.factory.CashoutViewModelFactoryAdapter
import app.cashout.factory.CashoutViewModelFactoryProvider
import app.databinding.CashoutFragmentBinding
import com.google.gson.Gson
import com.quavenor.deposit.dark.cashout.di.CashoutComponent
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutViewModel
import com.quavenor.TooltipHelper
import com.quavenor.core.InitSelectOption
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.ServerPopup
import androidx.recyclerview.widget.RecyclerView
import app.items.AdapterItem
import app.items.AdapterItemData
import com.quavenor.R
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate.Companion.BindingHolder
import app.cashout.CashoutCurrencyItem
import app.cashout.CashoutOptionItem
import app.databinding.CashoutCurrencyListBinding
import ui.adapters.CashboxAdapterDelegate
import ui.adapters.CashoutAdapterDelegate
import ui.adapters.CashoutTooltipListener
import ui.adapters.TooltipAdapterDelegate
import ui.adapters.ItemClickListener

/** The cash-out screen (cashout_fragment); its tooltips, such as the currency list, show through [tooltipHelper]. */
class CashoutFragment : IQFragment() {
    val tooltipHelper = TooltipHelper(0)

    /** The screen's model, made through the cash-out component ([CashoutComponent.create]) for the popup that opened it. */
    lateinit var viewModel: CashoutViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = CashoutComponent.create(this) as CashoutComponentBuilder
        val provider = component.viewModelFactoryProvider.get() as CashoutViewModelFactoryProvider
        val args = requireArguments()
        val factory = CashoutViewModelFactoryAdapter(
            provider.factory,
            args.getString(ARG_POPUP_ID).orEmpty(),
            args.getString(ARG_TRIGGER_PARAMETERS).orEmpty()
        )
        viewModel = ViewModelProvider(this, factory).get(CashoutViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CashoutFragmentBinding.inflate(inflater, container, false).root

    /**
     * The offer's second button runs first-commit [ItemClickListener] kind 0 (a deposit by another
     * method); the commands that the model posts ([CashoutViewModel.navigation]) run on this screen.
     * The model's method rows show through first-commit [CashboxAdapterDelegate]; a tapped row hands that
     * method and the cash-out's currency to first-commit [MixedActionFunction] kind 2, which opens the
     * deposit with them selected and closes this screen. The offer's bonus presets show as options
     * through first-commit [CashoutAdapterDelegate] (the deposit amount over the bonus percent); a tapped
     * option is the preset set on the amount and bonus use case. A tap on the currency input shows the
     * cashbox's currencies in a tooltip (first-commit [CashoutTooltipListener], [TooltipAdapterDelegate]);
     * a tapped currency becomes the cash-out's currency.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CashoutFragmentBinding.bind(view)
        binding.btnSecond.setOnClickListener(ItemClickListener(viewModel, 0))
        val currencyList = CashoutCurrencyListBinding.inflate(layoutInflater)
        val currencies = RowsAdapter(TooltipAdapterDelegate({ viewModel.currencyUseCase.select((it as CashoutCurrencyItem).currency) }, tooltipHelper))
        currencyList.root.adapter = currencies
        viewModel.currencies.observe(viewLifecycleOwner) { list -> currencies.items = list.map(::CashoutCurrencyItem); currencies.notifyDataSetChanged() }
        binding.cashoutCurrencyInput.setOnClickListener(CashoutTooltipListener(this, binding, currencyList))
        val methods = RowsAdapter(CashboxAdapterDelegate { row ->
            viewModel.currencyUseCase.observeCurrency().firstElement().subscribe { currency ->
                MixedActionFunction(viewModel, 2).invoke(
                    InitSelectOption((row as CashoutMethodItem).cashbox.name, (currency.activeCurrency as CurrencyBilling).name))
            }
        })
        view.findViewById<RecyclerView>(R.id.cashoutMethods).adapter = methods
        viewModel.methods.observe(viewLifecycleOwner) { methods.items = it; methods.notifyDataSetChanged() }
        val options = RowsAdapter(CashoutAdapterDelegate { viewModel.amountBonusUseCase.setPreset((it as CashoutOptionItem).preset) })
        view.findViewById<RecyclerView>(R.id.presetsList).adapter = options
        viewModel.amountBonus.observe(viewLifecycleOwner) { state ->
            options.items = state.presets.map { CashoutOptionItem(it.selected, it.amount, it.percent, it) }
            options.notifyDataSetChanged()
        }
        viewModel.navigation.commands.observe(viewLifecycleOwner) { it?.invoke(this) }
    }

    /** The offer shows over the room as a popup: closing it takes only it away, not the deposit it has just opened. */
    override fun close() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        tooltipHelper.hide()
        super.onDestroyView()
    }

    /** The rows of [items], each made and bound by [delegate]. */
    private class RowsAdapter(private val delegate: IQAdapterDelegate) :
        RecyclerView.Adapter<BindingHolder<*>>(), AdapterItemData {
        override var items: List<AdapterItem> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<*> =
            delegate.onCreateViewHolder(parent, this)

        override fun onBindViewHolder(holder: BindingHolder<*>, position: Int) = delegate.onBind(holder, items[position])
    }

    companion object {
        private const val ARG_POPUP_ID = "popup_id"
        private const val ARG_TRIGGER_PARAMETERS = "trigger_parameters"

        /**
         * The entry that opens the screen for a server popup (the deposit bonus offer): the popup's
         * response, its id (the trigger the model is made for) and its values as JSON (the trigger's
         * parameters) as its arguments.
         */
        fun getNavEntry(popup: ServerPopup): NavigatorEntry =
            NavigatorEntry.from(CashoutFragment::class.java, Bundle().apply {
                putParcelable("response", popup.response)
                putString(ARG_POPUP_ID, popup.id)
                putString(ARG_TRIGGER_PARAMETERS, Gson().toJson(popup.response.params))
            })
    }
}
