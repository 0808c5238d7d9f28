/*
 * A one-argument callback picked by kind. Kind 0 sets the KYC toolbar title. Kind 1 ignores its
 * argument, opens the web socket connection named by the launcher activity's class name and
 * returns the result. Other kinds bind an asset's icon, name and type label into an asset holder.
 * In kinds 0 and 2, a null argument changes nothing.
 */
package app.kyc.lambdas

import app.lambda.BindingInflater
import assetinfo.AssetInfoViewHolder
import com.quavenor.R
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.WebSocketHandler
import com.squareup.picasso.Picasso
import formatting.AssetFormatter

class ConfigurableConsumer(val target:Any?,val kind:Int):(Any?)->Any? {
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{p1?.let{ (target as KycNavigatorFragment).binding.toolbar.title.text = it as String} }
            1->return WebSocketHandler.instance().openConnection("com.quavenor.launcher.LauncherActivity")
            else->{ p1?.let{
                    val assetImg=(it as Asset).image
                with(target as AssetInfoViewHolder) {
                    Picasso.get().load(assetImg).into(binding.icon,null)
                    binding.nameView.text = AssetFormatter.formatName(it)
                    binding.typeView.text = BindingInflater.getString(this,
                        when {
                            it.instrumentType === InstrumentType.BLITZ_INSTRUMENT -> R.string.blitz_6_671
                            it.instrumentType === InstrumentType.BINARY_INSTRUMENT -> R.string.fx
                            it.instrumentType === InstrumentType.TURBO_INSTRUMENT -> R.string.turbo
                            else -> throw IllegalArgumentException("Wrong instrument type: ${it.instrumentType}")
                        }
                    )
                }
            } }
        }

        return  Unit
    }

}
