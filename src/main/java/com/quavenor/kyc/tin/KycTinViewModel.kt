package com.quavenor.kyc.tin

import androidx.lifecycle.MutableLiveData
import com.google.common.base.Optional
import com.quavenor.core.microservices.configuration.response.Country
import errors.ErrorDetails
import io.reactivex.disposables.Disposable
import viewmodel.BaseViewModel

/**
 * The tax identification number (TIN) step of the identity check. The step's component sets
 * [repository] before the step is shown.
 */
class KycTinViewModel : BaseViewModel() {
    /** Where the entered TIN is saved. */
    lateinit var repository: TinRepository

    /** Moves the identity check on once the step is done; the step's component sets it with [repository]. */
    lateinit var kycNavigator: com.quavenor.kyc.document.KycStepNavigator

    /** The pattern a TIN of the chosen country must match (the whole text, any case); null accepts any. */
    var tinRegex: String? = null

    /** The name of the tax number in the chosen country, as the error message names it. */
    var tinTitle: String? = null

    /** The countries a TIN can be entered for, as the step was given them; empty until then. */
    var inputCountries: List<Country> = emptyList()

    /** The country the TIN is entered for; null until one is chosen. */
    var selectedCountry: Country? = null

    /** Whether a TIN is being saved. */
    val onSubmit = MutableLiveData(false)

    /** True once the TIN is saved. */
    val saved = MutableLiveData<Boolean>()

    /** The message of the last failed check or save; null when there is none. */
    val error = MutableLiveData<String?>()

    /** Whether the step waits for the server. */
    val loading = MutableLiveData<Boolean>()

    /** The details of the server's error with the TIN; absent when there is none. */
    val tinError = MutableLiveData<Optional<ErrorDetails>>()

    /** Keeps [disposable] until this view model is cleared. */
    fun add(disposable: Disposable) {
        addDisposable(disposable)
    }

    companion object {
        @JvmField
        val TAG: String = KycTinViewModel::class.java.simpleName
    }
}
