package com.quavenor.kyc.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.kyc.KycRequests
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.UserProfileField
import androidx.lifecycle.MutableLiveData
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.profile.steps.ProfileStep
import profile.ProfileStepTask
import io.reactivex.Single
import viewmodel.BaseViewModel

/**
 * The profile that the identity check's profile steps fill, kept in the [KycNavigatorFragment]'s
 * store so that every step shares it, with the fields the check asks for.
 */
class KycProfileSelectionViewModel : BaseViewModel() {

    companion object {
        const val TAG = "KycProfileSelectionViewModel"

        /** The country id of a profile that names none. */
        private const val NO_COUNTRY = -1L

        /** The model of the identity check that [f] is shown in. */
        @JvmStatic
        fun get(f: Fragment): KycProfileSelectionViewModel =
            ViewModelProvider(KycNavigatorFragment.getKycNavigatorFragment(f)).get(KycProfileSelectionViewModel::class.java)
    }

    /** The profile fields the check asks for, loaded once and shared by the steps. */
    val profileFields: Single<ProfileFieldsResponse> = KycRequests.getProfileFields().cache()

    val profileHolder = KycProfileHolder()

    /**
     * The states of the country the profile names, again when the country changes; none while it
     * names no country.
     */
    val stateStream: io.reactivex.Flowable<List<com.quavenor.core.microservices.configuration.response.State>> by lazy {
        val countries = phoneinput.PhoneInputComponent.PhoneInputConfig().get()
        profileHolder.profileStream
            .map { it.countryId ?: NO_COUNTRY }
            .distinctUntilChanged()
            .switchMapSingle { id ->
                if (id == NO_COUNTRY) Single.just(emptyList()) else countries.getStates(id)
            }
    }

    /** The profile fields the check asks for, as loaded once: the same as [profileFields]. */
    val cachedData: Single<ProfileFieldsResponse>
        get() = profileFields

    /** Where the profile is kept and changed: [profileHolder]. */
    val repository: KycProfileHolder
        get() = profileHolder

    /** What sends the profile's changes and hears how they went: this view model (its [repository]). */
    val profileUpdater: KycProfileSelectionViewModel
        get() = this

    /** The fields that [fields] says must be filled. */
    fun inputRequirements(fields: ProfileFieldsResponse): Set<UserProfileField> =
        fields.fields().filterValues { it.isRequired }.keys

    /** The profile items to pick from, as last listed (app.functions9.DispatchFunction case 1). */
    val profileItems = MutableLiveData<kycprofile.ProfileSelectionState>()

    /** The profile steps that the check runs, in order. */
    val steps = MutableLiveData<List<ProfileStep>>(emptyList())

    /** The profile step shown now; null before the first and after the last. */
    val currentStep = MutableLiveData<ProfileStep?>()

    /** Whether the check begins with the optional phone collection step. */
    var includeFirstStep: Boolean = false

    /**
     * For each [ProfileStep] ordinal, what keeps its step in the check: 1 [includeFirstStep] (the
     * phone collection), 2 a required name or birth date field, 3 a required citizenship, 4 a
     * required address field.
     */
    object WhenMappings {
        @JvmField
        val `$SwitchMap$com$quavenor$kyc$profile$steps$ProfileStep`: IntArray =
            IntArray(ProfileStep.entries.size).also {
                it[ProfileStep.EXPERIMENTAL_PHONE_COLLECTION.ordinal] = 1
                it[ProfileStep.LEGAL_NAME.ordinal] = 2
                it[ProfileStep.DATE_OF_BIRTH.ordinal] = 2
                it[ProfileStep.CITIZEN_COUNTRY.ordinal] = 3
                it[ProfileStep.ADDRESS.ordinal] = 4
            }
    }

    /** Runs [task] on the profile steps as they are now. */
    fun submit(task: ProfileStepTask) {
        task.accept(steps.value.orEmpty())
    }
}
