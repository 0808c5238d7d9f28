package com.quavenor.ixvelin.web

import androidx.fragment.app.Fragment

/** The web page of the professional status programme; its back button leaves it. */
class IxveLinWebFragment : Fragment() {
    companion object {
        const val TAG = "IxveLinWebFragment"
    }
}
