package cardverification

import com.quavenor.core.IQAccount
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.portfolio.hor.Selection
import io.reactivex.Flowable

/**
 * Makes a live stream from [source] for each account (a stream factory of RxLiveStreamSupplier);
 * [kind] 1 is the portfolio's last selection: the [source] selections, each kept in the account's
 * prefs by first-commit app.callbacks4.MultiActionFunction kind 2, a repeated one dropped, for
 * [owner] (the PortfolioLastSelectionRepository). It starts with the account's kept selection
 * ([Selection.NONE] before any is kept), so that a portfolio opened before any of them is
 * resolved to the tab with content.
 */
class MultiCaseLambda(@JvmField val kind: Int, @JvmField val source: Any?, @JvmField val owner: Any?) : (Any?) -> Any? {
    override fun invoke(account: Any?): Any? = (source as Flowable<Any>)
        .doOnNext { app.callbacks4.MultiActionFunction(2, owner, account as IQAccount)(it) }
        .startWith(CrossLogoutUserPrefs[(account as IQAccount).userId].portfolioSelection.get()).distinctUntilChanged()
}
