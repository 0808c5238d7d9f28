/*
 * Drives the KYC phone-input screen: it prefills the number from the phone cache or the active
 * account, selects the current country, opens an unrestricted country picker and leaves
 * verification to the auth manager. Every country choice, whether current, picked or derived from
 * a number's country code, goes into repo. Country lookups started from initPhone run
 * asynchronously and are held through autoDispose by the delegated DisposableHolder, so they end
 * when that holder is disposed. Country selection and phone editing are always enabled.
 */
package com.quavenor.phoneconfirmation.input.usecases

import android.util.Log
import auth.AuthManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.DisposableHolder
import com.quavenor.country.CountrySelectionFactory
import app.account.CountryRepository
import extensions.logTag
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.internal.operators.flowable.FlowableJust
import java.util.Locale
import navigation.PhoneInputNavigation
import phonecache.PhoneCache
import phoneinput.DisposableUseCase
import phoneinput.PhoneInputRepository
import phonenumber.PhoneNumberFactory
import unnamed.CountryRepositoryProviderType
import usecase.PhoneInputUseCase
import verification.VerificationResult

class KycPhoneInputUseCase(
    private val phoneCache: PhoneCache,
    private val authManager: AuthManager,
    val repo: PhoneInputRepository,
    private val navigation: PhoneInputNavigation,
    private val countryRepository: CountryRepository,
    private val phoneNumberFactory: PhoneNumberFactory,
    disposableUseCase: DisposableUseCase
) : PhoneInputUseCase, DisposableHolder by disposableUseCase {

    /**
     * Built from the phone flow's own parts, as the hand-wired KYC factory hands them: the phone
     * kept is the app-wide [phone cache][phoneinput.PhoneCacheFactory] (the token store holds no
     * phone), the session is [AuthManager] (the app's only one), selections go on to [picker], the
     * country picker opens through [countryNavigation], and this use case's subscriptions end when
     * [disposables] is disposed.
     */
    constructor(
        tokenStore: token.AccessTokenStore,
        session: auth.AuthSession,
        picker: phone.confirmation.CountryPickerState,
        countryNavigation: phone.country.CountryNavigation,
        countryRepository: CountryRepository,
        formatter: formatting.PhoneNumberFormatter,
        disposables: phone.confirmation.DisposableUseCaseDelegate,
    ) : this(
        phoneinput.PhoneCacheFactory().get(),
        AuthManager,
        PhoneInputRepository(onSelect = { picker.selectCountry(it) }),
        phone.country.CountryPickerNavigation(countryNavigation),
        countryRepository,
        formatter,
        DisposableUseCase().also { disposables.addDisposable(it) },
    )

    /**
     * Log tag used when a country lookup in loadCountryByCode fails.
     */
    companion object {
        @JvmField
        val TAG: String = KycPhoneInputUseCase::class.logTag()
    }

    /**
     * Constant true streams; unlike the billing flow, nothing here limits countries or editing.
     */
    private val countrySelectableFlow: FlowableJust<Boolean> = Flowable.just(true) as FlowableJust<Boolean>
    private val phoneEditableFlow: FlowableJust<Boolean> = Flowable.just(true) as FlowableJust<Boolean>

    /**
     * An absent current country gives an empty flow and leaves repo unchanged; a present one is
     * selected in repo first, then emitted once.
     */
    override fun selectedCountry(): Flowable<Country> {
        return countryRepository.getCurrentCountry(true).flatMapPublisher { current ->
            if (current.isPresent()) {
                val country = current.get()
                repo.selectCountry(country)
                Flowable.just(country)
            } else {
                Flowable.empty<Country>()
            }
        }
    }

    /**
     * Read from repo on each access, so initPhone's choice between national and full digits
     * follows the repo's state at that moment.
     */
    override val showCountryField: Boolean
        get() = repo.isCountryFieldVisible()

    override val hint: String?
        get() = null

    /**
     * Only adapts the auth manager's confirmation to a Maybe; nothing here decides the result.
     */
    override fun verifyPhone(phone: PhoneNumber): Maybe<VerificationResult> {
        return authManager.confirmPhone(phone).toMaybe()
    }

    // With a visible country field only the national number is shown and the country is picked from the code
    override fun initPhone(): String? {
        // Order matters: a cached parsed number wins over everything, and the account phone is
        // used only when the cache also holds a non-blank phone string.
        var phone = authManager.activeAccount.phone
        val cachedNumber = phoneCache.phoneNumber
        if (cachedNumber != null) {
            // Example: cached country code 33 and national number 123456789 give "123456789" plus
            // a lookup that selects the country for 33 when the field is visible, and
            // "33123456789" with no plus sign when it is hidden.
            return if (repo.isCountryFieldVisible()) {
                loadCountryByCode(cachedNumber)
                cachedNumber.nationalNumber.toString()
            } else {
                "" + cachedNumber.countryCode + cachedNumber.nationalNumber
            }
        }
        val cachedPhone = phoneCache.phone
        // The cached string only gates this branch; the value returned is the account phone. An
        // account phone containing "*" is never used.
        if (cachedPhone != null && !cachedPhone.isBlank() && phone != null && !phone.isBlank() && !phone.contains("*")) {
            if (repo.isCountryFieldVisible()) {
                val number: PhoneNumber? = try {
                    // Parsed against the device's default region, which decides the country for
                    // numbers without a leading plus; a parse failure makes the result null.
                    PhoneNumberUtil.getInstance().parse(phone, Locale.getDefault().country)
                } catch (e: NumberParseException) {
                    null
                }
                // With the country field hidden, the account phone is returned unparsed.
                phone = if (number != null) {
                    loadCountryByCode(number)
                    number.nationalNumber.toString()
                } else {
                    null
                }
            }
            return phone
        }
        // No cached number and the gate above failed, so the field starts empty.
        return null
    }

    /**
     * Returns before the lookup finishes; the country is selected in repo when it emits, a failure
     * is only logged, and the subscription is tied to the use case's disposables.
     */
    fun loadCountryByCode(number: PhoneNumber) {
        val code = number.countryCode
        countryRepository.getCountryByPhoneCode(code, true)
            .subscribe(repo::selectCountry) { error -> Log.e(TAG, "Country loading failed", error) }
            .autoDispose()
    }

    override fun onCountryClick(country: Country?) {
        val name = country?.name ?: ""
        // Unlike the billing flow, the picker offers the general country list with no code filter.
        val providerType = CountryRepositoryProviderType.General
        val args = CountrySelectionFactory.Args(name, false, providerType, 732)
        navigation.openCountryPicker(args) { selectedCountry: Country ->
            repo.selectCountry(selectedCountry)
        }
    }

    override fun countrySelectable(): Flowable<Boolean> = countrySelectableFlow

    override fun phoneEditable(): FlowableJust<Boolean> = phoneEditableFlow
}
