package com.quavenor.kyc.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.kyc.KycRequests
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.UserProfileField
import com.quavenor.kyc.navigator.KycNavigatorFragment
import io.reactivex.Single
import viewmodel.BaseViewModel

/**
 * The profile that the identity check's profile steps fill, kept in the [KycNavigatorFragment]'s
 * store so that every step shares it, with the fields the check asks for.
 */
class KycProfileSelectionViewModel : BaseViewModel() {

    companion object {
        const val TAG = "KycProfileSelectionViewModel"

        /** The model of the identity check that [f] is shown in. */
        @JvmStatic
        fun get(f: Fragment): KycProfileSelectionViewModel =
            ViewModelProvider(KycNavigatorFragment.getKycNavigatorFragment(f)).get(KycProfileSelectionViewModel::class.java)
    }

    /** The profile fields the check asks for, loaded once and shared by the steps. */
    val profileFields: Single<ProfileFieldsResponse> = KycRequests.getProfileFields().cache()

    val profileHolder = KycProfileHolder()

    /** The fields that [fields] says must be filled. */
    fun inputRequirements(fields: ProfileFieldsResponse): Set<UserProfileField> =
        fields.fields().filterValues { it.isRequired }.keys
}
