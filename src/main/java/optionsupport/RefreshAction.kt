package optionsupport

import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.binary.BinaryOptionManager
import io.reactivex.Completable
import java.util.UUID

/**
 * Loads the expirations of binary option [id] again from its asset, in the option storage it is
 * given (the binary option manager's refreshOptions): the option keeps its picked expiration while
 * it is still listed, else takes the nearest one. An option the storage doesn't keep is left
 * alone. [kind] only named the call site; [manager] owns the storage.
 */
class RefreshAction(
    @JvmField val kind: Int,
    @JvmField val id: UUID,
    @JvmField val manager: BinaryOptionManager,
) : (Any?) -> Any? {
    override fun invoke(storage: Any?): Any? {
        val optionStorage = storage as BinaryOptionManager.OptionStorage
        return Completable.fromAction {
            val option = optionStorage.findOption(id) ?: return@fromAction
            val expirations = expirationsOf(option.asset)
            val selected = option.selectedExpiration?.takeIf { it in expirations } ?: expirations.firstOrNull()
            optionStorage.updateOption(
                id,
                option.copy(availableExpirations = expirations, selectedExpiration = selected),
                true,
            )
        }
    }

    companion object {
        /** The expirations listed with [asset], in milliseconds (the asset lists them in seconds). */
        fun expirationsOf(asset: InstrumentAsset): List<TradingExpiration> =
            asset.expirations.map {
                TradingExpiration(it.expirationTime * 1000, 0L, it.deadlineTime * 1000)
            }
    }
}
