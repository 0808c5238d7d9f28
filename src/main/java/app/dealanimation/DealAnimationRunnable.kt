package app.dealanimation

/** Starts fading out the deal animation of [binding] once its last part has begun playing. */
class DealAnimationRunnable(val binding: DealAnimationBinding) : Runnable {
    override fun run() {
        binding.container.animate().alpha(0f)
    }
}
