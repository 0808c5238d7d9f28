package com.quavenor.deposit_bonus.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.aldafen.di.AldaFenViewModelsFactory
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit_bonus.di.AldaFenComponent
import io.reactivex.android.schedulers.AndroidSchedulers

/** Shows the details of the deposit bonus. */
class AldaFenDetailsDialog : IQFragment() {

    /**
     * The bonus's view state (its title, the bonus, the turnover made of its target and what remains; the model's
     * navigation closes the screen), then a plain text of what cancelling the bonus would lose
     * (`get-deposit-bonus-cancellation-info`, posted by first-commit ValueMapper kind 1, through first-commit
     * IndexedPortfolioConsumer kind 3, into the model's cancellation state); a tap on it asks to confirm the
     * cancelling (first-commit ParamActionFunction kind 2).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = ViewModelProvider(this, AldaFenComponent.get(requireActivity()).createRoot() as AldaFenViewModelsFactory)[
            AldaFenDetailsViewModel::class.java]
        val state = TextView(requireContext())
        model.viewState.observe(viewLifecycleOwner) {
            state.text = "${it.title.resolve(resources)}\n${it.possibleAmount}\n${it.turnover} / ${it.target} (${it.percent}%)\n${it.remain}"
        }
        model.navigation.commands.observe(viewLifecycleOwner) { it(this) }
        val text = TextView(requireContext())
        model.cancellationState.data.observe(viewLifecycleOwner) { text.text = it.bonusName }
        model.disposeOnCleared(requests.DepositBonusRequests.Impl.getCancellationInfo().observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(app.callbacks5.IndexedPortfolioConsumer(app.asset.display.ValueMapper(model, 1), 3))
            .subscribe({ info ->
                // The popup queue hands out one popup at a time, so this one closes for the confirmation to go out.
                text.setOnClickListener {
                    app.functions.ParamActionFunction(2, info, com.quavenor.balancemenu.di.BalancesMenuAldaFen)(this)
                    close()
                }
            }, app.callbacks3.ActionHandler(1)::invoke))
        return LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(state); addView(text) }
    }

    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(AldaFenDetailsDialog::class.java)
        }
    }
}
