package compat

import android.os.Bundle
import android.os.Parcelable
import com.quavenor.phoneconfirmation.KycPhoneAnalytics

/** Typed Bundle lookups of API 33 and later. */
object BundleParcelables {
    /** The phone analytics argument ("ARG_PHONE_ANALYTICS") of [bundle]; null when absent or of another type. */
    fun getParcelable(bundle: Bundle): Parcelable? =
        bundle.getParcelable("ARG_PHONE_ANALYTICS", KycPhoneAnalytics::class.java)
}
