package com.quavenor.core.util

import app.fingerprint.FingerprintProvider
import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Emits the device's fingerprint of [level] from [provider], or its failure, to each subscriber. */
class FingerprintOnSubscribe(
    private val provider: FingerprintProvider,
    private val level: StabilityLevel,
) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        try {
            emitter.onSuccess(provider.getFingerprint(level))
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
