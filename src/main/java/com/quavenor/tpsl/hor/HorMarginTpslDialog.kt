package com.quavenor.tpsl.hor

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quavenor.core.ui.fragment.IQFragment

/** The take profit and stop loss dialog of a margin deal, on the horizontal trading screen. */
class HorMarginTpslDialog : IQFragment() {

    /** The dialog's state: it feeds the deal of its arguments to the TP/SL levels that its host's dialogs share. */
    lateinit var viewModel: HorMarginTpslViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = HorMarginTpslViewModel.get(this, requireArguments().getParcelable<MarginTpslDialogArgs>(ARG_ARGS)!!)
    }

    companion object {
        const val TAG = "HorMarginTpslDialog"
        const val ARG_ARGS = "ARG_ARGS"

        /** Opens the dialog for the deal of [args] from [fragment], which then holds it. */
        @JvmStatic
        fun show(fragment: Fragment, args: ExistedDealTpslDialogArgs) {
            val dialog = HorMarginTpslDialog()
            dialog.arguments = Bundle().apply { putParcelable(ARG_ARGS, args) }
            fragment.childFragmentManager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss()
        }
    }
}
