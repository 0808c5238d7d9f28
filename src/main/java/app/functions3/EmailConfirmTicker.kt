package app.functions3

import auth.ChartData
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel

/** The clock that the e-mail confirmation screen counts down by: its [EmailConfirmViewModel.timeManager]. */
val EmailConfirmViewModel.ticker: ChartData
    get() = timeManager

/** The ticks a countdown is redrawn on: one every [periodSeconds] seconds, the first at once ([ChartData.observeTicks]). */
fun ChartData.countdown(periodSeconds: Int): io.reactivex.Flowable<Long> = observeTicks(periodSeconds)
