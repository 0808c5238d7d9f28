package com.quavenor.deposit_bonus.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.aldafen.di.AldaFenViewModelsFactory
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit_bonus.di.AldaFenComponent

/** The questions and answers about the deposit bonus, shown over the deposit flow. */
class AldaFenFaqDialog : IQFragment() {

    /**
     * A plain text of the FAQ's figures, from its view model of the deposit screen (made by the bonus
     * component's factory): the highest bonus percent, the smallest deposit and the most turnover
     * days; the commands of the model's navigation run on this dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = (AldaFenComponent.get(requireActivity()).createRoot() as AldaFenViewModelsFactory)
            .createFaqViewModel(this, AldaFenFaqScreen.DEPOSIT)
        val text = TextView(requireContext())
        model.state.observe(viewLifecycleOwner) { state ->
            text.text = "+${state.bonusPercent}% from ${state.minDepositText}" +
                (state.maxTurnoverDays?.let { ", $it days" } ?: "")
        }
        model.holder.liveData.observe(viewLifecycleOwner) { it(this) }
        return text
    }

    companion object {
        @JvmField
        val TAG: String = AldaFenFaqDialog::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(AldaFenFaqDialog::class.java, null, TAG)
    }
}
