package com.quavenor.core.microservices.socialuserprofile.response

/**
 * Another user's public profile as the server's "get-user-profile-client" request answers it.
 * [countryId] is -1 when the user has no country; [flag] is the VIP mark; [registrationTime] is in
 * seconds.
 */
data class UserProfileClient(
    val userId: Long = 0L,
    val userName: String? = null,
    val countryId: Long = -1L,
    val avatarUrl: String? = null,
    val flag: Boolean = false,
    val registrationTime: Long = 0L,
)
