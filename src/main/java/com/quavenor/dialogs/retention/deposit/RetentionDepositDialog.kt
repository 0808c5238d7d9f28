package com.quavenor.dialogs.retention.deposit

import android.os.Bundle
import com.quavenor.core.microservices.popupserver.response.PopupResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** A server popup that offers a deposit to keep the user trading. */
class RetentionDepositDialog : IQFragment() {
    companion object {
        fun navEntry(response: PopupResponse): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("response", response)
            }
            return NavigatorEntry.from(RetentionDepositDialog::class.java, args)
        }
    }
}
