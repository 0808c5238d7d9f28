package featuremapping

import com.google.gson.JsonObject
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel
import tracking.Analytics

/**
 * Reports the banners that the dark perform screen is about to show, as the event
 * "deposit-page_banners-shown" with their count. [kind] tags the call site.
 */
class BannerSideEffect(private val viewModel: DepositPerformDarkViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(banners: Any?) {
        val count = (banners as? Collection<*>)?.size ?: if (banners != null) 1 else 0
        if (count == 0) return
        val params = JsonObject()
        params.addProperty("count", count)
        Analytics.track("deposit-page_banners-shown", params)
    }
}
