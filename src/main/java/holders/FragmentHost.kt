package holders

import android.view.View
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import java.util.UUID

/**
 * A panel of the instrument screen ([delegates.FragmentHost]) whose members carry the names that
 * its card panels give them: [bindView] sets up the view, [bindAsset] shows an instrument.
 */
abstract class FragmentHost(kind: Int, host: InstrumentFragment, layoutRes: Int) :
    delegates.FragmentHost(kind, host, layoutRes) {

    /** Sets up the panel's [view], once it is inflated. */
    abstract fun bindView(view: View)

    /** Shows the instrument [instrumentId] of [asset]. */
    abstract fun bindAsset(asset: Asset, instrumentId: UUID)

    override fun initView(view: View) = bindView(view)

    override fun onBind(asset: Asset, instrumentId: UUID) = bindAsset(asset, instrumentId)

    /** The card keeps what it bound last until another asset is bound; nothing to stop here. */
    override fun onUnbind() {}
}
