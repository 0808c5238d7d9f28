package com.quavenor.portfolio.details

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.callbacks5.DetailFieldFocusListener
import app.callbacks5.DetailFieldVisibilityListener
import app.callbacks5.PortfolioTpslSource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.portfolio.details.binder.IPortfolioDetailsBinder
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.TpslView
import portfolio.details.PortfolioDetailsBinding
import presenter.ColorPresenterBase

/**
 * The details screen of one open position or pending order. Its parts ([ColorPresenterBase]) put
 * themselves into [presenters] by container id; the fields edited on it show the screen's keypad
 * while they have focus.
 */
class PortfolioDetailsFragment : IQFragment() {

    lateinit var binder: IPortfolioDetailsBinder

    val viewModel: PortfolioDetailsViewModel by lazy { PortfolioDetailsViewModel.get(this) }

    /** The parts of the screen, by the id of the container each one fills. */
    val presenters = SparseArray<ColorPresenterBase>()

    /** Listeners told of each new display state, by key. */
    val displayStateListeners = SparseArray<Any>()

    /** Runs before the focus moves back to the screen's root. */
    var focusCallback: () -> Unit = {}

    @JvmField
    var tpslEnabled: Boolean = false

    /** The last balance reported to the screen. */
    var availableBalance: Double = 0.0
        private set

    val balanceListener: (Double) -> Unit = { availableBalance = it }

    /** Shows the keypad while a field has focus and hides it when the field loses focus. */
    val focusListener: DetailFieldFocusListener by lazy {
        DetailFieldVisibilityListener(binder.keypad, binder.infoContainer, this)
    }

    private var focusedField: View? = null

    /** Says whether the take profit and stop loss inputs can be edited now ([tpslEnabled]). */
    val tpslListener: TpslView.TpslListener = PortfolioTpslSource(this)

    /** The screen's own settings of the TP/SL inputs ([TpslView.options]); the details screen sets none. */
    val tpslOptions: Any? = null

    /**
     * Shows the screen's keypad while one of its inputs has focus ([p2] true) and hides it once
     * none has, taking the focus from the field.
     */
    val keyboardController: TpslView.FocusChangeListener = object : TpslView.FocusChangeListener {
        override fun onFocusChanged(p1: EditText, p2: Boolean) {
            if (p2) {
                binder.keypad.visibility = View.VISIBLE
                focusField(p1)
            } else {
                binder.keypad.visibility = View.GONE
                clearFieldFocus(this@PortfolioDetailsFragment)
            }
        }
    }

    val positionId: String?
        get() = arguments?.getString(ARG_POSITION_ID)

    val orderId: String?
        get() = arguments?.getString(ARG_ORDER_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binder = PortfolioDetailsBinding(inflater, container)
        return binder.root
    }

    fun requireHostActivity(): FragmentActivity = requireActivity()

    /** Sets the window's soft input mode, e.g. [defaultInputMode]. */
    fun applyInputMode(mode: Int) {
        activity?.window?.setSoftInputMode(mode)
    }

    fun focusField(view: View) {
        focusedField = view
        view.requestFocus()
    }

    /** Focuses [editText] with the cursor after its text. */
    fun focusInput(editText: EditText) {
        focusField(editText)
        editText.setSelection(editText.text?.length ?: 0)
    }

    /** Handles the clicks of the screen's action and apply buttons, told apart by the view. */
    interface DetailsClickListener : View.OnClickListener

    companion object {
        const val ARG_POSITION_ID = "arg_position_id"
        const val ARG_ORDER_ID = "arg_order_id"
        private val TAG: String = PortfolioDetailsFragment::class.java.name

        @JvmStatic
        fun getPositionEntry(position: Position): NavigatorEntry = entry(ARG_POSITION_ID, position.id)

        @JvmStatic
        fun getOrderEntry(order: Order): NavigatorEntry = entry(ARG_ORDER_ID, order.id)

        private fun entry(key: String, id: String): NavigatorEntry {
            val args = Bundle()
            args.putString(key, id)
            return NavigatorEntry.from(PortfolioDetailsFragment::class.java, args, "$TAG:$id")
        }

        @JvmStatic
        fun defaultInputMode(): Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

        /** Takes the focus from the field that has it and restores the default input mode. */
        @JvmStatic
        fun clearFieldFocus(fragment: PortfolioDetailsFragment) {
            fragment.focusedField?.clearFocus()
            fragment.focusedField = null
            fragment.applyInputMode(defaultInputMode())
        }

        @JvmStatic
        fun hideKeyboard(fragment: PortfolioDetailsFragment) {
            KeyboardUtils.hideKeyboard(fragment.activity)
        }
    }
}
