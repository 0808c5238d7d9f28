package com.quavenor.fragment.restriction

import android.os.Bundle
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The notice that trading on an asset ([ARG_ASSET]) is restricted for the user. */
class LanteRelRestrictionNoticeFragment : IQFragment() {
    companion object {
        const val ARG_ASSET = "arg.asset"

        fun navEntry(asset: Asset): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable(ARG_ASSET, asset)
            }
            return NavigatorEntry.from(LanteRelRestrictionNoticeFragment::class.java, args)
        }
    }
}
