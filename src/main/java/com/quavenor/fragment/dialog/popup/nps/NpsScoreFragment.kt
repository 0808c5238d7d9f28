package com.quavenor.fragment.dialog.popup.nps

import android.os.Bundle
import com.quavenor.core.microservices.popupserver.response.PopupResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** A server popup that asks how likely the user is to recommend the app. */
class NpsScoreFragment : IQFragment() {
    companion object {
        fun navEntry(response: PopupResponse): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("response", response)
            }
            return NavigatorEntry.from(NpsScoreFragment::class.java, args)
        }
    }
}
