package com.quavenor.welcome.register.email

import com.quavenor.welcome.phone.IdentifierInputViewHelper
import viewmodel.BaseViewModel

/** The model of the sign-up by e-mail screen; the identifier typed is checked by [identifierInputViewModel]. */
class EmailRegistrationViewModel : BaseViewModel() {

    /** The identifier's state on the sign-up page. */
    val identifierInputViewModel = IdentifierInputViewHelper.IdentifierInputViewModel(true)

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "EmailRegistrationViewModel"
    }
}
