package com.quavenor.kyc.profile

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The profile step of the identity check: whether its profile fields are loading ([progress]). */
class KycProfileViewModel : BaseViewModel() {
    val progress = MutableLiveData(false)

    /** The same as [progress]. */
    val loading: MutableLiveData<Boolean> get() = progress

    /** The signed-in account, whose fields fill the profile in. */
    val accountProvider: auth.AuthManager get() = auth.AuthManager

    /** The app's date formats. */
    val dateFormats: com.quavenor.core.util.DateFormats get() = com.quavenor.core.util.DateFormats

    /** Where the profile built here goes: the identity check's shared profile ([ProfileSelection.selectionViewModel]). */
    val profileSelection = ProfileSelection()

    /** Holds the profile the identity check's steps share. */
    class ProfileSelection {
        val selectionViewModel = ProfileUpdates()
    }

    /** The profile as last built ([profileUpdates]); steps subscribe to it. */
    class ProfileUpdates {
        val profileUpdates: io.reactivex.subjects.BehaviorSubject<KycProfile> = io.reactivex.subjects.BehaviorSubject.create()
    }

    companion object {
        const val TAG = "KycProfileViewModel"
    }
}
