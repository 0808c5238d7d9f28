package com.quavenor.dialogs.disablemargin

import com.quavenor.popups_api.DisableMarginTradingPopup

/** Carries the popup that a [DisableMarginDialog] answers. */
class DisableMarginPopupHandler(val popup: DisableMarginTradingPopup)
