package com.quavenor.fragment.orderexecuted

import android.os.Bundle
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The notice that a pending order ([ARG_ORDER_ID]) on an asset ([ARG_ASSET]) has been executed. */
class PendingOrderExecutedNoticeFragment : IQFragment() {
    companion object {
        const val ARG_ASSET = "arg.asset"
        const val ARG_ORDER_ID = "arg.orderId"

        fun navEntry(asset: Asset, orderId: Long): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable(ARG_ASSET, asset)
                putLong(ARG_ORDER_ID, orderId)
            }
            return NavigatorEntry.from(PendingOrderExecutedNoticeFragment::class.java, args)
        }
    }
}
