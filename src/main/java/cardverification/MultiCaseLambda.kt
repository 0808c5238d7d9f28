package cardverification

import com.quavenor.portfolio.hor.Selection
import io.reactivex.Flowable

/**
 * Makes a live stream from [source] on demand (a stream factory of RxLiveStreamSupplier);
 * [kind] 1 is the portfolio's last selection: the [source] selections, a repeated one dropped,
 * kept by [owner] (the PortfolioLastSelectionRepository). It starts with [Selection.NONE], so that a
 * portfolio opened before any of them is resolved to the tab with content.
 */
class MultiCaseLambda(@JvmField val kind: Int, @JvmField val source: Any?, @JvmField val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = (source as Flowable<Any>).startWith(Selection.NONE).distinctUntilChanged()
}
