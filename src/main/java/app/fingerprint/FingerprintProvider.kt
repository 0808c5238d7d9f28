package app.fingerprint

import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel

/** Works out the device's fingerprint from signals at least as stable as the given [StabilityLevel]. */
interface FingerprintProvider {
    fun getFingerprint(level: StabilityLevel): String
}
