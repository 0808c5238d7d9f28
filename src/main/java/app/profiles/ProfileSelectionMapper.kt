package app.profiles

import com.quavenor.kyc.profile.KycProfile
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * Maps the identity check's profile to the country selected in it: the country the user picked
 * in the country step, else the profile's country; nothing while neither is set. [kind] only
 * tagged the call site (0 is the one in use).
 */
class ProfileSelectionMapper(@JvmField val kind: Int) : (KycProfile) -> Publisher<Long> {
    override fun invoke(profile: KycProfile): Publisher<Long> {
        val countryId = profile.selectedCountryId ?: profile.countryId
        return if (countryId != null) Flowable.just(countryId) else Flowable.empty()
    }
}
