package app.bundles

import android.os.Bundle
import com.quavenor.phoneconfirmation.KycPhoneAnalytics

/** Reads parcelable arguments with the class-checked getParcelable of API 33. */
object ParcelableReader {

    /** The phone analytics of the phone screens' arguments; null when missing or of another class. */
    @JvmStatic
    fun readPhoneAnalytics(arguments: Bundle): KycPhoneAnalytics? =
        arguments.getParcelable("ARG_PHONE_ANALYTICS", KycPhoneAnalytics::class.java)
}
