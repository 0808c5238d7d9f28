/*
 * Builds the navigation entry of the KYC confirmation dialog. Its arguments carry the balance id,
 * the popup, and a KycRequirementConfirm made from that same balance id.
 */
package com.quavenor.dialogs.kycconfirmation

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.KycConfirmPopup

/** Asks the user to confirm a verification requirement before trading on a balance. */
class KycConfirmationDialog : IQFragment() {
    companion object {
        fun navEntry(balanceId: Long, popup: KycConfirmPopup): NavigatorEntry {
            val args = Bundle().apply {
                putLong("balanceId", balanceId)
                putParcelable("popup", popup)
                // Built from balanceId alone, so nothing of the popup goes into it.
                putParcelable("ARG_REQUIREMENT_CONFIRM", com.quavenor.core.microservices.kyc.response.restriction.KycRequirementConfirm(balanceId))
            }
            return NavigatorEntry.from(KycConfirmationDialog::class.java, args)
        }
    }
}
