package com.quavenor.deposit.dark.bonus.choosebonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.deposit.navigation.FragmentActions
import choosebonusdi.ChooseBonusComponentImpl
import choosebonusui.ChooseBonusAdapterFactory
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.dark.bonus.choosebonus.di.ChooseBonusComponent

/** The deposit flow's screen where the user picks a deposit bonus. */
class ChooseBonusFragment : IQFragment() {

    /**
     * Plain views, from the screen's component ([ChooseBonusComponent]): the bonus text above a row
     * of each bonus offered for the deposit's currency ([ChooseBonusViewModel.offers]); a tap on a
     * row keeps that bonus for the deposit and goes back to the method's pay screen ([FragmentActions]
     * kind 13). A tap on the bonus text opens the bonus FAQ over the flow (the router's openBonusFaq).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = ChooseBonusComponent.create(this) as ChooseBonusComponentImpl
        val viewModel = component.viewModelProvider.get() as ChooseBonusViewModel
        val adapter = component.adapterProvider.get() as ChooseBonusAdapterFactory.ChooseBonusAdapter
        val header = TextView(requireContext())
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        viewModel.bonusText.observe(viewLifecycleOwner) { header.text = it }
        header.setOnClickListener { component.navigatorProvider.get().openBonusFaq().invoke(this) }
        DepositSelectionViewModel.create(this).getCurrencyBillingStream()
            .switchMap { currency -> viewModel.offers(currency).map { Pair(currency, it) } }
            .toLiveData().observe(viewLifecycleOwner) { (currency, offer) ->
                adapter.bind(list, currency, offer.first, offer.second) { preset ->
                    viewModel.pick(preset)
                    // Back to the method's pay screen: first-commit FragmentActions kind 13, the router's goBackToMethod.
                    @Suppress("UNCHECKED_CAST")
                    (FragmentActions(13).invoke(component.navigatorProvider.get()) as (IQFragment) -> Unit).invoke(this)
                }
            }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(list)
        }
    }

    companion object {
        @JvmField
        val TAG: String = ChooseBonusFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(ChooseBonusFragment::class.java, null, TAG)
    }
}
