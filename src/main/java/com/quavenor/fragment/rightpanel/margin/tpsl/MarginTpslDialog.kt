package com.quavenor.fragment.rightpanel.margin.tpsl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calculator.AmountFieldView
import app.callbacks2.DialogCommand
import app.callbacks2.KeyboardHideTask
import app.callbacks2.MarginTpslCancelListener
import app.callbacks2.MarginTpslCloseListener
import app.callbacks2.MarginTpslDialogEvents
import app.callbacks2.MultiCallback
import app.callbacks2.TpslSaveClickListener
import app.dispatch.QuotesSource
import com.quavenor.R
import com.quavenor.tpsl.hor.ExistedDealTpslDialogArgs
import com.quavenor.widget.NumPad
import phoneconfirmation.ComponentHolder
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

    /** The dialog's state, made with its view for the deal of its arguments. */
    lateinit var viewModel: MarginTpslDialogViewModel

    /** Hands the chart's price and quantity edits to [viewModel] while the dialog lives. */
    private var events: MarginTpslDialogEvents? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.margin_tpsl_dialog, container, false)
        bindingKeyboard = KeyboardViews(root.findViewById(R.id.keyboard), root.findViewById(R.id.keyboardContainer), root.findViewById(R.id.input))
        tpslView = root.findViewById(R.id.tpslView)
        val args = requireArguments().getParcelable<MarginTpslDialogArgs>(ARG_ARGS)!!
        val component = ComponentHolder.get(requireContext())
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MarginTpslDialogViewModel(
                args, MarginTpslViewModel.get(requireActivity()), component.data().marginInstrumentRepository(),
                QuotesSource.provider.quotes, component.portfolio().portfolioManager(),
                component.trading().assetManager(), component.trading().quotesManager(), component.data().balanceMediator()
            ) as T
        }).get(MarginTpslDialogViewModel::class.java)
        events?.unregister()
        events = MarginTpslDialogEvents(viewModel).also { it.register() }
        // An existing deal's levels are saved; a new deal's go back to the screen that asked for them.
        root.findViewById<View>(R.id.saveButton).setOnClickListener(TpslSaveClickListener(args is ExistedDealTpslDialogArgs, this))
        root.findViewById<View>(R.id.cancelButton).setOnClickListener(MarginTpslCancelListener(this))
        root.findViewById<View>(R.id.closeButton).setOnClickListener(MarginTpslCloseListener(this))
        root.findViewById<NumPad>(R.id.numpad).listener = MultiCallback(this, 0)
        // The level field's focus opens the number pad; once the field loses it, the pad hides.
        tpslView.amountField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) bindingKeyboard.root.visibility = View.VISIBLE else bindingKeyboard.root.post(KeyboardHideTask(this))
        }
        viewModel.commands.observe(viewLifecycleOwner) { if (it == DialogCommand(0)) close() }
        // The header: the deal's side, its asset's name and its quantity, once the asset is known.
        viewModel.title.observe(viewLifecycleOwner) { header ->
            root.findViewById<ImageView>(R.id.icon).setImageResource(header.icon)
            root.findViewById<TextView>(R.id.title).text = header.assetName
            root.findViewById<TextView>(R.id.subtitle).text = header.subtitle
        }
        return root
    }

    override fun onDestroy() {
        events?.unregister()
        super.onDestroy()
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
