/*
 * Builds the KYC profile step view model from the two selection view models passed in, the
 * application's KYC repository and an AddressAnalytics that wraps the core component's tracker,
 * then casts the result to the requested type.
 */
package com.quavenor.kyc.profile.steps

import analytics.AddressAnalytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quavenor.core.Core
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.selection.KycSelectionViewModel

import phoneconfirmation.CoreComponent

class ViewModelFactory(
    private val kind: KycSelectionViewModel,
    private val delegate: KycProfileSelectionViewModel,
    private val owner: CoreComponent
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = KycProfileStepViewModel(
        kind,
        delegate,
        (Core.instance as IQHorApplication).kycRepository(),
        AddressAnalytics(owner.analyticsTracker())
    ) as T
}
