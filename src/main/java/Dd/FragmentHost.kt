package Dd

import android.view.View
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import java.util.UUID

/**
 * A panel of the instrument screen ([delegates.FragmentHost]) whose members carry the names that
 * its deal panels give them: [bindViews] sets up the view, [updateAsset] shows an instrument.
 */
abstract class FragmentHost(kind: Int, host: InstrumentFragment, layoutRes: Int) :
    delegates.FragmentHost(kind, host, layoutRes) {

    /** Sets up the panel's [view], once it is inflated. */
    abstract fun bindViews(view: View)

    /** Shows the instrument [instrumentId] of [asset]. */
    abstract fun updateAsset(asset: Asset, instrumentId: UUID)

    override fun initView(view: View) = bindViews(view)

    override fun onBind(asset: Asset, instrumentId: UUID) = updateAsset(asset, instrumentId)

    /** The panel keeps what it bound last until another asset is bound; nothing to stop here. */
    override fun onUnbind() {}
}
