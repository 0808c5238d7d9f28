package com.quavenor.fragment.dialog.popup.toast

import android.os.Bundle
import com.quavenor.core.microservices.popupserver.response.PopupResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** A server popup shown as a toast with an action. */
class TemplateToastNoticeFragment : IQFragment() {
    companion object {
        fun navEntry(response: PopupResponse): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("response", response)
            }
            return NavigatorEntry.from(TemplateToastNoticeFragment::class.java, args)
        }
    }
}
