package com.quavenor.new_year_theme.santa

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The Santa of the winter holiday theme: whether it is shown ([santaVisible]); a tap on it offers
 * the holiday promocode of [promocodeUseCase].
 */
class SantaViewModel(
    val promocodeUseCase: SantaPromocodeUseCase,
    val analytics: SantaAnalytics = SantaAnalytics(),
) : BaseViewModel() {

    /** Whether the Santa is on the screen. */
    val santaVisible = MutableLiveData<Boolean>()

    /** The analytics events of the Santa. */
    class SantaAnalytics {
        /** The user tapped the Santa. */
        fun trackSantaClick() = Analytics.trackClick("new-year_santa")
    }

    companion object {
        const val TAG = "SantaViewModel"
    }
}
