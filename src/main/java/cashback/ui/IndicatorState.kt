package cashback.ui

/**
 * What the cashback indicator shows: which of its views are visible, the colours of its track and
 * bar (colour resources), its [progress] in percent with [progressText], and whether the change
 * to this state is animated ([animateProgress] up to [targetProgress], [animateSuccess]).
 */
data class IndicatorState(
    val isRootVisible: Boolean = false,
    val isIndicatorVisible: Boolean = false,
    val isCashbackVisible: Boolean = false,
    val isProgressVisible: Boolean = false,
    val isTimeLeftVisible: Boolean = false,
    val isTimeOutIconVisible: Boolean = false,
    val isBackgroundSuccessVisible: Boolean = false,
    val isCollectedProgressVisible: Boolean = false,
    val trackColor: Int = 0,
    val indicatorColor: Int = 0,
    val progress: Int = 0,
    val progressText: String = "",
    val targetProgress: Int = 0,
    val animateProgress: Boolean = false,
    val animateSuccess: Boolean = false,
)
