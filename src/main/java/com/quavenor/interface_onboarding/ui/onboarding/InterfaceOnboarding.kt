/*
 * Shows the interface tour over the trade room as a plain vertical layout built in code: a step
 * text and Start, Next and Finish buttons. onViewCreated reads the source and the skip flag that
 * navEntry puts in the arguments. It then builds InterfaceOnboardingViewModel through a factory,
 * with a step repository, a hint source that emits Show once, and a navigator around an asset
 * router. Each view state is rendered and each tap is forwarded to the model as an action. The one
 * step repository is shared by the model and the state observer, which moves it on after a Next
 * tap once the state turns invisible.
 */
package com.quavenor.interface_onboarding.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.GeneralOnboardingUserPrefs
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.general_onboarding.data.GeneralOnboardingTutorialsRepository
import com.quavenor.interface_onboarding.InterfaceOnboardingSource
import com.quavenor.interface_onboarding.data.repository.step.InterfaceOnboardingAction
import com.quavenor.interface_onboarding.data.repository.step.InterfaceOnboardingStepRepository
import com.quavenor.interface_onboarding.domain.InterfaceOnboardingHintEvents
import com.quavenor.interface_onboarding.domain.UiEventUseCase
import analytics.Analytics
import app.popup.PopupRepositoryImpl
import io.reactivex.Flowable
import navigation.LiveDataHolder
import onboarding.tour.AnalyticsOnboardingTracker
import routing.AssetRouter

/** The interface tour, shown over the trade room: its step, and Start (the assets), Next and Finish. */
class InterfaceOnboarding : IQFragment() {

    /**
     * Child order matters: the text is at index 0 and Start, Next and Finish at 1 to 3, and
     * onViewCreated reads them by index.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context))
            listOf("Start", "Next", "Finish").forEach { addView(Button(context).apply { text = it }) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val source = args.getParcelable<InterfaceOnboardingSource>("SOURCE") ?: InterfaceOnboardingSource.REGISTRATION
        // openAssets opens the digital instrument picker with no asset; open does nothing when the
        // fragment's activity is not a LanteRelActivity.
        val assetRouter = object : AssetRouter {
            override fun openAssets() = open(this@InterfaceOnboarding, InstrumentType.DIGITAL_INSTRUMENT, null)
            override fun open(fragment: IQFragment, instrumentType: InstrumentType, asset: Asset?) =
                (fragment.activity as? LanteRelActivity)?.openAssetPicker(asset?.assetId, true) ?: Unit
        }
        // The same instance goes to the model through the factory and to the state observer below,
        // which calls next on it.
        val steps = InterfaceOnboardingStepRepository()
        val hints = object : UiEventUseCase {
            // The room shows the tour's hint as the tour starts.
            override fun getEvents(): Flowable<InterfaceOnboardingHintEvents> = Flowable.just(InterfaceOnboardingHintEvents.Show)
        }
        // The unchecked cast holds because this factory is only asked for
        // InterfaceOnboardingViewModel.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = InterfaceOnboardingViewModel(
                source, args.getBoolean("SHOW_TUTORIALS_HINT_ON_SKIP_KEY"),
                GeneralOnboardingTutorialsRepository(GeneralOnboardingUserPrefs(CoreServices.account().userId())),
                AnalyticsOnboardingTracker(Analytics), steps, hints,
                LiveDataHolder(InterfaceOnboardingNavigator(assetRouter, PopupRepositoryImpl.instance))
            ) as T
        }
        // Kept in this fragment's viewModelStore, so the factory runs only when the store holds no
        // such model yet.
        val model = ViewModelProvider(viewModelStore, factory).get(InterfaceOnboardingViewModel::class.java)

        val root = view as LinearLayout
        // The four children are destructured in the order onCreateView added them.
        val (text, start, next, finish) = (0 until 4).map { root.getChildAt(it) }
        // Next hides the step's hint; once hidden, the tour moves on to its next step, whose hint shows.
        var nextAsked = false
        // On step 2 (chart), tapping Next sets the flag. When a state with isVisible false then
        // arrives, the flag is reset and next moves the index from 1 to 2, so the repository emits
        // step 3, deal.
        model.viewState.observe(viewLifecycleOwner) { state ->
            if (!state.isVisible && nextAsked) {
                nextAsked = false
                steps.next()
            }
            // The whole tour, text and buttons, is hidden while the state is invisible.
            root.isVisible = state.isVisible
            (text as TextView).text = "${state.numberStep}/4 ${state.step.id}"
            // Start is shown only on step 1, and Next is hidden on the last step, portfolio, which
            // leaves Finish.
            start.isVisible = state.numberStep == 1
            next.isVisible = !state.step.isLast
        }
        start.setOnClickListener { model.handleAction(InterfaceOnboardingAction.Start) }
        // The flag is set before the action, so a state the model emits during the call already
        // sees it.
        next.setOnClickListener {
            nextAsked = true
            model.handleAction(InterfaceOnboardingAction.Next)
        }
        finish.setOnClickListener { model.handleAction(InterfaceOnboardingAction.Finish) }
        observeCommands(model.getCommands())
    }

    companion object {
        /**
         * An entry that starts the tour from [source]; [showTutorialsHintOnSkip] points to the
         * tutorials when the user skips it.
         */
        fun navEntry(source: InterfaceOnboardingSource, showTutorialsHintOnSkip: Boolean): NavigatorEntry {
            // These keys must match the ones onViewCreated reads back.
            val args = Bundle().apply {
                putParcelable("SOURCE", source)
                putBoolean("SHOW_TUTORIALS_HINT_ON_SKIP_KEY", showTutorialsHintOnSkip)
            }
            return NavigatorEntry.from(InterfaceOnboarding::class.java, args)
        }
    }
}
