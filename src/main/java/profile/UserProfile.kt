package profile

import com.quavenor.core.microservices.configuration.response.Country

/**
 * Another user's public profile, as the chat and the leaderboards show it; [registrationTime] is
 * in seconds.
 */
data class UserProfile(
    val userId: Long,
    val nickname: String?,
    val country: Country?,
    val avatar: String?,
    val isVip: Boolean,
    val isOnline: Boolean,
    val registrationTime: Long,
)
