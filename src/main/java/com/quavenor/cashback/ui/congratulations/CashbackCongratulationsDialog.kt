/*
 * Shows the user's cashback amount in a bare TextView. onCreateView makes the view, and
 * onViewCreated gets the screen's model and writes each amount the model emits into that view.
 * navEntry gives the entry that opens the dialog.
 */
package com.quavenor.cashback.ui.congratulations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quavenor.cashback.di.CashbackComponent
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.fragment.IQFragmentCashbackObserver
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Congratulates the user on the cashback they got: it shows the cashback's amount. */
class CashbackCongratulationsDialog : IQFragment() {

    /**
     * The whole view is one TextView. The callback in onViewCreated casts the view to TextView, so
     * a different layout here breaks that cast.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is kept in this fragment's own store, so it outlives configuration changes and
        // is cleared when the fragment goes.
        val model = ViewModelProvider(viewModelStore, CashbackComponent.provider.get(requireActivity()).viewModelFactory())
            .get(CashbackCongratulationsViewModel::class.java)
        // Observes for the view's lifecycle only. The amount is cast to String?, and a null amount
        // leaves the text empty.
        model.amount.observe(viewLifecycleOwner, IQFragmentCashbackObserver(object : CongratulationsCallback {
            override fun invoke(amount: Any?) {
                (view as TextView).text = amount as String?
            }
        }))
    }

    /** What the dialog runs on each value of a stream it observes. */
    interface CongratulationsCallback : (Any?) -> Unit

    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(CashbackCongratulationsDialog::class.java)
        }
    }
}
