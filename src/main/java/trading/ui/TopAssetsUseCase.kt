/*
 * Runs top-asset actions once each, paired with the current tab. assetsFlow zips the first tab
 * value with a single source value and emits that pair as a one-item Flowable. Both actions
 * subscribe through it, ignore errors and register the subscription with the delegated disposable
 * host. If the tab stream completes empty, firstOrError fails, and the silent error handler
 * swallows that failure.
 */
package trading.ui

import android.text.TextUtils
import com.quavenor.core.data.prefs.UserPrefs
import com.quavenor.core.rx.DisposableStateHost
import features.FeaturesProvider
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import tabs.TabsRepository

class TopAssetsUseCase(
    disposableUseCase: DisposableStateHost,
    val tabInfo: TabsRepository,
    val features: FeaturesProvider,
    val userPrefs: UserPrefs
) : TopAssetsActions, DisposableStateHost by disposableUseCase {

    fun <T : Any> assetsFlow(source: Single<T>): Flowable<*> {
        return Single.zip(tabInfo.observeTab().firstOrError(), source, BiFunction { tab, value -> tab to value })
            .flatMapPublisher { (tab, value) -> Flowable.just(tab to value) }
    }

    override fun loadAssetsById(ids: LongArray) {
        // The emitted pair is not consumed here; the subscription only runs the zip.
        assetsFlow(Single.just(ids))
            .subscribeBy(onError = { })
            .autoDispose()
    }

    override fun enableIndicators() {
        // isTradingDisabled is set to true below, so after one successful run later calls stop at
        // this check.
        if (userPrefs.isTradingDisabled) {
            return
        }
        if (!features.isEnabled("indicator-by-default")) {
            return
        }
        // The mapped Boolean only records whether the feature status is empty. onNext sets the
        // flag whatever that Boolean is.
        val params = features
            .observeFeature("indicator-by-default")
            .firstOrError()
            .map { TextUtils.isEmpty(it.status) }
        assetsFlow(params)
            .subscribeBy(
                onError = {},
                onNext = { userPrefs.isTradingDisabled = true }
            )
            .autoDispose()
    }
}
