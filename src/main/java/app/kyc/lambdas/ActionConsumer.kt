/*
 * A one-argument callback whose work is picked by kind. Kind 0 puts a panel item's click action,
 * icon and visibility on the KYC toolbar button. Kind 1 logs, then returns the feature-toggle
 * fetch with its errors ignored. Any other kind sets the subtitle text of an asset holder.
 */
package app.kyc.lambdas

import app.lambda.ViewUtils
import assetinfo.AssetInfoViewHolder
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.ignoreErrors
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.launcher.initialization.AuthorizedPlatformInitializer
import kyc.steps.PanelItem
import logging.Logger

class ActionConsumer(val target: Any, val  kind:Int):(Any?) -> Any?  {


    override fun invoke(p1: Any?): Any? {
        return when(kind){
            // A null argument changes nothing here. Only kind 1 returns something other than Unit.
            0-> {p1?.let{
                val item = it as PanelItem
                with((target as KycNavigatorFragment).binding.toolbar.kycAction) {
                    setOnClickListener { view -> item.action(view) }
                    setImageResource(item.iconRes)
                    ViewUtils.setVisible(this, item.visibility)
                }}
                Unit
            }
            1-> {
                Logger.log(AuthorizedPlatformInitializer.TAG, "Wait fetch feature toggle")
                    CoreServices.features().fetch().ignoreErrors()
            }
            else-> {p1?.let{(target as AssetInfoViewHolder).subtitleView.text = it as String}
                Unit}
        }

    }
}
