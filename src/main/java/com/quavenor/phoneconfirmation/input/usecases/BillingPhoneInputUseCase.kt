/*
 * Adapts a BillingPhoneVerification mode to the phone-input screen: the mode's phone codes limit
 * which countries are allowed, counted as selectable and offered in the picker, and its hint and
 * editability are read once at construction. selectedCountry prefers the current country when
 * allowed, otherwise the country of the first configured code, and records the choice in repo
 * before emitting it. Picker choices also go to repo. verifyPhone only hands the number to the
 * mode and produces no result.
 */
package com.quavenor.phoneconfirmation.input.usecases

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.toMaybe
import com.quavenor.core.util.Optional
import com.quavenor.country.CountrySelectionFactory
import com.quavenor.phoneconfirmation.BillingPhoneVerification
import app.account.CountryRepository
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.internal.operators.flowable.FlowableJust
import navigation.PhoneInputNavigation
import phoneinput.PhoneInputRepository
import unnamed.CountryRepositoryProviderType
import usecase.PhoneInputUseCase
import verification.VerificationResult

class BillingPhoneInputUseCase(
    private val mode: BillingPhoneVerification,
    val repo: PhoneInputRepository,
    private val navigation: PhoneInputNavigation,
    private val countryRepository: CountryRepository
) : PhoneInputUseCase {

    /** Built from the phone flow's country picker state and navigation, as the billing factory does. */
    constructor(
        mode: BillingPhoneVerification,
        picker: phone.confirmation.CountryPickerState,
        countryNavigation: phone.country.CountryNavigation,
        countryRepository: CountryRepository,
    ) : this(
        mode,
        PhoneInputRepository(onSelect = { picker.selectCountry(it) }),
        phone.country.CountryPickerNavigation(countryNavigation),
        countryRepository,
    )

    /**
     * Read once at construction; later changes to mode.hint are not seen.
     */
    override val hint: String? = mode.hint

    /**
     * A fixed one-value stream of the mode's editability at construction, returned unchanged by
     * phoneEditable.
     */
    private val phoneEditableFlow: FlowableJust<Boolean> =
        Flowable.just(mode.phoneEditable) as FlowableJust<Boolean>

    override val showCountryField: Boolean
        get() = true

    // Every country is allowed when no phone codes are configured
    fun allowCountry(country: Country): Boolean {
        // Example: configured codes [44] allow a country with codes [1, 44] and reject one with
        // [33].
        return if (mode.phoneCodes.isNotEmpty()) {
            country.phoneCodes.any { mode.phoneCodes.contains(it) }
        } else {
            true
        }
    }

    /**
     * An absent country is rejected; a present one is judged by allowCountry.
     */
    private fun allowPhoneCode(country: Optional<Country>): Boolean {
        val allowed = if (country.isPresent()) {
            Optional.of(allowCountry(country.get()))
        } else {
            Optional.empty<Boolean>()
        }
        return allowed.value ?: false
    }

    override fun selectedCountry(): Flowable<Country> {
        // Drops an absent current country or one whose codes do not match, and unwraps the rest.
        val allowedCountry: Maybe<Country> = countryRepository.getCurrentCountry(true)
            .filter(::allowPhoneCode)
            .map { it.get() }
        // Falls back to the country of the first configured phone code
        val countryByCode: Maybe<Country> = mode.phoneCodes.firstOrNull().toMaybe()
            .flatMap { code: Int -> countryRepository.getCountryByPhoneCode(code, true) }
        // The code lookup is subscribed only when the current country was filtered out; if both
        // yield nothing the flow completes empty and repo is left unchanged.
        return allowedCountry
            .switchIfEmpty(countryByCode)
            .flatMapPublisher { country ->
                repo.selectCountry(country)
                Flowable.just(country)
            }
    }

    /**
     * Nothing happens until subscription; each subscription calls onPhoneEntered once and
     * completes with no VerificationResult, and an exception thrown there becomes an error signal.
     */
    override fun verifyPhone(phone: PhoneNumber): Maybe<VerificationResult> {
        return Maybe.create { emitter ->
            mode.onPhoneEntered(phone)
            emitter.onComplete()
        }
    }

    override fun onCountryClick(country: Country?) {
        val name = country?.name ?: ""
        // The picker is limited to the same codes that allowCountry checks.
        val providerType = if (mode.phoneCodes.isNotEmpty()) {
            CountryRepositoryProviderType.FilteredByCodes(mode.phoneCodes)
        } else {
            CountryRepositoryProviderType.General
        }
        val args = CountrySelectionFactory.Args(name, true, providerType, 668)
        navigation.openCountryPicker(args) { selectedCountry: Country ->
            repo.selectCountry(selectedCountry)
        }
    }

    /**
     * The billing flow never prefills a number.
     */
    override fun initPhone(): String? = null

    /**
     * True when at least one country passes allowCountry; with no configured codes any non-empty
     * list gives true, and an empty list gives false.
     */
    override fun countrySelectable(): Flowable<Boolean> {
        return countryRepository.getCountries(true)
            .map { countries -> countries.any { allowCountry(it) } }
            .toFlowable()
    }

    override fun phoneEditable(): FlowableJust<Boolean> = phoneEditableFlow
}
