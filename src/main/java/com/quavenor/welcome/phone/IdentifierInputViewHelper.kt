package com.quavenor.welcome.phone

import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.lambdas.CaseDispatchHandler
import app.lambdas.GuardedDispatchHandler
import app.lambdas.IdentifierHintCombiner
import app.lambdas.IdentifierTypeCombiner
import app.lambdas.PlaceholderTexts
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.Optional
import com.quavenor.welcome.combine.StateRelay
import com.quavenor.widget.phone.PhoneField
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The identifier of the sign-up and login screen, typed as a phone ([phoneInput]) or an e-mail
 * ([emailInput]); [phoneEmailToggle] switches between them. Country pickers open in
 * [containerId] of [fragment].
 */
class IdentifierInputViewHelper(
    val fragment: Fragment,
    val containerId: Int,
    private val phoneInput: PhoneField,
    private val emailInput: TextInputLayout,
    private val phoneEmailToggle: TextView,
    isRegistration: Boolean,
) {

    /** The identifier's state: the page it is typed on and the phone's country. */
    class IdentifierInputViewModel(isRegistration: Boolean) {

        /** The country the phone is typed in. */
        class CountryRepository {
            val countryBehavior: BehaviorProcessor<Optional<Country>> = BehaviorProcessor.createDefault(Optional.empty())

            /** The countries a phone can be typed in, by the account's regulation ([CountryLists.get]). */
            val countries = CountryLists()
        }

        /**
         * The countries that the server lists, loaded once per regulation flag: a regulated account
         * (true) gets only the countries that aren't restricted; an unregulated one or one not known
         * yet (false, null) gets every visible country.
         */
        class CountryLists {
            private val lists = HashMap<Boolean?, io.reactivex.Single<List<Country>>>()

            @Synchronized
            operator fun get(regulated: Boolean?): io.reactivex.Single<List<Country>> =
                lists.getOrPut(regulated) {
                    com.quavenor.core.microservices.configuration.ConfigurationRequests.getCountries()
                        .map { all -> all.filter { it.isVisible && (regulated != true || !it.isRestricted) } }
                        .doOnError { synchronized(this) { lists.remove(regulated) } }
                        .cache()
                }
        }

        val registrationMode = StateRelay(Optional.of(isRegistration))

        val countryRepository = CountryRepository()

        /** The feature that turns on the country list of the phone input; "disabled" when the server names none. */
        val toggle: com.quavenor.core.microservices.features.response.Feature
            get() = com.quavenor.core.CoreServices.features().getFeature(COUNTRIES_FEATURE)
                ?: com.quavenor.core.microservices.features.response.Feature(COUNTRIES_FEATURE, "disabled", null, null)

        /** Where the identifier input's events (the kind of identifier typed) are sent. */
        val analytics = com.quavenor.core.CoreServices.analytics()

        /** The country the phone is typed in, as live data; made on first use. */
        val countryLiveData: Lazy<androidx.lifecycle.LiveData<Optional<Country>>> = lazy {
            androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(countryRepository.countryBehavior)
        }

        /** True on the sign-up page, false on login, null when not known. */
        fun isRegistration(): Boolean? = registrationMode.value?.orNull()

        /** The hints shown with the identifier: the header's for an e-mail, the footer's for a phone. */
        val hints = PlaceholderTexts()

        /** True when [mode] holds true: the identifier may only be an e-mail. */
        fun isEmailOnly(mode: Optional<*>): Boolean = mode.orNull() == true

        /**
         * Null when [identifier] is an e-mail address or a possible phone number, else the string
         * that tells the user so.
         */
        fun validateIdentifier(identifier: String): Int? =
            if (Patterns.EMAIL_ADDRESS.matcher(identifier).matches() || isPossiblePhone(identifier)) null
            else R.string.identifier_invalid
    }

    val viewModel = IdentifierInputViewModel(isRegistration)

    private var phoneMode = true
    private var onChanged: () -> Unit = {}

    init {
        // The switch asks for the other page; IdentifierTypeCombiner picks the page shown from that and the e-mail-only mode.
        val typeChosen = BehaviorProcessor.createDefault(IdentifierType.PHONE)
        phoneEmailToggle.setOnClickListener { typeChosen.onNext(if (phoneMode) IdentifierType.EMAIL else IdentifierType.PHONE) }
        // A typed phone is told to [onChanged] and logged with its country (GuardedDispatchHandler case 0).
        val phoneTyped = GuardedDispatchHandler(0, { _: Any? -> onChanged() }, this)
        phoneInput.textChangeCallback = { phoneTyped(it) }
        // The country code opens the country selector (CaseDispatchHandler case 0); the country picked there is shown.
        val countryClick = CaseDispatchHandler(this, 0)
        phoneInput.setOnCountryClickListener { countryClick(it) }
        viewModel.countryLiveData.value.observe(fragment.viewLifecycleOwner) { it?.orNull()?.let(phoneInput::setCountry) }
        emailInput.editText?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) = onChanged()
        })
        // No first-commit line turns e-mail-only mode on, so it stays off (an empty Optional).
        val emailOnly = Flowable.just(Optional.empty<Boolean>())
        Flowable.combineLatest(typeChosen, emailOnly, IdentifierTypeCombiner<IdentifierType, Optional<Boolean>, IdentifierType>(viewModel))
            .subscribe { setPhoneMode(it == IdentifierType.PHONE) }
        // The switch's word is the hint of the page shown (IdentifierHintCombiner).
        Flowable.combineLatest(typeChosen, emailOnly, IdentifierHintCombiner<IdentifierType, Optional<Boolean>, LazyString>(viewModel))
            .subscribe { phoneEmailToggle.text = it.resolve(phoneEmailToggle.resources) }
    }

    /** [listener] hears every change of the identifier, of either kind. */
    fun setOnChangedListener(listener: () -> Unit) {
        onChanged = listener
    }

    private fun setPhoneMode(phone: Boolean) {
        phoneMode = phone
        phoneInput.visibility = if (phone) View.VISIBLE else View.GONE
        emailInput.visibility = if (phone) View.GONE else View.VISIBLE
        onChanged()
    }

    /** The identifier typed: the phone number in phone mode, else the e-mail. */
    fun getIdentifier(): String = if (phoneMode) phoneInput.phoneNumber else emailInput.editText?.text?.toString().orEmpty()

    /** Whether the identifier typed is a possible phone number or an e-mail address. */
    fun isValid(): Boolean = if (phoneMode) isPossiblePhone(phoneInput.phoneNumber) else {
        val email = emailInput.editText?.text?.toString().orEmpty()
        email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    companion object {
        /** The name of the feature that turns on the phone input's country list. */
        const val COUNTRIES_FEATURE = "phone-countries"

        /** [number] given with its country code (digits, "+" allowed) is a possible phone number. */
        fun isPossiblePhone(number: String): Boolean {
            if (number.isBlank()) return false
            val util = PhoneNumberUtil.getInstance()
            return try {
                util.isPossibleNumber(util.parse(if (number.startsWith("+")) number else "+$number", null))
            } catch (e: NumberParseException) {
                false
            }
        }
    }
}
