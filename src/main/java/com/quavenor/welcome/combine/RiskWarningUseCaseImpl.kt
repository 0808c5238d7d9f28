package com.quavenor.welcome.combine

/** Gives the risk warning shown on the welcome screen; its log tag. */
class RiskWarningUseCaseImpl {
    companion object {
        const val TAG = "RiskWarningUseCaseImpl"
    }
}
