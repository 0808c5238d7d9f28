package com.quavenor.interface_onboarding

import android.os.Parcel
import android.os.Parcelable

/**
 * Where an interface or options onboarding was started from. Its name is sent with the
 * onboarding's analytics events.
 */
enum class InterfaceOnboardingSource : Parcelable {
    /** Right after registration, as part of the first run. */
    REGISTRATION,

    /** From the tutorials, at the user's request. */
    TUTORIALS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InterfaceOnboardingSource> {
            override fun createFromParcel(source: Parcel): InterfaceOnboardingSource =
                valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<InterfaceOnboardingSource?> = arrayOfNulls(size)
        }
    }
}
