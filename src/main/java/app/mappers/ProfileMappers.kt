package app.mappers

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.socialuserprofile.response.UserProfileClient

/** Pairs a user's [profile] with what is found for it; [kind] names the call site. Here: the profile's country. */
class ProfileMappers(@JvmField val profile: UserProfileClient, @JvmField val kind: Int) {
    operator fun invoke(country: Country): Pair<UserProfileClient, Country?> = Pair(profile, country)
}
