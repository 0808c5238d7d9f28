/*
 * Merges three flags into a TermsState, each passed to the matching field.
 */
package com.quavenor.deposit.dark.perform

import deposit.warning.TermsState

class CombineToState : (Boolean, Boolean, Boolean) -> TermsState {

    /**
     * hasAmlWarning fills antiMoneyLaunderingInProgess.
     */
    override fun invoke(termsAccepted: Boolean, hasAmlWarning: Boolean, hasNoAmlFailure: Boolean): TermsState =
        TermsState(
            termsAccepted = termsAccepted,
            antiMoneyLaunderingInProgess = hasAmlWarning,
            hasNoAmlFailure = hasNoAmlFailure,
        )
}
