/*
 * Handles debounced clicks on the indicator. It records an analytics click, picks the progress
 * popup when the model has a non-null cashback state that is not a ClickAction, and otherwise
 * picks the welcome popup.
 */
package cashback.ui

import android.view.View
import app.lambda.DebouncedClickListener
import cashbackrouter.CashbackRouter
import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel
import com.quavenor.popups_api.CashbackProgressPopup
import com.quavenor.popups_api.CashbackWelcomePopup
import com.quavenor.popups_api.LocalPopup

class CashbackPopupClickListener(
    private val model: CashbackIndicatorViewModel
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(view: View) {
        model.analytics.onClicked()
        val state = model.cashbackState
        val popup: LocalPopup = if (state !is ClickAction && state != null)
            CashbackProgressPopup else CashbackWelcomePopup
        val navigation = model.navigation
        // The router must be a CashbackRouter, or the cast throws ClassCastException. The
        // resulting command is posted, so it is delivered on the main thread.
        navigation.commands.postValue((navigation.router as CashbackRouter).showPopup(popup))
    }
}
