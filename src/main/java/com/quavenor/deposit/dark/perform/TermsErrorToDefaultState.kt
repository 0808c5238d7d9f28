/*
 * Maps any error to a TermsState with all three flags false, ignoring the throwable.
 */
package com.quavenor.deposit.dark.perform

import deposit.warning.TermsState

class TermsErrorToDefaultState : (Throwable) -> TermsState {

    override fun invoke(t: Throwable): TermsState =
        TermsState(
            termsAccepted = false,
            antiMoneyLaunderingInProgess = false,
            hasNoAmlFailure = false
        )
}
