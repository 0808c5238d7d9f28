package com.quavenor.kyc.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks5.SwitchLambda
import app.functions3.DispatchFunction1
import app.portfolio.order.OrderMapper
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.navigator.KycNavigator
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionFragment
import com.quavenor.kyc.profile.steps.KycAddressFragment
import com.quavenor.kyc.profile.steps.ProfileStep
import com.quavenor.kyc.selection.KycSelectionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import kyc.steps.PanelItem
import profile.ProfileStepTask

/**
 * The profile part of the identity check, whose steps are ProfileStepFragments: the profile is
 * filled from the account for the fields the server asks for ([SwitchLambda] kind 2), the steps
 * those fields need ([OrderMapper] kind 1) are shown one after another in its own container, and
 * the toolbar's action goes on from the shown step. Once the profile is sent, the check goes on.
 */
class KycProfileFragment : IQFragment(R.layout.kyc_profile_fragment) {
    companion object {
        val TAG: String = KycProfileFragment::class.java.name

        fun navEntry(): NavigatorEntry = NavigatorEntry.from(KycProfileFragment::class.java, null, TAG)

        /** The navigator that moves between the profile steps that [fragment] is in. */
        @JvmStatic
        fun getNavigator(fragment: Fragment): KycNavigator =
            generateSequence(fragment) { it.parentFragment }.filterIsInstance<KycProfileFragment>().first().stepsNavigator
    }

    val stepsNavigator: KycNavigator by lazy(LazyThreadSafetyMode.NONE) {
        KycNavigator(childFragmentManager, R.id.kycProfileStepContainer) { requireContext() }
    }

    /** The toolbar's action while a profile step shows: goes on from it. */
    private val continueItem = object : PanelItem {
        override val iconRes: Int get() = R.drawable.ic_big_countries_right_arrow
        override val action: (View) -> Unit = { KycSelectionViewModel.get(this@KycProfileFragment).selectionHandler.proceed() }
        override val visibility: Boolean get() = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selection = KycProfileSelectionViewModel.get(this)
        KycNavigatorFragment.getKycNavigatorFragment(this).viewModel.panelItem.value = continueItem
        selection.currentStep.observe(viewLifecycleOwner) { showStep(selection, it) }
        if (selection.steps.value.orEmpty().isNotEmpty()) return
        val model = ViewModelProvider(this).get(KycProfileViewModel::class.java)
        // The profile built from the account is the one the steps share.
        model.addDisposable(model.profileSelection.selectionViewModel.profileUpdates.subscribe { profile -> selection.profileHolder.update { profile } })
        model.progress.value = true
        model.addDisposable(selection.profileFields.observeOn(AndroidSchedulers.mainThread()).subscribe({ fields ->
            SwitchLambda(model, 2).invoke(fields)
            // The phone step comes first for an account that has no phone yet.
            selection.includeFirstStep = CoreServices.account().phone.isNullOrBlank()
            @Suppress("UNCHECKED_CAST")
            val steps = OrderMapper(selection, 1).invoke(fields) as List<ProfileStep>
            selection.steps.value = steps
            selection.currentStep.value = steps.firstOrNull()
        }, { DispatchFunction1(model, 4).invoke(it) }))
    }

    /**
     * Shows [step]; none left (the profile is sent) goes on to the check's next step; after the last one the
     * check's frame loads no step and ends the check (kyc.steps.ViewModelRunnable kind 0).
     */
    private fun showStep(selection: KycProfileSelectionViewModel, step: ProfileStep?) {
        when (step) {
            ProfileStep.ADDRESS -> stepsNavigator.open(NavigatorEntry.from(KycAddressFragment::class.java), true)
            ProfileStep.EXPERIMENTAL_PHONE_COLLECTION -> stepsNavigator.open(NavigatorEntry.from(PhoneCollectionFragment::class.java), true)
            // The name, birth date and citizenship steps have no screen in this build.
            null -> {
                val kyc = KycSelectionViewModel.get(this)
                val steps = kyc.steps.value.orEmpty()
                val next = steps.getOrNull(steps.indexOfFirst { it.stepType == KycStepType.KYC_PROFILE } + 1)
                kyc.currentStep.value = next
            }
            else -> selection.submit(ProfileStepTask(3, step, selection))
        }
    }

    override fun onDestroyView() {
        KycNavigatorFragment.getKycNavigatorFragment(this).viewModel.panelItem.value = PanelItem.EmptyPanelItem
        super.onDestroyView()
    }
}
