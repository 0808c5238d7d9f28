/*
 * Provides the promocode banner as LiveData and sends analytics when it is shown or clicked.
 * Building the banner is delegated to PromocodeBannerFunction with kind 0, which also reports the
 * offered codes.
 */
package app.functions10

import androidx.lifecycle.LiveData
import app.dispatch4.BillingSource
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.util.createJson
import com.quavenor.promocode.data.PromocodeBanner
import com.quavenor.promocode.data.analytics.PromocodeDepositAnalyticsImpl
import features.FeaturesProvider

class PromocodeBannerSourceImpl(
    val features: FeaturesProvider,
    val repository: BillingSource,
    val analytics: PromocodeDepositAnalyticsImpl,
) : PromocodeBannerSource {

    override fun getBanner(): LiveData<PromocodeBanner> {
        // Each emission of the "promo-codes" feature starts a new fetch. switchMapSingle drops any
        // fetch still running when the next emission arrives.
        return features.observeFeature("promo-codes")
            .switchMapSingle {
                repository.getAvailablePromocodes()
                    .map { promocodes -> PromocodeBannerFunction(this, 0).invoke(promocodes) as PromocodeBanner }
            }
            .toLiveData()
    }

    override fun trackBannerShown(promocode: String) {
        val params = createJson()
        params.addProperty("promocode", promocode)
        analytics.tracker.createShowEvent("promocode_banner", params).send()
    }

    override fun trackBannerClick(promocode: String) {
        val params = createJson()
        params.addProperty("promocode", promocode)
        analytics.tracker.logEvent("promocode_banner_click", params)
    }
}
