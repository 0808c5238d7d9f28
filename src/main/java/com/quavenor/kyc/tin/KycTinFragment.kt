package com.quavenor.kyc.tin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.ui.fragment.IQFragment
import countrypicker.CountrySelectionListener
import databinding.KycTinCountryBinding
import databinding.KycTinFragmentBinding

/** The tax number (TIN) step of the identity check. */
class KycTinFragment : IQFragment(), CountrySelectionListener {

    /** The model of the step. */
    lateinit var viewModel: KycTinViewModel

    /**
     * The country the tax number is asked for; null until one is chosen. Its setter has another
     * JVM name, so that [setCountry] (which also shows the country) keeps its own.
     */
    @set:JvmName("assignCountry")
    var country: Country? = null

    /** Whether the step only shows the TIN: a tap on the country then opens the country selector. */
    var onlyViewMode: Boolean = false

    lateinit var binding: KycTinFragmentBinding
        private set

    /** The row of the country the tax number is asked for. */
    lateinit var countryBinding: KycTinCountryBinding
        private set

    /**
     * Shows [country] as the one the tax number is asked for; the search for it from the user's
     * location is over, so its progress and error are hidden.
     */
    fun setCountry(country: Country) {
        this.country = country
        countryBinding.countryContainer.visibility = View.VISIBLE
        countryBinding.countryName.text = country.name
        countryBinding.countryProgress.visibility = View.GONE
        countryBinding.countryLocationError.visibility = View.GONE
    }

    /** The country picked in the selector becomes the step's country; no pick leaves it as it was. */
    override fun onCountrySelected(country: Country?) {
        if (country != null) {
            viewModel.selectedCountry = country
            setCountry(country)
        }
    }

    /** Leaves the step. */
    fun back() {
        close()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KycTinFragmentBinding.inflate(inflater, container, false)
        countryBinding = KycTinCountryBinding.bind(binding.root)
        return binding.root
    }
}
