package com.quavenor.dialogs.disablemargin

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.DisableMarginTradingPopup

/**
 * Tells that margin trading is being turned off. The popup comes under "arg.popup"; the dialog is
 * kept across configuration changes together with its [popupHandler].
 */
class DisableMarginDialog : IQFragment() {

    var popupHandler: DisableMarginPopupHandler? = null

    companion object {
        const val TAG = "DisableMarginDialog"

        fun navEntry(popup: DisableMarginTradingPopup): NavigatorEntry = NavigatorEntry(TAG, {
            DisableMarginDialog().apply {
                setRetainInstance(true)
                popupHandler = DisableMarginPopupHandler(popup)
                arguments = Bundle().apply { putParcelable("arg.popup", popup) }
            }
        })
    }
}
