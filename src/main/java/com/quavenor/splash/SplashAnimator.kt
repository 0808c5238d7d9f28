package com.quavenor.splash

/**
 * The loading progress of the splash screen: shown on the splash's bar ([animationView], null
 * while the splash has no view) when the [settings] enable it, hidden otherwise.
 */
class SplashAnimator(
    @JvmField val settings: Settings,
    private val progressBar: () -> GradientProgressBar?,
) {
    /** Whether the progress is to be shown now. */
    @JvmField
    var showsProgress: Boolean = false

    /** Whether the bar has been shown with a progress. */
    @JvmField
    var progressShown: Boolean = false

    /** The splash's progress bar; null while the splash has no view. */
    fun animationView(): GradientProgressBar? = progressBar()

    /** Hides the bar. */
    fun hideProgress() {
        progressShown = false
        animationView()?.visibility = android.view.View.GONE
    }

    /** Whether the splash shows its loading progress. */
    fun interface Settings {
        fun isProgressEnabled(): Boolean
    }
}
