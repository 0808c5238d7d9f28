package com.quavenor.deposit.dark.cashout.presentation.viewmodel

import androidx.lifecycle.ViewModel
import analytics.Analytics as EventTracker
import app.popup.PopupRepository
import com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter
import navigation.NavigationHolder

/**
 * The cash-out screen's view model as its click and event handlers reach it: the screen's
 * [navigation] (commands for the fragment, built on the [CashoutPresenter]), its [analytics] and the
 * cashback popup it was opened from ([cashback]).
 */
class CashoutViewModel(
    presenter: CashoutPresenter,
    val analytics: Analytics,
    val cashback: CashbackPopup,
) : ViewModel() {

    val navigation = NavigationHolder<CashoutPresenter>(presenter)

    /** The screen's event tracker. */
    class Analytics(val tracker: EventTracker = EventTracker)

    /** The popup that offered the cash-out: its id when one is shown, and where its clicks go. */
    class CashbackPopup(val popupsRepository: PopupRepository) {
        var popupId: String? = null
    }
}
