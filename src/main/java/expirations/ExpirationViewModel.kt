package expirations

import viewmodel.BaseViewModel

/** The trade room's expiration picker: its state ([repository]) and the params its analytics events carry. */
class ExpirationViewModel(val repository: ExpirationRepository = ExpirationRepository()) : BaseViewModel() {

    val expirationAnalytics = ExpirationAnalytics()

    /** The params every event of the picker carries; none until the screen sets them. */
    class ExpirationAnalytics {
        var params: Any? = null
    }
}
