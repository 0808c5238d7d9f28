package app.dealanimation

/**
 * Runs the animation of a deal being opened in [binding]; the stages it is told of come from
 * [com.quavenor.instrument.invest.usecase.DealStateUseCase.DealAnimationState].
 */
class DealAnimationController(val binding: DealAnimationBinding) {

    /** Stops the animation at once and hides it. */
    fun stop() {
        binding.lottie.removeAllAnimatorListeners()
        binding.lottie.cancelAnimation()
        binding.container.animate().cancel()
        binding.container.alpha = 0f
    }
}
