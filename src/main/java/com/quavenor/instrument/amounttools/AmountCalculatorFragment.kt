package com.quavenor.instrument.amounttools

import amountcalc.AmountCalculatorComponent
import amountfunds.FundsState
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.DialogFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.AmountFormatter
import com.quavenor.keyboard.calculator.AmountCalculatorCalculatorInitialStateUseCaseImpl
import com.quavenor.keyboard.calculator.CalculatorViewModelFactory
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.keyboard.funds.Suggestions
import com.quavenor.widget.numpad.NumPad
import com.quavenor.widgets_compose.keypad.data.KeypadItem
import com.quavenor.widgets_compose.keypad.data.KeypadNumber

/**
 * The calculator of a deal's amount, opened as a dialog over the deal panel: it shows the amount of
 * the calculator's model ([CalculatorViewModelImpl]) over a number pad whose keys go to that model,
 * and under it the funds ([FundsState]): what the balance has available, the largest deal, the
 * exposure and the suggestions ([Suggestions]: the amount last entered, then the presets).
 * Each amount typed becomes the amount of the next deal (the trading prefs through [AmountControl],
 * and the calculator's repository, which the deal panels read).
 */
class AmountCalculatorFragment : DialogFragment() {

    private var model: CalculatorViewModelImpl? = null

    private var amountView: TextView? = null

    private val funds = mutableStateOf(FundsState())

    private var fundsView: TextView? = null

    /** Draws the model's state each time it is written; ended with the view. */
    private var stateWrites: ObserverHandle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val model = model ?: CalculatorViewModelFactory.create(context, funds).also { model = it }
        val amount = TextView(context).apply { gravity = Gravity.CENTER }
        amountView = amount
        fundsView = TextView(context).apply { gravity = Gravity.CENTER }
        val numPad = NumPad(context)
        numPad.listener = object : NumPad.OnKeyClickListener {
            override fun onKeyClick(key: Int) = onKey(model, key)
        }
        stateWrites = Snapshot.registerGlobalWriteObserver { if (it === model.stateHolder || it === funds) amount.post { render() } }
        render()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(amount)
            addView(fundsView)
            addView(numPad)
        }
    }

    /** Hands the key of [code] to [model] and returns the amount typed to the deal panel. */
    private fun onKey(model: CalculatorViewModelImpl, code: Int) {
        val key = when (code) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> KeypadNumber(code - KeyEvent.KEYCODE_0)
            KeyEvent.KEYCODE_PERIOD -> KeypadItem.DOT
            KeyEvent.KEYCODE_DEL -> KeypadItem.BACKSPACE
            else -> return
        }
        model.onKeyPressed(key)
        render()
        val state = model.stateHolder.value
        val amount = state.amount.toDoubleOrNull()?.takeIf { it > 0.0 } ?: return
        AmountControl.setAmount(amount)
        val repository = AmountCalculatorComponent.instance.amountCalculatorRepository()
        AmountCalculatorComponent.instance.amountCalculatorLastAmountRepository().setLastAmount(amount)
        val balance = state.balance
        if (balance != null) {
            repository.setAmount(balance.currency, amount)
            AmountCalculatorCalculatorInitialStateUseCaseImpl.AmountStorage.shared.setLastAmount(balance.balanceId, amount)
        } else {
            repository.setAmount(amount)
        }
    }

    /** Shows the model's amount, in its balance's currency when it has one, and the funds under it. */
    private fun render() {
        val state = model?.stateHolder?.value ?: return
        amountView?.text = "${state.amount} ${state.currencySymbol}".trim()
        val funds = funds.value
        val last = state.balance?.let { AmountCalculatorCalculatorInitialStateUseCaseImpl.AmountStorage.shared.lastAmount(it.balanceId) }?.takeIf { it > 0.0 }
        val suggestions = Suggestions.values().flatMap { if (it == Suggestions.LAST_AMOUNT) listOfNotNull(last) else funds.presets }
        fundsView?.text = listOf(funds.balance, funds.maxDealAmount, funds.exposure?.value ?: 0.0).joinToString(" / ", postfix = "\n") { AmountFormatter.format(it) } +
            suggestions.joinToString(" ") { AmountFormatter.format(it) }
    }

    override fun onDestroyView() {
        stateWrites?.dispose()
        stateWrites = null
        amountView = null
        fundsView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        model?.dispose()
        model = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "AmountCalculatorFragment"

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(AmountCalculatorFragment::class.java, null, TAG)
    }
}
