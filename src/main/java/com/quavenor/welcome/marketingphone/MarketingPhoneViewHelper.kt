package com.quavenor.welcome.marketingphone

import android.view.View
import androidx.fragment.app.Fragment
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.Optional
import com.quavenor.welcome.phone.IdentifierInputViewHelper
import com.quavenor.widget.phone.PhoneField
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * The phone for offers that sign-up may ask for ([container]); empty is allowed, anything else
 * must be a possible phone number. Country pickers open in [containerId] of [fragment].
 */
class MarketingPhoneViewHelper(
    val fragment: Fragment,
    val containerId: Int,
    private val phoneField: PhoneField,
) {

    /** Whether sign-up asks for the phone: off until the flow turns it on. */
    class PhoneConfig(private var enabled: Boolean = false) {
        fun isEnabled(): Boolean = enabled

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }
    }

    /** The country the phone is typed in, as picked in the country selector. */
    class CountryRepository {
        val selectedCountry: BehaviorProcessor<Optional<Country>> = BehaviorProcessor.createDefault(Optional.empty())

        /** Whether the phone was sent to the server; [PhoneAdded.observe] gives its changes. */
        val phoneAdded = PhoneAdded()
    }

    /** A flag that is set once the phone is added, and tells each change. */
    class PhoneAdded {
        private val added = BehaviorProcessor.create<Boolean>()

        fun set(value: Boolean) = added.onNext(value)

        /** The flag's value now and on each change; [initial] until it is first set. */
        fun observe(initial: Boolean): Flowable<Boolean> =
            Flowable.defer { if (added.hasValue()) added else added.startWith(initial) }.distinctUntilChanged()
    }

    /** [com.quavenor.welcome.marketingphone.MarketingPhoneViewModel], as this helper holds it. */
    class MarketingPhoneViewModel : com.quavenor.welcome.marketingphone.MarketingPhoneViewModel()

    val viewModel = MarketingPhoneViewModel()

    val container: View
        get() = phoneField

    private var onChanged: () -> Unit = {}

    init {
        phoneField.textChangeCallback = { onChanged() }
    }

    fun setOnChangedListener(listener: () -> Unit) {
        onChanged = listener
    }

    /** Hands the phone typed to [listener] on each change. */
    fun setListener(listener: (Any?) -> Any?) {
        onChanged = { listener(phoneField.phoneNumber) }
    }

    fun isValid(): Boolean {
        if (!viewModel.phoneConfig.isEnabled()) return true
        val number = phoneField.phoneNumber
        return number.isBlank() || IdentifierInputViewHelper.isPossiblePhone(number)
    }
}
