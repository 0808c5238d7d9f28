package app.account

import io.reactivex.Single
import profile.UserProfile

/** Gives a user's profile together with whether the user is on line. */
interface UserAndProfileSource {
    fun getUserAndProfile(id: Long): Single<UserProfile>
}
