package com.quavenor.welcome.changepassword

import androidx.lifecycle.MutableLiveData
import com.quavenor.welcome.WelcomeViewModel
import passworderrors.PasswordError
import viewmodel.BaseViewModel

/**
 * The change of the password in the welcome flow: whether a change runs ([progress]), its
 * failures ([errors]); once it passes, the flow goes on through [welcomeViewModel].
 */
class ChangePasswordViewModel(val welcomeViewModel: WelcomeViewModel) : BaseViewModel() {

    val progress = MutableLiveData(false)

    val errors = MutableLiveData<PasswordError>()

    companion object {
        const val TAG = "ChangePasswordViewModel"
    }
}
