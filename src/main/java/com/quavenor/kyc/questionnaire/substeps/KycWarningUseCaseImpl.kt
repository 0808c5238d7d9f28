package com.quavenor.kyc.questionnaire.substeps

/** The warnings of the verification questionnaire's steps; its callers so far only log under its tag. */
class KycWarningUseCaseImpl {

    companion object {
        const val TAG = "KycWarningUseCaseImpl"
    }
}
