/*
 * Each invocation fetches the binary and turbo asset streams from the application's AppComponent2.
 * It passes them to Stream.combine together with a Function2Wrapper of type 0, which wraps a
 * BinaryOptionUpdateAction built from this trigger's fields, and returns the combined stream. The
 * Long argument is ignored. The casts on Core.instance and the component holder throw if the
 * application is not set up with those types.
 */
package app.quavenor.functions

import app.di.AppComponent2
import holders.ComponentHolder
import com.quavenor.core.Core
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.instruments.binary.BinaryOptionManager
import reactive.Stream

class BinaryOptionUpdateTrigger (
  val asset: Asset,
  val optionStorage: BinaryOptionManager.OptionStorage,
  val initializedOption: BinaryOption,
  val changes: BinaryOptionManager
) : (Long) -> Any {


  override fun invoke(p1: Long): Any {
    Core.instance as IQHorApplication
    val binaryAssets = ((IQHorApplication.componentHolder as ComponentHolder).component as AppComponent2).assetsProvider().binaryAssets()
    Core.instance as IQHorApplication
    val turboAssets = ((IQHorApplication.componentHolder as ComponentHolder).component as AppComponent2).assetsProvider().turboAssets()
    return Stream.combine(
      binaryAssets,
      turboAssets,
      Function2Wrapper(BinaryOptionUpdateAction(asset, optionStorage, initializedOption, changes), 0)
    )
  }

}
