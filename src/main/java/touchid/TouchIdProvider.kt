package touchid

import com.quavenor.core.data.prefs.Prefs
import io.reactivex.Single

/**
 * The token of the fingerprint sign-in of this device, kept in the "touch_id" store; the sign-in
 * requests send it along. Empty while the device has none.
 */
class TouchIdProvider {

    private val prefs: Prefs = Prefs.get("touch_id")

    /** The device's sign-in token, read when subscribed; empty when none is kept. */
    fun token(): Single<String> = Single.fromCallable { prefs.getString("token", "") ?: "" }
}
