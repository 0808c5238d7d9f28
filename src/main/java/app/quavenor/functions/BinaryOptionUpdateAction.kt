/*
 * Refreshes one stored binary option from the latest binary and turbo asset maps. Both maps are
 * keyed by asset id. Suspended assets, and assets that are not TurboBinaryAsset, are treated as
 * absent. If the stored option is already initialized, only its assets and type are replaced.
 * Otherwise it gets expirations, a default expiration, an open or closed status and an earliest
 * expiration, and is marked initialized. An InstrumentInitialized event is then emitted. Every
 * read and replacement of the stored option happens under the storage's optionsLock write lock.
 */
package app.quavenor.functions

import app.callbacks4.InstrumentInitialized
import assets.AssetFormatter
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.instruments.binary.BinaryOptionManager
import kotlin.concurrent.write

/**
 * Of asset only the id is used, and of initializedOption only the id is used. The option that is
 * copied is always the one currently stored under that id.
 */
class BinaryOptionUpdateAction(
  val asset: Asset,
  val optionStorage: BinaryOptionManager.OptionStorage,
  val initializedOption: BinaryOption,
  val changes: BinaryOptionManager
) : (Map<Int, Asset>, Map<Int, Asset>) -> Unit {
  override fun invoke(binaryAssets: Map<Int, Asset>, turboAssets: Map<Int, Asset>) {
    val assetId = asset.assetId
    // A suspended asset becomes null, just like a missing one, so the option ends up with no asset
    // of that kind. Example: if id 5 is suspended in binaryAssets, binaryAsset is set to null.
    val actualBinaryAsset = binaryAssets[assetId]?.takeUnless { it.isSuspended }
    // An asset that is not a TurboBinaryAsset also becomes null here.
    val actualTurboBinaryAsset = actualBinaryAsset as? TurboBinaryAsset
    val actualBinaryTurboAsset = turboAssets[assetId]?.takeUnless { it.isSuspended }
    val actualTurboTurboAsset = actualBinaryTurboAsset as? TurboBinaryAsset

    // This initialized check runs before the lock is taken. Each branch then re-reads the option
    // under the lock and does nothing if it has since been removed.
    val option = optionStorage.findOption(initializedOption.id)
    val options = optionStorage.options
    val lock = optionStorage.optionsLock

    // If the option already initialized, start updating without initialization
    if (option?.initialized == true) {
      lock.write {
        val modifyingOption = options[initializedOption.id]

        modifyingOption?.let {
          var updatedOption = it

          // only the assets are replaced, everything else keeps its current value
          if (it.type.instrumentType == InstrumentType.BINARY_INSTRUMENT) {
            updatedOption = updatedOption.copy(
              binaryAsset = actualTurboBinaryAsset,
              turboBinaryAsset = actualTurboTurboAsset,
              type = actualTurboBinaryAsset ?: it.type
            )
          } else {
            updatedOption = updatedOption.copy(
              binaryAsset = actualTurboBinaryAsset,
              turboBinaryAsset = actualTurboTurboAsset,
              type = actualTurboTurboAsset ?: it.type
            )
          }

          // Passes true here, while the initialization path passes false.
          optionStorage.updateOption(initializedOption.id, updatedOption, true)
        }
      }
    } else {
      // We use binary/turbo asset to calculate new available expirations
      val binaryActiveExpirations = actualTurboBinaryAsset?.let { optionStorage.getExpirations(it) }
      val turboBinaryActiveExpirations = actualTurboTurboAsset?.let { optionStorage.getExpirations(it) }

      val manager = optionStorage.manager
      var resultOption: BinaryOption? = null

      lock.write {
        val updatingOption = options[initializedOption.id]

        updatingOption?.let {
          // list of available expirations for different option types
          val availableExpirations = optionStorage.selectExpirations(binaryActiveExpirations, turboBinaryActiveExpirations, it.type)

          // choose default expiration
          val selectedExpiration = if (availableExpirations.isNotEmpty()) {
            availableExpirations.first()
          } else null

          val time = CoreServices.timeSource().currentTime()
          // The option is OPENED if either asset is open at the current time. If both assets are
          // null, it is CLOSED.
          val opened = (actualTurboTurboAsset != null && AssetFormatter.isOpened(actualTurboTurboAsset, time))
            || (actualTurboBinaryAsset != null && AssetFormatter.isOpened(actualTurboBinaryAsset, time))
          val status = if (opened) {
            Instrument.Status.OPENED
          } else {
            Instrument.Status.CLOSED
          }

          val expiration = BinaryOptionManager.findEarliestExpiration(manager, binaryActiveExpirations, turboBinaryActiveExpirations)

          // Setting initialized to true sends later invocations down the update-only branch above.
          val newOption = it.copy(
            binaryAsset = actualTurboBinaryAsset,
            binaryActiveExpirations = binaryActiveExpirations,
            turboBinaryAsset = actualTurboTurboAsset,
            turboBinaryActiveExpirations = turboBinaryActiveExpirations,
            status = status,
            selectedExpiration = selectedExpiration,
            initialized = true,
            earliestExpiration = expiration
          )
          // The option is captured so that the event can be emitted after the write lock is
          // released.
          resultOption = newOption
          optionStorage.updateOption(initializedOption.id, newOption, false)
        }
      }

      // Nothing is emitted when the option was not found under the lock.
      resultOption?.let { changes.optionEvents.onNext(InstrumentInitialized(it)) }
    }
  }
}
