/*
 * Forwards each non-null Country to the country-code phone field through setCountry; null keeps
 * the field's current country.
 */
package com.quavenor.phoneconfirmation.input

import com.quavenor.core.microservices.configuration.response.Country
import databinding.PhoneInputBinding

class CountryListener(private val binding: PhoneInputBinding) :
    Function1<Country?, Unit> { // country listener

    override fun invoke(p1: Country?) {
        if (p1 != null) {
            binding.phoneWithCode.setCountry(p1)
        }
    }
}
