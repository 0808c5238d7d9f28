package com.quavenor.kyc.questionnaire

import android.os.Bundle
import android.util.Log
import app.functions.CaptureMapper
import app.functions.ClickAction
import app.functions.SimpleMapper
import app.functions10.SwitchFunction2
import app.functions9.SwitchFunction
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlocksResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import android.view.View
import com.quavenor.R
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.document.KycStepNavigator
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.questionnaire.failedwarning.KycFailedWarningFragment
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionsWarningFragment
import com.quavenor.kyc.selection.KycSelectionViewModel
import com.quavenor.kyc.questionnaire.substeps.KycQuestionnaireQuestionsFragment
import navigation.Navigator
import app.kyc.questionnaire.KycQuestionnaireContainer
import common.CommonComponent
import kyc.questionnaire.KycQuestionnaireStepFactory
import kyc.questionnaire.KycQuestionnaireStepViewModel
import kyc.questionnaire.StepDependency
import kyc.questionnaire.StepViewModelFactory
import livedata.LiveDataHolder
import livedata.Marker
import provider.LazyProvider

/**
 * The questionnaire step of the identity verification: a container whose screens (such as the
 * product governance one) are opened one over another by its [navigator]. It loads the user's
 * questionnaires; the risk warning of one in progress, or the failed warning of a required one,
 * opens as the next screen of the check.
 */
class KycQuestionnaireContainerFragment : IQFragment(R.layout.kyc_questionnaire_container), QuestionnaireSelectionHost {

    override val viewModel: KycQuestionnaireSelectionViewModel get() = KycQuestionnaireSelectionViewModel.get(this)

    /** The load of the user's product governance, while the screen shows. */
    private var governanceLoad: Disposable? = null

    private val navigator: Navigator by lazy(LazyThreadSafetyMode.NONE) {
        Navigator(childFragmentManager, R.id.questionnaireContainer) { requireContext() }
    }

    /** Opens the questionnaire's screens in this container. */
    fun navigator(): Navigator = navigator

    /** The step this questionnaire is, from the arguments. */
    val step: KycCustomerStep
        get() = requireArguments().getParcelable<KycCustomerStep>(ARG_STEP)
            ?: throw IllegalArgumentException("Required value '$ARG_STEP' was null")

    /** The step's component: its provider gives the factory of the step's model, whose navigation is a holder of its own. */
    private val component = KycQuestionnaireContainer().apply {
        provider = LazyProvider { KycQuestionnaireStepFactory(StepDependency(object : CommonComponent { override fun get(): Any = LiveDataHolder<Any>(object : Marker {}) })) }
    }

    /** The model of this step, made by the component's factory with the check's and the questionnaire's models. */
    val stepModel: KycQuestionnaireStepViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val model = KycQuestionnaireSelectionViewModel.get(this)
        (component.provider.get() as StepViewModelFactory).create(step, model.governanceViewStatus.value, KycSelectionViewModel.get(this), model)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = stepModel.questionnaireViewModel
        model.riskWarningEvent.observe(viewLifecycleOwner) {
            KycNavigatorFragment.showStepFragment(this, KycQuestionsWarningFragment.navEntry())
        }
        // The questionnaires to fill in came: their questions show in this container.
        model.questionnairesResource.observe(viewLifecycleOwner) {
            val result = it.data as app.kyc.questionnaire.QuestionnaireResult?
            if (result != null && result.questionnaires.isNotEmpty() &&
                childFragmentManager.findFragmentByTag(KycQuestionnaireQuestionsFragment.TAG) == null
            ) navigator.open(KycQuestionnaireQuestionsFragment.navEntry(), false)
        }
        model.failedWarningEvent.observe(viewLifecycleOwner) {
            KycNavigatorFragment.showStepFragment(this, KycFailedWarningFragment.navEntry(it.first))
        }
        // The step is done: the check goes on from it.
        model.navigator.closeEvent.observe(viewLifecycleOwner) {
            KycStepNavigator(stepModel.selectionViewModel).skipStep(stepModel.step.stepType)
        }
        if (savedInstanceState == null) model.loadQuestionnaires()
        // With the product governance block on, the user's governance status (first-commit SimpleMapper
        // kind 8, ClickAction kind 11) is the questionnaire's (CaptureMapper kind 5); while it is to be
        // shown, the governance screen opens in this container (SwitchFunction2 kind 3).
        if (savedInstanceState == null) governanceLoad = ApiRequests.request(KycAdditionalBlocksResponse::class.java, "get-kyc-additional-blocks")
            .apply { isCacheable = false }.exec()
            .flatMap { ClickAction(11).invoke(SimpleMapper(8).invoke(SwitchFunction(18).invoke(it))) as Single<*> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                CaptureMapper(this, 5).invoke(it)
                if (it == GovernanceViewStatus.SHOW) SwitchFunction2(3, this, step).invoke(this)
            }, { Log.w(TAG, "no product governance", it) })
    }

    override fun onDestroyView() {
        governanceLoad?.dispose()
        super.onDestroyView()
    }

    companion object {
        const val ARG_STEP = "STEP"

        val TAG: String = KycQuestionnaireContainerFragment::class.java.name

        /** The questionnaire of [step]. */
        @JvmStatic
        fun navEntry(step: KycCustomerStep): NavigatorEntry = NavigatorEntry.from(
            KycQuestionnaireContainerFragment::class.java,
            Bundle().apply { putParcelable(ARG_STEP, step) },
            TAG
        )
    }
}
