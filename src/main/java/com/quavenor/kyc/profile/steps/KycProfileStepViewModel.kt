/*
 * Gives the KYC profile step screens the shared state of the common and profile selection view
 * models, plus LiveData built from the profile stream: a citizenship flag and a country name, each
 * falling back to an empty value on error. Instances are scoped to a fragment through get, which
 * builds them with ViewModelFactory.
 */
package com.quavenor.kyc.profile.steps

import analytics.AddressAnalytics

import android.util.Log

import components.componentsOf

import events.LiveEvent

import extensions.appContext
import extensions.tagName

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.microservices.kyc.response.UserProfileField
import com.quavenor.core.ui.livedata.SingleSourceLiveData
import com.quavenor.core.util.Optional
import com.quavenor.core.util.CountryFlagLoader
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.selection.KycSelectionViewModel

import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.internal.operators.single.SingleMap

import repository.KycRepository

import viewmodel.BaseViewModel

class KycProfileStepViewModel(
    val commonSelectionViewModel: KycSelectionViewModel,
    val profileSelectionViewModel: KycProfileSelectionViewModel,
    val repo: KycRepository,
    val addressAnalytics: AddressAnalytics) : BaseViewModel() {
    companion object {
        /**
         * Returns the instance held in the fragment's own ViewModelStore and creates it only once;
         * the two selection view models and the core component are still looked up on every call,
         * even though the factory uses them only the first time.
         */
        fun get(f: Fragment): KycProfileStepViewModel {
            val component = componentsOf(f.appContext()).coreComponent()
            return ViewModelProvider(
                f.viewModelStore,
                ViewModelFactory(
                    kind = KycSelectionViewModel.get(f),
                    delegate = KycProfileSelectionViewModel.get(f),
                    owner = component
                )
            ).get(KycProfileStepViewModel::class.java)
        }

        val TAG = KycProfileStepViewModel::class.tagName()
    }

    val flags = CountryFlagLoader

    val continueAction: LiveEvent<Unit> = commonSelectionViewModel.continueAction
    val languageChangeAction: LiveEvent<String> = commonSelectionViewModel.languageChangeAction

    /**
     * Passes each value from the profile fields source through unchanged; the type is Any, so
     * observers must cast.
     */
    val profileFieldsData = MediatorLiveData<Any>().also { mediator ->
        mediator.addSource(SingleSourceLiveData(profileSelectionViewModel.profileFields, true)) {
            mediator.value = it
        }
    }

    val selectedState = MutableLiveData<Optional<State>>(Optional.empty())

    /**
     * Starts with an empty value so observers get one before the first profile arrives, and each
     * new citizenship id cancels the flag load still running for the previous one. An error is
     * logged and replaced by empty, and then the stream ends, so later profiles no longer update
     * it.
     */
    val citizenship: LiveData<Optional<String>> = LiveDataReactiveStreams.fromPublisher(
        FlowableOnErrorReturn(
            profileSelectionViewModel.profileHolder.profileStream
                .map { it.citizenshipId }
                .switchMap { flags.load(it) }
                .startWith(Optional.empty())
                .doOnError { Log.w(TAG, it) }
        ) { Optional.empty() }
    )

    /**
     * Unlike citizenship, nothing is emitted until the first country loads; an error yields an
     * empty name and ends the stream.
     */
    val countryName: LiveData<String> = LiveDataReactiveStreams.fromPublisher(
        FlowableOnErrorReturn(
            profileSelectionViewModel.profileHolder.profileStream
                .map { it.countryId }
                .switchMap { repo.getCountry(it) }
                .map { it.name }
                .doOnError { Log.w(TAG, it) }
        ) { "" }
    )

    val stepVisible: MutableLiveData<Boolean> = commonSelectionViewModel.stepVisible

    /** The countries of the configuration service, as the phone input reads them. */
    val countryRepository: app.account.CountryRepository by lazy { phoneinput.PhoneInputComponent.PhoneInputConfig().get() }

    /**
     * Each call wraps a new source that maps the profile fields to the options for the given field
     * type.
     */
    fun liveOptions(fieldType: UserProfileField) =
        SingleSourceLiveData(SingleMap(profileSelectionViewModel.profileFields) { it.options(fieldType) }, true)
}
