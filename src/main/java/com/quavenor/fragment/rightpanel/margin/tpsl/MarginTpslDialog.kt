package com.quavenor.fragment.rightpanel.margin.tpsl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.calculator.AmountFieldView
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.hor.MarginTpslDialogArgs
import ui.BaseFragment

/**
 * The right panel's TP/SL dialog: the stop-loss and take-profit limits of a new deal, an order or
 * a position (the arguments of [show]), typed with the dialog's own number keyboard ([bindingKeyboard]).
 */
class MarginTpslDialog : BaseFragment() {

    /** The number keyboard: [root] is shown while it is open, the keys' [container] types into [input]. */
    class KeyboardViews(val root: View, val container: View, val input: EditText)

    lateinit var bindingKeyboard: KeyboardViews

    /** The field the TP/SL limit being edited is typed into; the keyboard's keys go to it. */
    lateinit var tpslView: AmountFieldView

    /** The dialog's state, given by whoever makes the dialog before it is shown. */
    lateinit var viewModel: MarginTpslDialogViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val keyboardRoot = FrameLayout(context).apply { visibility = View.GONE }
        val keys = LinearLayout(context)
        val input = EditText(context)
        keys.addView(input)
        keyboardRoot.addView(keys)
        root.addView(keyboardRoot)
        bindingKeyboard = KeyboardViews(keyboardRoot, keys, input)
        tpslView = AmountFieldView(context)
        root.addView(tpslView)
        return root
    }

    /**
     * Confirms the TP/SL levels typed (in the [MarginTpslViewModel] that the dialogs over this
     * screen share) and, unless [keepOpen], closes the dialog.
     */
    fun submit(keepOpen: Boolean) {
        MarginTpslViewModel.get(requireActivity()).commit()
        if (!keepOpen && isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    companion object {
        const val TAG = "MarginTpslDialog"
        private const val ARG_ARGS = "ARG_ARGS"

        /** Opens the dialog for [args] over the screen that [fm] holds. */
        @JvmStatic
        fun show(fm: FragmentManager, args: MarginTpslDialogArgs) {
            val dialog = MarginTpslDialog()
            dialog.arguments = Bundle().apply { putParcelable(ARG_ARGS, args) }
            fm.beginTransaction().add(2131430324, dialog, TAG).commit()
        }
    }
}
