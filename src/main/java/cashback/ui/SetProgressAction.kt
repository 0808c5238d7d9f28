package cashback.ui

/** Moves the cashback indicator of [holder] to [progress] percent: its bar and its label. */
class SetProgressAction(private val holder: IndicatorHolder, private val progress: Int) : () -> Unit {
    override fun invoke() {
        holder.binding.indicator.progress = progress
        holder.binding.progress.text = "$progress%"
    }
}
