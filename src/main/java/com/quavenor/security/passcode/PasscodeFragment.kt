package com.quavenor.security.passcode

import com.quavenor.core.ui.fragment.IQFragment

/** The passcode screen; its back stack entry is tagged [TAG]. */
class PasscodeFragment : IQFragment() {
    companion object {
        const val TAG = "PasscodeFragment"
    }
}
