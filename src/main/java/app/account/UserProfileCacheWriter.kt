/*
 * Puts its argument, cast to UserProfile, into UserStatusRepository's cache under userId.
 */
package app.account

import profile.UserProfile

class UserProfileCacheWriter(val userId: Long) : (Any?) -> Unit {

    override fun invoke(cached: Any?) {
        UserStatusRepository.userCache.put(userId, cached as UserProfile)
    }
}
