package com.quavenor.welcome.marketingphone

import androidx.lifecycle.LiveData
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.util.Optional

/**
 * The state of the sign-up's phone for offers: whether it is asked for ([phoneConfig], the same
 * object as [featureConfig]) and the country it is typed in ([repository]).
 */
open class MarketingPhoneViewModel {
    val phoneConfig = MarketingPhoneViewHelper.PhoneConfig()

    /** The same switch as [phoneConfig], under the name the feature checks use. */
    val featureConfig: MarketingPhoneViewHelper.PhoneConfig
        get() = phoneConfig

    val repository = MarketingPhoneViewHelper.CountryRepository()

    /** The country picked for the phone; empty until one is picked. */
    val countryBehavior: LiveData<Optional<Country>> = toLiveData(repository.selectedCountry)
}
