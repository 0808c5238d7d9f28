/*
 * On a debounced click, passes the factory's deal to the share callback of a visible share state.
 */
package app.portfolio.deals

import android.view.View
import com.quavenor.dialog.deals.OptionComponentFactory
import com.quavenor.share_deal_api.ShareDealState
import app.lambda.DebouncedClickListener

/**
 * Share deal button click listener
 */
class ShareDealClickListener(
    private val state: ShareDealState?,
    private val factory: OptionComponentFactory
) : DebouncedClickListener(0) {

    /**
     * state must be a non-null ShareDealState.Visible here, or the cast throws.
     */
    override fun onDebouncedClick(v: View) {
        (state as ShareDealState.Visible).onShare.invoke(factory.deal)
    }

}
