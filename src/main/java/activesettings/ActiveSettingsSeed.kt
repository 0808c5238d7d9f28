package activesettings

import app.results.RepositoryResult
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.risks.response.commission.CommissionAdapter
import com.quavenor.core.microservices.risks.response.commission.CommissionValue

/**
 * The step of the binary options settings scan: a snapshot from the server ([AssetSettingResult.AssetSetting])
 * replaces what is held; a batch of commission changes ([RepositoryResult]) sets the new commission
 * on the assets it names. Binary and turbo changes go to the turbo assets, blitz changes to the
 * blitz ones; a change for an asset not held is dropped.
 */
class ActiveSettingsSeed :
    io.reactivex.functions.BiFunction<AssetSettingResult.AssetSetting, Any?, AssetSettingResult.AssetSetting> {

    override fun apply(current: AssetSettingResult.AssetSetting, item: Any?): AssetSettingResult.AssetSetting =
        when (item) {
            is AssetSettingResult.AssetSetting -> item
            is RepositoryResult -> applyChanges(current, (item.changes as List<*>).filterIsInstance<CommissionAdapter>())
            else -> current
        }

    private fun applyChanges(
        current: AssetSettingResult.AssetSetting,
        changes: List<CommissionAdapter>
    ): AssetSettingResult.AssetSetting {
        val (blitz, turbo) = changes.partition { it.instrumentType == InstrumentType.BLITZ_INSTRUMENT }
        return current.copy(
            turbo = applyTo(current.turbo, turbo),
            blitz = applyTo(current.blitz, blitz)
        )
    }

    private fun applyTo(
        instrument: AssetSettingResult.Instrument,
        changes: List<CommissionAdapter>
    ): AssetSettingResult.Instrument {
        val assets = instrument.assets ?: return instrument
        if (changes.isEmpty()) return instrument
        val updated = LinkedHashMap(assets)
        changes.forEach { change ->
            val commission = change.value as? CommissionValue.BinaryCommission ?: return@forEach
            updated[change.assetId]?.let { updated[change.assetId] = it.withCommission(commission.value) }
        }
        return instrument.copy(assets = updated)
    }
}
