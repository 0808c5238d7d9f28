/*
 * Shows the screen for a bonus that failed to apply during a deposit, with close, continue-deposit
 * and try-again actions. navEntry packs the pay response and deposit params into an Args
 * parcelable under "ARGS_KEY". onViewCreated reads it back, builds the component and gets
 * FailedBonusViewModel through a factory that receives the args. Each button gets a listener that
 * holds the view model and acts through its navigator, pay or apply-use-case members, and the back
 * press goes through the same navigator.
 */
package com.quavenor.deposit.dark.bonus.failed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.microservices.billing.response.PayResponse
import com.quavenor.core.ui.animateOnPress
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.R
import com.quavenor.deposit.dark.bonus.failed.di.FailedBonusComponent
import databinding.FragmentBonusDarkApplyFailedBinding
import app.lambda.DebouncedClickListener
import ext.requireArgs
import ext.requireHostActivity
import ext.tagName
import failedbonusdi.FailedBonusComponentImpl
import failedbonusdi.FailedBonusViewModelCreator
import failedbonusdi.FailedBonusViewModelProviderFactory
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxkotlin.subscribeBy

class FailedBonusFragment : IQFragment(R.layout.fragment_bonus_dark_apply_failed) {

    companion object {
        fun navEntry(
            response: PayResponse,
            depositParams: DepositParams
        ): NavigatorEntry {
            val name = FailedBonusFragment::class.tagName()
            val bundle = Bundle().apply {
                // The key must match the one onViewCreated reads; a mismatch makes the screen
                // throw when it opens.
                putParcelable("ARGS_KEY", Args(response, depositParams))
            }
            return NavigatorEntry.from(FailedBonusFragment::class.java, bundle, name)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = FragmentBonusDarkApplyFailedBinding.bind(view)

        // Cast to the implementation so viewModelFactory can be read; any other implementation
        // throws ClassCastException.
        val component = FailedBonusComponent.create(this) as FailedBonusComponentImpl
        val creator = FailedBonusViewModelCreator(component.viewModelFactory.instance)
        val bundle = requireArgs()
        // The typed getParcelable overload exists from API 33 on, and older versions need the
        // untyped one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("ARGS_KEY", Args::class.java)
        } else {
            bundle.getParcelable<Parcelable>("ARGS_KEY")
        }
        if (parcelable == null) {
            throw IllegalArgumentException("Required value 'ARGS_KEY' was null")
        }
        // Throws ClassCastException if another Parcelable type sits under the key.
        val args = parcelable as Args
        val factory = FailedBonusViewModelProviderFactory(this, creator, args)
        // For the same viewModelStore the provider returns the existing instance, so after a
        // configuration change this factory and its args are not used again.
        val model = ViewModelProvider(viewModelStore, factory)[FailedBonusViewModel::class.java]

        binding.close.animateOnPress(0.5f, 0.95f)
        binding.close.setOnClickListener(CloseClickListener(model))
        binding.continueDeposit.animateOnPress(0.5f, 0.95f)
        binding.continueDeposit.setOnClickListener(ContinueDepositClickListener(model))
        binding.tryAgain.animateOnPress(0.5f, 0.95f)
        binding.tryAgain.setOnClickListener(TryAgainClickListener(model))

        val onBackPressedDispatcher = requireHostActivity().onBackPressedDispatcher
        // Bound to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view does not stack a second one.
        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    model.depositNavigatorViewModel.navigate {
                        it.router().back()
                    }
                }
            }
        )
    }

    class CloseClickListener(
        private val model: FailedBonusViewModel
    ) : DebouncedClickListener(0) {
        override fun onDebouncedClick(v: View) {
            model.depositNavigatorViewModel.navigate {
                it.close()
            }
        }
    }

    class ContinueDepositClickListener(
        private val model: FailedBonusViewModel
    ) : DebouncedClickListener(0) {
        override fun onDebouncedClick(v: View) {
            // Hands the stored pay response and deposit params back to the payment view model,
            // with null as the third argument.
            model.depositPayViewModel.handlePayResponse(
                model.args.response,
                model.args.depositParams,
                null
            )
        }
    }

    class TryAgainClickListener(
        private val model: FailedBonusViewModel
    ) : DebouncedClickListener(0) {
        override fun onDebouncedClick(v: View) {
            val single = model.aldaFenApplyUseCase.applyBonus(
                model.args.response,
                model.args.depositParams.amount
            )
            // inProgress goes true on subscribe and false once the Single ends by success, error
            // or disposal; postValue lets either run off the main thread.
            val withProgress = SingleDoFinally(
                SingleDoOnSubscribe(single) { model.inProgress.postValue(true) },
                { model.inProgress.postValue(false) }
            )
            // The subscription is handed to the view model, not the fragment; an error is only
            // logged and the screen stays, while success closes through the navigator.
            model.disposeOnCleared(
                withProgress.subscribeBy(
                    onError = {
                        Log.w(FailedBonusViewModel.TAG, it)
                    },
                    onSuccess = {
                        model.depositNavigatorViewModel.navigate { navigator ->
                            navigator.close()
                        }
                    }
                )
            )
        }
    }
}
