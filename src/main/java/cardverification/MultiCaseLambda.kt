package cardverification

import io.reactivex.Flowable

/**
 * Makes a live stream from [source] on demand (a stream factory of RxLiveStreamSupplier);
 * [kind] 1 is the portfolio's last selection: the [source] selections, a repeated one dropped,
 * kept by [owner] (the PortfolioLastSelectionRepository).
 */
class MultiCaseLambda(@JvmField val kind: Int, @JvmField val source: Any?, @JvmField val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = (source as Flowable<*>).distinctUntilChanged()
}
