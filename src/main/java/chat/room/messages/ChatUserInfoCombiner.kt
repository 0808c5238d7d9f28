/*
 * Merges a user profile, its availability and a VIP-display switch into one UserInfo through a
 * three-argument function.
 */
package chat.room.messages

import com.quavenor.chat.viewmodel.UserInfoViewModel
import com.quavenor.core.microservices.useronline.response.UserAvailability
import com.quavenor.core.util.CountryFlagLoader
import profile.UserProfile

class ChatUserInfoCombiner :
    Function3<UserProfile, UserAvailability, Boolean, UserInfoViewModel.UserInfo> {

    override fun invoke(
        profile: UserProfile,
        availability: UserAvailability,
        allowShowVipBlock: Boolean
    ): UserInfoViewModel.UserInfo {
        // Registration time is multiplied by 1000 in Long arithmetic. VIP shows only when both the
        // profile flag and the switch are true. A missing country gives an empty name. Online is
        // true only for the exact status "online".
        return UserInfoViewModel.UserInfo(
            profile.userId,
            profile.nickname,
            profile.avatar,
            profile.registrationTime * 1000L,
            profile.isVip && allowShowVipBlock,
            CountryFlagLoader.getFlag(
                profile.country
                    ?.iso
            ),
            profile.country
                ?.name ?: "",
            availability.status == "online"
        )
    }
}
