package com.quavenor.promo_centre.ui.server_notice

import navigation.LiveDataHolder
import viewmodel.BaseViewModel

/** The view model of the promo centre's server notice; it leaves the screen through [navigation]. */
class PromoCentreServerNoticeViewModel(
    /** The screen's navigation: the commands it posts and the navigator that builds them. */
    val navigation: LiveDataHolder<*>,
) : BaseViewModel() {

    /** The server notices that the screen shows, by balance. */
    val repository: com.quavenor.promo_centre.data.PromoCentreServerNoticeRepository =
        com.quavenor.promo_centre.data.PromoCentreServerNoticeRepository.shared

    companion object {
        const val TAG = "PromoCentreServerNoticeViewModel"
    }
}
