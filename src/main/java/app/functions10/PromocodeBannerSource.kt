package app.functions10

import androidx.lifecycle.LiveData
import com.quavenor.promocode.data.PromocodeBanner

/**
 * The interface is used to define the provider of the data for promocode banner.
 */
interface PromocodeBannerSource {
    /**
     * Returns live data of [PromocodeBanner] with information
     * about currently available promocode.
     */
    fun getBanner(): LiveData<PromocodeBanner>

    /**
     * Performs analytics tracking if the promocode banner was shown.
     *
     * @param promocode which was shown.
     */
    fun trackBannerShown(promocode: String)

    /**
     * Performs analytics tracking if the promocode banner was clicked.
     *
     * @param promocode of the clicked banner.
     */
    fun trackBannerClick(promocode: String)
}
