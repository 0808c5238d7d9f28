package com.quavenor.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The dialog in which the expiration time of a digital option on the asset [ARG_ASSET_ID]
 * ([ARG_INSTRUMENT_TYPE]) is chosen.
 */
class DigitalExpirationFragment : Fragment() {

    /** A tap on the chooser's header: the chooser is folded away again ([fragment] closes). */
    class ChooserClickListener(private val fragment: DigitalExpirationFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
        }
    }

    companion object {
        const val TAG = "DigitalExpirationFragment"
        const val ARG_ASSET_ID = "ARG_ASSET_ID"
        const val ARG_INSTRUMENT_TYPE = "ARG_INSTRUMENT_TYPE"

        /** The dialog for the asset [assetId] of the instrument [instrumentType]. */
        @JvmStatic
        fun navEntry(assetId: Int, instrumentType: InstrumentType): NavigatorEntry =
            NavigatorEntry.from(DigitalExpirationFragment::class.java, Bundle().apply {
                putInt(ARG_ASSET_ID, assetId)
                putSerializable(ARG_INSTRUMENT_TYPE, instrumentType)
            }, TAG)
    }
}
