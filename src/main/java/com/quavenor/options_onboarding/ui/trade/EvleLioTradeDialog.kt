/*
 * Runs a practice trading screen inside a fragment. It reads its launch arguments, builds the view
 * model through the creator that the app's component holds, and then connects each of the model's
 * LiveData streams to an observer or a small lambda that renders it. The chooser, step controls,
 * trade buttons, skip button and back press only forward user actions to the model, and the model
 * decides what happens next. All observers are tied to viewLifecycleOwner, so they stop when the
 * view is destroyed. One animation helper is shared by the two choosers and the transitions
 * handler.
 */
package com.quavenor.options_onboarding.ui.trade

import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import chart.GLChartBinder
import com.quavenor.core.ui.animateTouch
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.interface_onboarding.InterfaceOnboardingSource
import com.quavenor.options_onboarding.R
import com.quavenor.options_onboarding.di.EvleLioComponent
import databinding.OptionsOnboardingTradeBinding
import extensions.className
import extensions.requireAct
import extensions.requireArgs
import extensions.requireCtx
import extensions.setStartIcon
import app.evlelio.OnboardingTradeViewModelFactory
import app.evlelio.EvleLioComponentHolder
import app.evlelio.EvleLioTradeFactory
import app.evlelio.EvleLioTradeViewModelCreator
import steps.OptionsOnboardingStepsUseCase
import trading.centerTradeButtonText

class EvleLioTradeDialog : IQFragment(R.layout.options_onboarding_trade_dialog) {

    companion object {
        val TAG: String = className(EvleLioTradeDialog::class)

        /**
         * Packs the source and the hint flag under the same keys that onViewCreated reads back, so
         * a key renamed in one place must be renamed in the other.
         */
        fun navEntry(source: InterfaceOnboardingSource, showTutorialsHintOnSkip: Boolean): NavigatorEntry {
            val name = className(EvleLioTradeDialog::class)
            val args = Bundle().apply {
                putParcelable("SOURCE", source)
                putBoolean("SHOW_TUTORIALS_HINT_ON_SKIP_KEY", showTutorialsHintOnSkip)
            }
            return NavigatorEntry.from(EvleLioTradeDialog::class.java, args, name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = OptionsOnboardingTradeBinding.bind(view)

        //Create view model
        val component = EvleLioComponent.get(requireCtx()) as EvleLioComponentHolder
        // Both casts throw ClassCastException if the component or its creator is of any other
        // type.
        val creator = component.creatorHolder.creator as EvleLioTradeViewModelCreator
        val viewModelFactory = EvleLioTradeFactory(creator)
        val bundle = requireArgs()
        // From API 33 the typed overload is used; older versions get an untyped Parcelable, which
        // is why the explicit cast to InterfaceOnboardingSource follows.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("SOURCE", InterfaceOnboardingSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("SOURCE")
        }
        // Arguments without "SOURCE" stop the screen here, before any view model is built.
        if (parcelable == null) {
            throw IllegalArgumentException("Required value 'SOURCE' was null")
        }
        val source = parcelable as InterfaceOnboardingSource
        // getBoolean yields false when the key is absent, so a missing flag means the hint is not
        // shown on skip.
        val showTutorialsHintOnSkip = requireArgs().getBoolean("SHOW_TUTORIALS_HINT_ON_SKIP_KEY")
        val factory = OnboardingTradeViewModelFactory(
            viewModelFactory,
            source,
            showTutorialsHintOnSkip
        )
        // Because the provider uses this fragment's viewModelStore, the factory is used only when
        // no model is stored yet, and a recreated view gets the same model back.
        val model = ViewModelProvider(viewModelStore, factory).get(EvleLioTradeViewModel::class.java)
        // The popups the model asks for (the interface tour, when the practice can't go on) go to the app's popup
        // queue, and the practice gives way to them.
        model.popupEvents.events.observe(viewLifecycleOwner) {
            // Every event is cast to ShowPopup and handed to the popup repository, and subscribing
            // starts that request; this fragment is then popped off its parent's back stack.
            app.popup.PopupRepositoryImpl.instance.showPopup((it as app.popups.PopupEventFactory.ShowPopup).popup).subscribe()
            parentFragmentManager.popBackStack()
        }

        val animationHelper = EvleLioAnimationHelper()

        //Investment chooser
        val zaldaLiaHolder = ZaldaLiaHolder()
        // Investment and Expiration each observe the same chooserState through separate observers,
        // so one state change reaches both choosers.
        model
            .chooserState
            .observe(viewLifecycleOwner, Observer(
                Investment(
                    zaldaLiaHolder,
                    binding.investmentKeyboardViewStub,
                    this,
                    model,
                    animationHelper
                )
            ))

        //Expiration chooser
        val timeFormatter = TimeFormatter()
        model
            .chooserState
            .observe(viewLifecycleOwner, Observer(
                Expiration(
                    timeFormatter,
                    binding.expirationChooserViewStub,
                    this,
                    model,
                    animationHelper
                )
            ))

        val viewStateHandler = ViewStateHandler()
        val stepsUseCase = OptionsOnboardingStepsUseCase()

        //Init step navigation buttons
        binding.controls.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The step buttons, like every button below, only report the click to the model and hold
        // no step logic of their own.
        binding.controls.nextBtn.run {
            animateTouch(0.5f, 0.95f)
            setOnClickListener { model.onNextClicked() }
        }

        binding.controls.backBtn.run {
            animateTouch(0.5f, 0.95f)
            setOnClickListener { model.onBackClicked() }
        }

        binding.controls.interfaceTourBtn.run {
            animateTouch(0.5f, 0.95f)
            setOnClickListener { model.onInterfaceTourClicked() }
        }

        binding.controls.restartBtn.run {
            animateTouch(0.5f, 0.95f)
            setOnClickListener { model.onRestartClicked() }
        }

        //Handle view state
        model
            .viewState
            .observe(viewLifecycleOwner, Observer(
                ViewStateObserver(
                    viewStateHandler,
                    binding,
                    model,
                    stepsUseCase
                )
            ))

        //Handle global transitions state
        val contextLifecycleHandler = EvleLioContextLifecycleHandler()
        model
            .globalTransitionsState
            .observe(viewLifecycleOwner, Observer(
                GlobalTransitionsHandler(
                    contextLifecycleHandler,
                    binding,
                    animationHelper
                )
            ))

        binding.skipTutorialBtn.run {
            animateTouch(0.5f, 0.95f)
            setOnClickListener { model.onSkipTutorialClicked() }
        }

        //Init trade buttons
        val buttonCall = binding.tradePanel.buttonCall
        val buttonPut = binding.tradePanel.buttonPut
        val textViews = arrayOf(buttonCall, buttonPut)
        // When centerTradeButtonText is true, both buttons lose their start icon and the text is
        // fully centred; otherwise the icon stays and the text is only centred vertically.
        val gravity = if (centerTradeButtonText) Gravity.CENTER else Gravity.CENTER_VERTICAL
        for (textView in textViews) {
            if (centerTradeButtonText) {
                textView.setStartIcon(null)
            }
            textView.gravity = gravity
        }

        buttonCall.run {
            animateTouch(0.5f, 0.95f)
            setOnClickListener { model.onCallClicked() }
        }
        buttonPut.run {
            animateTouch(0.5f, 0.95f)
            setOnClickListener { model.onPutClicked() }
        }

        // Visibility is read once at setup, so later changes to it are not applied by this call.
        renderAccordingVisibility(model.evleLio.visibility)

        model
            .hintState
            .observe(viewLifecycleOwner) { binding.popup.root.isVisible = it }

        // The errorState boolean shows or hides the whole trade panel root, not the info text
        // alone.
        model
            .errorState
            .observe(viewLifecycleOwner) { binding.tradePanel.root.isVisible = it }

        //Handle call state
        val infoText = binding.tradePanel.infoText
        model
            .callState
            .observe(viewLifecycleOwner) { infoText.text = it }

        //Handle put state
        val popupTitle = binding.popup.title
        // putState sets the popup's title, while callState above sets the trade panel's info text.
        model
            .putState
            .observe(viewLifecycleOwner) { popupTitle.text = it }

        //Init chart view
        val context = requireCtx()
        // The model's chart supplies a controller built for this context, and the GL view draws
        // through it.
        val controller = model.chart.createController(context)
        val chartView = binding.glGraphView
        chartView.setController(controller)
        // The binder is given isResumed as a lambda, so it reads the fragment's resumed state each
        // time it asks instead of keeping a fixed value.
        addChartBinder(GLChartBinder(chartView) { isResumed })

        val onBackPressedDispatcher = requireAct().onBackPressedDispatcher
        // The callback is enabled from the start and is tied to the view's lifecycle, so while the
        // view exists every system back press goes to model.onBackPressed instead of popping the
        // fragment.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                model.onBackPressed()
            }
        })
    }
}
