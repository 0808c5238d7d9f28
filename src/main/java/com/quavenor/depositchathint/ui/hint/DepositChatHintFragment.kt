/*
 * Shows the deposit support-chat hint. Its text comes from the activity-scoped
 * DepositChatHintDelegateViewModel, while the fragment's own view model, built lazily through
 * DepositChatHintFactory, handles taps and supplies navigation commands. The model is first
 * reached in onViewCreated, and ViewModelProvider keeps it across configuration changes.
 * onDestroyView ends the model's tracker on every view teardown.
 */
package com.quavenor.depositchathint.ui.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks4.InvestInstrumentProvider
import app.pricing.calc.ObservableHandler
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.DepositRouter
import com.quavenor.depositchathint.ui.delegate.DepositChatHintDelegateViewModel
import garreria.callbacks.DepositChatHintFactory
import garreria.callbacks.DepositChatHintRunnable
import garreria.callbacks.DepositChatHintViewModel
import garreria.callbacks.GarreRiaRunnable
import garreria.di.DepositChatHintComponentImpl
import hintbinding.IndicatorHintState
import hintnav.DepositChatHintNavigator
import hints.HintModule
import source.HintSource
import state.HintStateSource

/**
 * The hint that offers the support chat to a user on the deposit screens: the server's text, a tap
 * on it opens the support chat, its close button closes it.
 */
class DepositChatHintFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = DepositChatHintFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(DepositChatHintFragment::class.java, null, TAG)
    }

    /** The hint's model, made by [DepositChatHintFactory] with the hint's analytics (InvestInstrumentProvider kind 1). */
    val viewModel: DepositChatHintViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The factory and its providers are made only on the first access, and the lazy has no
        // locking, so that access must come from the main thread.
        val factory = DepositChatHintFactory(
            object : common.CommonComponent { override fun get(): Any = livedata.LiveDataHolder<Any>(SupportChatNavigation) },
            DepositChatHintComponentImpl.HintSourceProvider(DepositChatHintComponentImpl(object : HintSource {})),
            InvestInstrumentProvider(object : HintModule.HintAnalyticsProvider, inject.Provider<analytics.Analytics> {
                override fun get() = analytics.Analytics
            }, 1)
        )
        // This factory ignores modelClass and returns factory.get(). ViewModelProvider calls it
        // only when no DepositChatHintViewModel is stored for this fragment yet, so a recreated
        // fragment reuses the earlier model.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.get() as T
        }).get(DepositChatHintViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = IndicatorHintState.inflate(inflater, container, false)
        // Read once when the view is made. When the delegate has no hint yet, the text is null and
        // stays blank, because later hint values are not observed.
        binding.content.hintText.text =
            ViewModelProvider(requireActivity()).get(DepositChatHintDelegateViewModel::class.java).hint.value?.text
        binding.content.root.setOnClickListener { GarreRiaRunnable(viewModel, 0).run() }
        binding.content.hintCloseBtn.setOnClickListener { close() }
        // Posted, so DepositChatHintRunnable runs on a later pass of the main thread's queue, once
        // the root is attached, not during inflation.
        binding.root.post(DepositChatHintRunnable(this, binding))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first access to viewModel, so the model and its factory are created here.
        handleNavigation(viewModel.getNavigationCommands())
    }

    override fun onDestroyView() {
        // Runs on each view teardown, including configuration changes, even though the model
        // itself outlives them.
        viewModel.tracker.end()
        super.onDestroyView()
    }

    /** The hint's navigation: a tap's command opens the support chat (ObservableHandler kind 5). */
    private object SupportChatNavigation : HintStateSource, DepositChatHintNavigator {
        /**
         * Only the Function1 type is checked at runtime, not its parameter or return types.
         */
        @Suppress("UNCHECKED_CAST")
        override fun currentState(): (IQFragment) -> Unit = ObservableHandler(5).invoke(DepositRouter) as (IQFragment) -> Unit
    }
}
