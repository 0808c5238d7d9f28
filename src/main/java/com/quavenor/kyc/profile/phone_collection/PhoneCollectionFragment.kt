package com.quavenor.kyc.profile.phone_collection

import com.quavenor.core.ui.fragment.IQFragment

/** The identity check's step that asks for the user's phone number. */
class PhoneCollectionFragment : IQFragment() {
    /** The phone number as the user has typed it so far. */
    var phoneNumber: String = ""
}
