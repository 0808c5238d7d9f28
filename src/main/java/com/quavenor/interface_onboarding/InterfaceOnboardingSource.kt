package com.quavenor.interface_onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where an interface or options onboarding was started from. Its name is sent with the
 * onboarding's analytics events.
 */
@Parcelize
enum class InterfaceOnboardingSource : Parcelable {
    /** Right after registration, as part of the first run. */
    REGISTRATION,

    /** From the tutorials, at the user's request. */
    TUTORIALS
}
