package session

import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import io.reactivex.Flowable

/** The signed-in user's account. */
object AccountManager {
    /** The account now and on each change. */
    @JvmStatic
    fun accountStream(): Flowable<IQAccount> = CoreServices.accountStream()
}
