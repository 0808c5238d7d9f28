package com.quavenor.bottomsheet.expiration

import android.os.Bundle
import app.adapter.AdapterItem
import com.quavenor.R
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The menu of expiration types for the assets of some instrument types; it is opened with those
 * types ([AssetParams]) under "ARG_ASSET_TYPES".
 */
class ExpirationMenuFragment : IQFragment() {

    /** The asset params the menu was opened with, read from its arguments on first use. */
    val assetParams: Lazy<AssetParams> = lazy {
        requireNotNull(requireArguments().getParcelable<AssetParams>(ARG_ASSET_TYPES)) {
            "Required value '$ARG_ASSET_TYPES' was null"
        }
    }

    companion object {
        const val ARG_ASSET_TYPES = "ARG_ASSET_TYPES"

        /** A row of the menu: one expiration type to choose. */
        data class ExpirationItem(val expirationType: ExpirationType) : AdapterItem {
            override val layoutRes: Int get() = R.layout.expiration_item

            override val id: Any get() = expirationType

            override val stableId: Long get() = expirationType.value
        }

        /** The menu for the instrument types of [params]. */
        @JvmStatic
        fun navEntry(params: AssetParams): NavigatorEntry =
            NavigatorEntry.from(ExpirationMenuFragment::class.java, Bundle().apply { putParcelable(ARG_ASSET_TYPES, params) })
    }
}
