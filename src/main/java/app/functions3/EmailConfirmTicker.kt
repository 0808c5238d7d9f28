package app.functions3

import auth.ChartData
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel

/** The clock that the e-mail confirmation screen counts down by: its [EmailConfirmViewModel.timeManager]. */
val EmailConfirmViewModel.ticker: ChartData
    get() = timeManager

/** The ticks a countdown is redrawn on ([ChartData.observeTicks]): for 5, one a second, the first at once. */
fun ChartData.countdown(step: Int): io.reactivex.Flowable<*> = observeTicks(step)
