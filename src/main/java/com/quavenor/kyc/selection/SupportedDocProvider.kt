package com.quavenor.kyc.selection

/** Who checks the uploaded identity documents: the Jumio flow, the app's own upload, or the default. */
enum class SupportedDocProvider {
    JUMIO,
    QUADCODE,
    DEFAULT_PROVIDER,
}
