/*
 * Drives the cashback indicator view from its view model. Construction resolves
 * CashbackIndicatorViewModel through the cashback component, adds a press effect and a popup click
 * listener, binds router commands, and observes two streams tied to the fragment's view lifecycle:
 * the time-left text with its color, and IndicatorState. Each non-null state sets visibilities and
 * colors first. It then either snaps the progress and success views to their values or plays timed
 * AnimatorSets, whose callbacks get an IndicatorHolder over the same binding. isFirstUpdate is
 * shared across state emissions, so only states after the first can animate.
 */
package cashback.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.ViewModelProvider
import animation.Interpolators
import app.lambda.AnimatorUtils
import app.lambda.BindingColors
import app.lambda.FragmentUtils
import app.callbacks2.LazyValueSupplier
import com.quavenor.cashback.di.CashbackComponent
import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.core.ui.fragment.IQFragment
import databinding.CashbackIndicatorBinding
import effects.HolderAction
import usecase.GetIndicatorProgressUseCase

/**
 * All wiring happens in init. The controller keeps no reference to the view model and depends on
 * the observers, which LiveData removes when the view lifecycle owner is destroyed.
 */
class CashbackIndicatorController(
    fragment: IQFragment,
    val binding: CashbackIndicatorBinding
) {
    // The first state is applied without animations.
    var isFirstUpdate = true

    init {
        // ViewModelProvider keyed on the fragment's viewModelStore returns the instance already
        // stored there for this class, so a controller recreated for the same fragment observes
        // the same view model.
        val component = CashbackComponent.provider.get(FragmentUtils.requireHost(fragment))
        val modelProvider = component.viewModelFactory()
        val model = ViewModelProvider(fragment.viewModelStore, modelProvider)[CashbackIndicatorViewModel::class.java]

        val useCase = GetIndicatorProgressUseCase()

        val holder = IndicatorHolder(binding, useCase)
        with(binding) {
            ViewAnimations.addPressEffect(root, 0.5f, 0.95f)
            // Clicks choose between the welcome and progress popups based on the view model's
            // cashback state.
            root.setOnClickListener(CashbackPopupClickListener(model))

            // Binds the same commands stream that the click listener posts popup commands to.
            fragment.bindRouter(model.navigation.commands)
            // A null pair is ignored. Otherwise the Int goes through FragmentUtils.getColor with
            // the fragment before it is set as the text color.
            model.timeLeft.observe(fragment.viewLifecycleOwner, IQFragment.LambdaObserver { description: Pair<String, Int>? ->
                description?.let { (text, color) ->
                    timeLeft.setTextColor(FragmentUtils.getColor(fragment, color))
                    timeLeft.text = text
                }
            })
            model.state.observe(fragment.viewLifecycleOwner, IQFragment.LambdaObserver { state: IndicatorState? ->
                state?.let {
                    // Each flag maps true to VISIBLE and false to GONE, so hidden views take no
                    // layout space.
                    root.visibility = if (state.isRootVisible) View.VISIBLE else View.GONE
                    indicator.visibility = if (state.isIndicatorVisible) View.VISIBLE else View.GONE
                    cashback.visibility = if (state.isCashbackVisible) View.VISIBLE else View.GONE
                    progress.visibility = if (state.isProgressVisible) View.VISIBLE else View.GONE
                    timeLeft.visibility = if (state.isTimeLeftVisible) View.VISIBLE else View.GONE
                    timeOutIcon.visibility = if (state.isTimeOutIconVisible) View.VISIBLE else View.GONE

                    BindingColors.getBackgroundColor(this, state.trackColor).also {
                        indicator.setTrackColor(it)
                    }
                    BindingColors.getBackgroundColor(this, state.indicatorColor).also {
                        indicator.setIndicatorColor(it)
                    }

                    holder.run {
                        // On the first state this branch is skipped even when animateProgress is
                        // true, and the else branch snaps instead. Timeline from start: progress
                        // and timeLeft shrink to half scale by 450 ms and fade out by 600 ms. The
                        // indicator bar reaches its target by 500 ms. A timer from 500 to 1450 ms
                        // shows and then hides the progress-up animation. From 1330 ms both views
                        // grow back to full scale by 1700 ms and fade in by 1540 ms.
                        if (state.animateProgress && !isFirstUpdate) {
                            AnimatorSet().apply {
                                playTogether(
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        progress,
                                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f),
                                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f)
                                    ).apply {
                                        AnimatorUtils.applyDuration(this, 450L)
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        progress,
                                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
                                    ).apply {
                                        // Scale-up and fade-in both start at 1330 ms, well after
                                        // the 600 ms fade-out, so the views stay invisible in
                                        // between.
                                        startDelay = 1330L
                                        AnimatorUtils.applyDuration(this, 370L)
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        progress,
                                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
                                    ).apply {
                                        AnimatorUtils.applyDuration(this, 600L)
                                        // The progress text is not set directly in this branch.
                                        // targetProgress goes to SetProgressAction, which runs
                                        // when this fade-out ends at 600 ms, while the view is
                                        // fully transparent.
                                        AnimatorUtils.doOnEnd(this, SetProgressAction(holder, state.targetProgress))
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        progress,
                                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
                                    ).apply {
                                        startDelay = 1330L
                                        AnimatorUtils.applyDuration(this, 210L)
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        timeLeft,
                                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f),
                                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f)
                                    ).apply {
                                        AnimatorUtils.applyDuration(this, 450L)
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        timeLeft,
                                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
                                    ).apply {
                                        startDelay = 1330L
                                        AnimatorUtils.applyDuration(this, 370L)
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        timeLeft,
                                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
                                    ).apply {
                                        AnimatorUtils.applyDuration(this, 600L)
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        timeLeft,
                                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
                                    ).apply {
                                        startDelay = 1330L
                                        AnimatorUtils.applyDuration(this, 210L)
                                    },
                                    ValueAnimator.ofPropertyValuesHolder().apply {
                                        startDelay = 500L
                                        AnimatorUtils.applyDuration(this, 950L)
                                        addListener(ProgressUpAnimListener(this@run))
                                        AnimatorUtils.doOnEnd(this, SwitchBooleanFunction0(this@run, 0))
                                    },
                                    ObjectAnimator.ofInt(
                                        indicator,
                                        "progress",
                                        state.targetProgress.coerceIn(1..100)
                                    ).apply {
                                        AnimatorUtils.applyDuration(this, 500L)
                                    }
                                )
                                // An interpolator set on an AnimatorSet is applied to each child
                                // animation.
                                interpolator = Interpolators.standard
                                start()
                            }
                        } else {
                            // Snapping uses state.progress and progressText, not targetProgress,
                            // and is what every first state gets.
                            indicator.progress = state.progress
                            progress.text = state.progressText
                        }

                        // Before the set starts, the success views are shown and collectedProgress
                        // is made transparent at zero scale so it can grow in later. Timeline:
                        // background shrinks to zero scale while progress and timeLeft fade out by
                        // 450 ms, when their end actions run. A timer from 450 to 1700 ms shows
                        // and plays the success animation, then hides it. From 1700 to 1950 ms
                        // collectedProgress fades in and grows to full size.
                        if (state.animateSuccess && !isFirstUpdate) {
                            background.visibility = View.VISIBLE
                            backgroundSuccess.visibility = View.VISIBLE
                            collectedProgress.visibility = View.VISIBLE
                            collectedProgress.alpha = 0f
                            collectedProgress.scaleX = 0f
                            collectedProgress.scaleY = 0f

                            AnimatorSet().apply {
                                playTogether(
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        background,
                                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0f),
                                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f)
                                    ).apply {
                                        startDelay = 0L
                                        AnimatorUtils.applyDuration(this, 450L)
                                        AnimatorUtils.doOnEnd(this, HolderAction(this@run, 2))
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        progress,
                                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
                                    ).apply {
                                        startDelay = 0L
                                        AnimatorUtils.applyDuration(this, 450L)
                                        AnimatorUtils.doOnEnd(this, LazyValueSupplier(this@run, 1))
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        timeLeft,
                                        PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
                                    ).apply {
                                        startDelay = 0L
                                        AnimatorUtils.applyDuration(this, 450L)
                                        // SwitchFunction0 case 0 hides timeLeft and restores its
                                        // alpha to 1, so showing it later does not leave it
                                        // transparent.
                                        AnimatorUtils.doOnEnd(this, SwitchFunction0(this@run, 0))
                                    },
                                    ValueAnimator.ofPropertyValuesHolder().apply {
                                        startDelay = 450L
                                        AnimatorUtils.applyDuration(this, 1250L)
                                        addListener(SuccessAnimListener(this@run))
                                        AnimatorUtils.doOnEnd(this, HideSuccessAnimAction(this@run))
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        collectedProgress,
                                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
                                    ).apply {
                                        startDelay = 1700L
                                        AnimatorUtils.applyDuration(this, 250L)
                                    },
                                    ObjectAnimator.ofPropertyValuesHolder(
                                        collectedProgress,
                                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
                                    ).apply {
                                        startDelay = 1700L
                                        AnimatorUtils.applyDuration(this, 250L)
                                    }
                                )
                                interpolator = Interpolators.standard
                                start()
                            }
                        } else {
                            // Without animation, only the success background and collectedProgress
                            // visibilities follow the state flags.
                            backgroundSuccess.visibility = if (state.isBackgroundSuccessVisible) View.VISIBLE else View.GONE
                            collectedProgress.visibility = if (state.isCollectedProgressVisible) View.VISIBLE else View.GONE
                        }
                    }

                    // Cleared after both branches, so the whole first state, progress and success
                    // alike, is applied without animation.
                    isFirstUpdate = false
                }
            })
        }
    }
}
