package com.quavenor.share_deal_api

import com.quavenor.portfolio.position.Position

/** Whether a closed deal can be shared: [Visible] carries the action that shares one. */
sealed class ShareDealState {
    class Visible(val onShare: (Position?) -> Unit) : ShareDealState()

    object Hidden : ShareDealState()
}
