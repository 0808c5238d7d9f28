package errorcallbacks

import android.util.Log
import com.quavenor.kyc.profile.KycProfileSelectionViewModel

/** Logs an error of a stream; [kind] says which stream, so the line says what failed. */
class ErrorCallback(@JvmField val kind: Int) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            // The profile of the identity check could not be sent.
            2 -> Log.w(KycProfileSelectionViewModel.TAG, "Unable to send the profile", error)
            else -> Log.w("ErrorCallback", "Stream failed", error)
        }
    }
}
