// Stand-in for com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel (FingerprintJS
// Android, not served here): how stable the device signals behind a fingerprint must be.
package com.fingerprintjs.android.fingerprint.signal_providers

enum class StabilityLevel {
    STABLE,
    OPTIMAL,
    UNIQUE,
}
