/*
 * Builds one UserProfile from a user's availability and a pair of profile client and optional
 * country. It serves as the combiner for combineLatest in UserStatusRepository.
 */
package app.account

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.socialuserprofile.response.UserProfileClient
import com.quavenor.core.microservices.useronline.response.UserAvailability
import io.reactivex.functions.BiFunction
import profile.UserProfile

class UserProfileCombiner :
    BiFunction<UserAvailability, Pair<UserProfileClient, Country?>, UserProfile> {

    override fun apply(
        availability: UserAvailability, profile: Pair<UserProfileClient, Country?>
    ): UserProfile {
        val client = profile.first
        val country = profile.second
        // The online flag is true only when status equals "online" exactly. Any other value,
        // including a different letter case, gives false. A null country is passed through
        // unchanged.
        return UserProfile(
            client.userId, client.userName,
            country, client.avatarUrl, client.flag,
            availability.status == "online", client.registrationTime
        )
    }
}
