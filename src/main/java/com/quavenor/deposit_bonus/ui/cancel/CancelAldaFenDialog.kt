package com.quavenor.deposit_bonus.ui.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.aldafen.di.AldaFenViewModelsFactory
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo
import com.quavenor.deposit_bonus.di.AldaFenComponent

/** Asks to confirm the cancelling of a deposit bonus. */
class CancelAldaFenDialog : IQFragment() {

    /**
     * A plain text of the bonus that cancelling would lose, from its view model made by the bonus component's
     * first-commit cancel factory (CancelViewModelFactory) for the popup's bonus.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val info = AldaFenCancellationInfo(requireArguments().getString("bonusName").orEmpty())
        val factory = AldaFenComponent.get(requireActivity()).createRoot() as AldaFenViewModelsFactory
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.cancelAldaFenViewModel.createViewModel(info) as T
        })[CancelAldaFenViewModel::class.java]
        val text = TextView(requireContext())
        model.uiState.observe(viewLifecycleOwner) { text.text = it.bonusName }
        return text
    }

    companion object {
        fun navEntry(bonusName: String): NavigatorEntry {
            val args = Bundle().apply {
                putString("bonusName", bonusName)
            }
            return NavigatorEntry.from(CancelAldaFenDialog::class.java, args)
        }
    }
}
