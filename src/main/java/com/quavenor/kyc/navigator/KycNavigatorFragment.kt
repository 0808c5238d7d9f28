package com.quavenor.kyc.navigator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import app.account.KycRepository
import app.callbacks3.DispatchFunction0
import app.functions3.ActionFunction
import app.functions9.MappingFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.asLiveData
import app.callbacks4.ActionFunction4
import app.functions10.SwitchFunction1
import app.kyc.lambdas.ActionConsumer
import app.kyc.lambdas.ActionSupplier
import app.kyc.lambdas.ConfigurableConsumer
import app.kyc.lambdas.ErrorLogConsumer
import app.kyc.lambdas.MixedSupplier
import app.kyc.lambdas.ModelConsumer
import app.kyc.lambdas.ValueSupplier
import app.kyc.lambdas.WarningToastConsumer
import com.google.common.base.Optional
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.kyc.KycCaller
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.finish.KycFinishFragment
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.questionnaire.KycQuestionnaireContainerFragment
import com.quavenor.kyc.selection.KycSelectionViewModel
import com.quavenor.kyc.selection.SupportedDocProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kyc.steps.DocumentStepData
import kyc.steps.StepData
import kyc.steps.ViewModelRunnable
import kycsteps.KycStepTypes
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.R
import com.quavenor.kyc.databinding.KycNavigatorFragmentBinding
import com.quavenor.menu.IMenuRouter
import io.reactivex.processors.PublishProcessor

/**
 * Hosts the identity check: its steps are shown one after another in the steps' container
 * ([navigator]); lists, chat and info screens open over them in the other container
 * ([getOtherNavigator]). Its arguments say which steps to run and what follows the last one.
 */
class KycNavigatorFragment : IQFragment(R.layout.kyc_navigator_fragment), KycRequirementNavigation {

    companion object {
        const val ARG_NAV_KYC_START_STEPS = "ARG_NAV_KYC_START_STEPS"
        const val ARG_NAV_SHOW_DEPOSIT_AFTER_FINISH = "ARG_NAV_SHOW_DEPOSIT_AFTER_FINISH"
        const val ARG_NAV_RETURN_TO_PARENT = "ARG_NAV_RETURN_TO_PARENT"
        const val ARG_NAV_IS_STANDALONE_STEP = "ARG_NAV_IS_STANDALONE_STEP"

        /** The container that covers the steps. */
        const val otherContainerId: Int = R.id.kycOtherContainer

        val TAG: String = KycNavigatorFragment::class.java.name

        @JvmStatic
        fun getOtherContainerId(): Int = otherContainerId

        /** The identity check running [steps] (all supported steps when null). */
        @JvmStatic
        @JvmOverloads
        fun navEntry(
            steps: List<KycStepType>?,
            showDepositAfterFinish: Boolean = false,
            returnToParent: Boolean = false,
            isStandaloneStep: Boolean = false,
        ): NavigatorEntry = NavigatorEntry.from(
            KycNavigatorFragment::class.java,
            Bundle().apply {
                steps?.let { putSerializable(ARG_NAV_KYC_START_STEPS, ArrayList(it)) }
                putBoolean(ARG_NAV_SHOW_DEPOSIT_AFTER_FINISH, showDepositAfterFinish)
                putBoolean(ARG_NAV_RETURN_TO_PARENT, returnToParent)
                putBoolean(ARG_NAV_IS_STANDALONE_STEP, isStandaloneStep)
            },
            TAG
        )

        /** The identity check at [stepType] alone (every supported step when null), started from [caller] ("ARG_KYC_CALLER"). */
        @JvmStatic
        fun navEntryFor(stepType: KycStepType?, caller: KycCaller): NavigatorEntry = NavigatorEntry.from(
            KycNavigatorFragment::class.java,
            Bundle().apply {
                stepType?.let { putSerializable(ARG_NAV_KYC_START_STEPS, arrayListOf(it)) }
                putBoolean(ARG_NAV_IS_STANDALONE_STEP, stepType != null)
                putSerializable("ARG_KYC_CALLER", caller)
            },
            TAG
        )

        /** The identity check that [fragment] is shown in. */
        @JvmStatic
        fun getKycNavigatorFragment(fragment: Fragment): KycNavigatorFragment {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is KycNavigatorFragment) return current
                current = current.parentFragment
            }
            throw IllegalStateException("${fragment.javaClass.name} is not inside the identity check")
        }

        /** The navigator of the steps' container. */
        @JvmStatic
        fun navigator(fragment: Fragment): KycNavigator = getKycNavigatorFragment(fragment).stepsNavigator

        /** The navigator of the container that covers the steps. */
        @JvmStatic
        fun getOtherNavigator(fragment: Fragment): KycNavigator = getKycNavigatorFragment(fragment).otherNavigator

        @JvmStatic
        fun getOtherFragmentManager(fragment: Fragment): FragmentManager =
            getKycNavigatorFragment(fragment).childFragmentManager

        /** Shows the next step's screen; back returns to the step before. */
        @JvmStatic
        fun showStepFragment(fragment: IQFragment, entry: NavigatorEntry) {
            navigator(fragment).open(entry, true)
        }

        /**
         * The requests for the info about which documents are accepted: the country the documents
         * are from (null when not chosen yet) and whether the account is under a regulator. The
         * screen that shows that info subscribes.
         */
        @JvmStatic
        val infoRequests: PublishProcessor<Pair<Long?, Boolean>> = PublishProcessor.create()

        /** Asks for the info about the documents accepted from [countryId] ([infoRequests]). */
        @JvmStatic
        fun openInfo(countryId: Long?, hasRegulation: Boolean) {
            infoRequests.onNext(countryId to hasRegulation)
        }

        /**
         * The requests for the info screen of a step: the step, and whether the file the user
         * picked may be sent (null when none is picked yet). The screen that shows it subscribes.
         */
        @JvmStatic
        val stepInfoRequests: PublishProcessor<Pair<KycStepType, Boolean?>> = PublishProcessor.create()

        /** Asks for the info screen of [step] ([stepInfoRequests]). */
        @JvmStatic
        fun openInfo(step: KycStepType, isEligibleFile: Boolean?) {
            stepInfoRequests.onNext(step to isEligibleFile)
        }

        /** Ends the identity check. */
        @JvmStatic
        fun closeKyc(fragment: IQFragment) {
            getKycNavigatorFragment(fragment).close()
        }

        /** Ends the identity check and opens the trade room in place of the screen it ran over. */
        @JvmStatic
        fun openLanterel(fragment: IQFragment) {
            val kyc = getKycNavigatorFragment(fragment)
            kyc.close()
            com.quavenor.core.util.AppLauncher.open(kyc.requireActivity())
        }

        /** Ends the identity check and opens the deposit (the app's router decides how). */
        @JvmStatic
        fun openDeposit(fragment: IQFragment) {
            val kyc = getKycNavigatorFragment(fragment)
            kyc.close()
            IMenuRouter.router.openDepositOrRegister(kyc)
        }
    }

    private var viewBinding: KycNavigatorFragmentBinding? = null

    val binding: KycNavigatorFragmentBinding
        get() = viewBinding ?: throw IllegalStateException("KycNavigatorFragment has no view")

    val stepsNavigator: KycNavigator by lazy(LazyThreadSafetyMode.NONE) {
        KycNavigator(childFragmentManager, R.id.kycStepContainer) { requireContext() }
    }

    val otherNavigator: KycNavigator by lazy(LazyThreadSafetyMode.NONE) {
        KycNavigator(childFragmentManager, otherContainerId) { requireContext() }
    }

    val viewModel: KycNavigatorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(KycNavigatorViewModel::class.java)
    }

    /** Whether a step is loading; [updateUi] shows it. */
    var isLoading = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = KycNavigatorFragmentBinding.bind(view)
        viewModel.title.observe(viewLifecycleOwner) { ConfigurableConsumer(this, 0).invoke(it) }
        viewModel.warning.observe(viewLifecycleOwner) { WarningToastConsumer(this).invoke(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { ModelConsumer(this, 0).invoke(it) }
        viewModel.panelItem.observe(viewLifecycleOwner) { ActionConsumer(this, 0).invoke(it) }
        updateUi()
        val selection = KycSelectionViewModel.get(this)
        // A view made again (back from a screen over the check) keeps the step it shows.
        selection.currentStep.observe(viewLifecycleOwner) { if (it == null || it != viewModel.shownStep) loadStep(selection, it) }
        selection.completed.observe(viewLifecycleOwner) { finishKyc() }
        if (savedInstanceState == null && selection.currentStep.value == null) startSteps(selection)
    }

    /**
     * Runs the steps of the arguments ([MixedSupplier] kind 0; every supported step when none are
     * named) from the first, each as not started until the server's list says otherwise.
     */
    private fun startSteps(selection: KycSelectionViewModel) {
        @Suppress("UNCHECKED_CAST")
        val types = MixedSupplier(this, 0).invoke() as List<KycStepType>?
            ?: KycStepTypes.ALLOWED.filter { it != KycStepType.KYC_DOCUMENTS }
        val steps = types.map { KycCustomerStep(it) }
        selection.steps.value = steps
        selection.currentStep.value = steps.firstOrNull()
        // A check started from a caller shows first what the verification still requires: the first requirement of the
        // server's verification data (first-commit functions9.MappingFunction's last kind) on the requirement sheet over
        // the steps (first-commit functions3.ActionFunction kind 1, this navigator being its KycRequirementNavigation).
        if (requireArguments().containsKey("ARG_KYC_CALLER")) (CoreServices.component().kycRepository() as KycRepository)
            .observeVerificationInitData().firstElement().toFlowable().map { MappingFunction(16).invoke(it) as List<*> }
            .filter { it.isNotEmpty() }.asLiveData()
            .observe(viewLifecycleOwner) { ActionFunction(this, DispatchFunction0(this, 2).invoke(), 1, it.first()).invoke(this) }
    }

    /**
     * Loads what the screen of [step] needs ([ActionFunction4] kind 6: for a document step, who
     * checks its documents) and then shows the step; no step left ends the check, all done. A failed
     * load is told in the frame's warning.
     */
    private fun loadStep(selection: KycSelectionViewModel, step: KycCustomerStep?) {
        stepLoad?.dispose()
        viewModel.isLoading.value = true
        @Suppress("UNCHECKED_CAST")
        val data = ActionFunction4(selection, 6).invoke(Optional.fromNullable(step)) as Single<StepData>
        stepLoad = data.observeOn(AndroidSchedulers.mainThread()).subscribe({
            viewModel.isLoading.value = false
            showStep(selection, it)
        }, {
            viewModel.isLoading.value = false
            ErrorLogConsumer().invoke("KYC step ${step?.stepType} failed to load: $it")
            viewModel.warning.value = com.quavenor.core.LazyString.from(R.string.common_error)
        })
    }

    private fun showStep(selection: KycSelectionViewModel, data: StepData) {
        val step = data.nextStep ?: return ViewModelRunnable(selection, 0).run()
        val provider = (data as? DocumentStepData)?.provider ?: SupportedDocProvider.DEFAULT_PROVIDER
        viewModel.shownStep = step
        val params = DocumentParams(step, provider)
        val isLast = selection.steps.value.orEmpty().lastOrNull() == step
        when (step.stepType) {
            KycStepType.KYC_DOCUMENTS_POA -> showStepFragment(this, KycDocumentFragment.navigationEntryPoa(params, null, isLast))
            KycStepType.KYC_QUESTIONNAIRE -> showStepFragment(this, KycQuestionnaireContainerFragment.navEntry(step))
            KycStepType.KYC_PROFILE -> showStepFragment(this, com.quavenor.kyc.profile.KycProfileFragment.navEntry())
            else -> SwitchFunction1(params, 6).invoke(this)
        }
    }

    /**
     * The check has ended: a check started from a caller shows its finish screen; else the deposit opens when the arguments ask for it ([ActionSupplier] kind
     * 0); else the check closes back to the screen it was opened over when that is its parent
     * ([ValueSupplier] kind 0) or the trade room, and opens the trade room otherwise.
     */
    private fun finishKyc() {
        when {
            // Started from a caller (DispatchFunction0 kind 2): the finish screen for it.
            requireArguments().containsKey("ARG_KYC_CALLER") ->
                otherNavigator.navigate(KycFinishFragment.navEntry(DispatchFunction0(this, 2).invoke() as KycCaller), false)
            ActionSupplier(this, 0).invoke() == true -> openDeposit(this)
            ValueSupplier(this, 0).invoke() == true || activity is LanteRelActivity -> close()
            else -> openLanterel(this)
        }
    }

    /** The load of the shown step's data, while it runs. */
    private var stepLoad: Disposable? = null

    /** Shows the progress while a step loads and hides the steps' action meanwhile. */
    fun updateUi() {
        val binding = viewBinding ?: return
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.toolbar.kycAction.isEnabled = !isLoading
    }

    override fun onDestroyView() {
        stepLoad?.dispose()
        viewBinding = null
        super.onDestroyView()
    }
}
