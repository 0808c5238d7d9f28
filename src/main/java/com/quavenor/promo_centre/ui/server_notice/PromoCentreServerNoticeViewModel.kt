package com.quavenor.promo_centre.ui.server_notice

import viewmodel.BaseViewModel

/** The view model of the promo centre's server notice. */
class PromoCentreServerNoticeViewModel : BaseViewModel() {

    companion object {
        const val TAG = "PromoCentreServerNoticeViewModel"
    }
}
