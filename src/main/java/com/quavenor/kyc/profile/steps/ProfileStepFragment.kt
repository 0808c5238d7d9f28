/*
 * Base for the KYC profile step screens. Each one binds to the shared step view model when it is
 * created. Once its view exists, it mirrors the current profile and profile fields into its
 * properties, reports its step's input requirements to analytics and marks the step visible.
 * Subclasses supply the step and the validity check, and may react to a newly selected profile.
 */
package com.quavenor.kyc.profile.steps

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer

import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.rx.asLiveData
import com.quavenor.core.ui.livedata.SingleSourceLiveData
import com.quavenor.kyc.profile.KycProfile
import com.quavenor.kyc.profile.KycProfileFragment

import io.reactivex.internal.operators.single.SingleMap

import ui.BaseFragment

abstract class ProfileStepFragment : BaseFragment {

    constructor()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    lateinit var viewModel: KycProfileStepViewModel

    abstract fun getStep(): ProfileStep
    var profile: KycProfile? = null

    var profileFields: ProfileFieldsResponse? = null

    open fun onProfileSelected(profile: KycProfile) {}

    abstract fun isProfileValid(profile: KycProfile, fields: ProfileFieldsResponse?): Boolean

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel = KycProfileStepViewModel.get(this)
    }

    /**
     * Final, so on every step the toolbar home button goes back through the profile flow's
     * navigator and the event is consumed.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> KycProfileFragment.getNavigator(this).back().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        viewModel
            .profileSelectionViewModel
            .profileHolder
            .profileStream
            .asLiveData()
            .observe(viewLifecycleOwner, Observer {
                // Profiles are compared by equality, so a repeated equal profile triggers nothing;
                // a null profile clears the property without calling onProfileSelected.
                if (profile != it) {
                    profile = it
                    if (it != null) {
                        onProfileSelected(it)
                    }
                }
            })

        SingleSourceLiveData(viewModel.profileSelectionViewModel.profileFields, true)
            .observe(viewLifecycleOwner, Observer {
                profileFields = it
            })

        // Reports the input requirements of this step once the profile fields are loaded
        val model = viewModel
        val step = getStep()
        val selection = model.profileSelectionViewModel
        // The view model holds this subscription, not the view lifecycle, so it lasts as long as
        // the view model; errors are only logged.
        model.addDisposable(
            SingleMap(selection.profileFields) { selection.inputRequirements(it) }
                .subscribe({ model.addressAnalytics.submitInputRequirements(step, it) }, { Log.w(KycProfileStepViewModel.TAG, it) })
        )
        // Set after the observers are registered; this flag is the same object as the common
        // selection view model's.
        viewModel.stepVisible.value = true
    }
}
