package com.quavenor.tpsl.hor

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quavenor.core.ui.fragment.IQFragment

/** The take profit and stop loss dialog of a margin deal, on the horizontal trading screen. */
class HorMarginTpslDialog : IQFragment() {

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
