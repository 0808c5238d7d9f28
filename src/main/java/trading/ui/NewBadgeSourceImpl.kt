/*
 * Builds the badge flag by combining ChartIndicatorFactory's update signal with its indicator
 * stream.
 */
package trading.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.quavenor.zenmerio.ChartIndicatorFactory
import com.quavenor.core.data.prefs.UserPrefs
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.rxkotlin.Flowables

class NewBadgeSourceImpl(val userPrefs: UserPrefs) : NewBadgeSource {

    override fun showNewBadge(): LiveData<Boolean> {
        // combineLatest emits only after both sources have emitted once. Each signal from the
        // update processor reads isNewBadgeSeen again, so marking the badge seen takes effect on
        // the next signal. On an error, the stream emits false and then completes.
        return LiveDataReactiveStreams.fromPublisher(
            Flowables.combineLatest(
                ChartIndicatorFactory.updateNewBadgeProcessor.observeOn(RxSchedulers.computationScheduler),
                ChartIndicatorFactory.observeIndicators()
            ) { _, indicator -> indicator.indicators.isNotEmpty() && !userPrefs.isNewBadgeSeen() }
                .subscribeOn(RxSchedulers.ioScheduler)
                .onErrorReturn { false }
        )
    }
}
