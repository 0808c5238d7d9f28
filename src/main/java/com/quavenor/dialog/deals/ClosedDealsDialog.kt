package com.quavenor.dialog.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import bindings.ClosedDealsDialogBinding
import com.quavenor.core.data.model.InstrumentType

/**
 * The closed deals of one asset ([ARG_ASSET_ID]) or one position ([ARG_POSITION_ID]) of
 * [instrumentType]. The list, once loaded, is laid out by [app.portfolio.deals.ClosedDealsLoadCallback].
 */
class ClosedDealsDialog : DialogFragment() {

    var binding: ClosedDealsDialogBinding? = null

    /** Whether the deals list is longer than the dialog and scrolls. */
    var isListScrollable: Boolean = false
        private set

    val instrumentType: InstrumentType?
        get() = arguments?.getSerializable(ARG_INSTRUMENT_TYPE) as InstrumentType?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = ClosedDealsDialogBinding.inflate(inflater, container, false)
        binding = created
        return created.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun close() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "ClosedDealsDialog"
        const val ARG_INSTRUMENT_TYPE = "arg_instrument_type"
        const val ARG_ASSET_ID = "arg_asset_id"
        const val ARG_POSITION_ID = "arg_position_id"

        /** Shows the closed deals of asset [assetId] over [host]. */
        @JvmStatic
        fun show(host: Fragment, instrumentType: InstrumentType, assetId: Int) {
            val dialog = ClosedDealsDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(ARG_INSTRUMENT_TYPE, instrumentType)
                putInt(ARG_ASSET_ID, assetId)
            }
            dialog.show(host.childFragmentManager, TAG)
        }

        /** Shows the closed deal of position [positionId]. */
        @JvmStatic
        fun show(fm: FragmentManager, instrumentType: InstrumentType, positionId: String) {
            val dialog = ClosedDealsDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(ARG_INSTRUMENT_TYPE, instrumentType)
                putString(ARG_POSITION_ID, positionId)
            }
            dialog.show(fm, TAG)
        }

        /** Records whether [dialog]'s list scrolls. */
        @JvmStatic
        fun updateScrollState(dialog: ClosedDealsDialog, scrollable: Boolean) {
            dialog.isListScrollable = scrollable
        }

        /** Gives [target] the height of [source], or [height] plus [extra] until [source] is laid out. */
        @JvmStatic
        fun setSameHeight(source: View, target: View, height: Int, extra: Int) {
            val measured = if (source.height > 0) source.height else height + extra
            target.layoutParams = target.layoutParams?.also { it.height = measured }
                ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measured)
        }
    }
}
