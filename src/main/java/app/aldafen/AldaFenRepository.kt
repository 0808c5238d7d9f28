/*
 * Serves deposit-bonus data to callers. One-shot calls for cancellation info, a bonus and applying
 * a bonus pass straight to DepositBonusRequests. Preset lists come from a cache keyed by currency
 * name. The selected preset is held in a processor: savePreset and resetPresets write to it, and
 * observeBonusUpdates reads it. Preset changes come from a live stream supplier, which is built
 * the first time it is used.
 */
package app.aldafen

import auth.SocketConnectionState
import cache.KeyedValueCache
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import com.quavenor.telemetry_api.ErrorReporter
import comparison.Comparisons
import features.FeaturesProvider
import requests.DepositBonusRequests
import java.util.Comparator

class AldaFenRepository(
    @JvmField val requests: DepositBonusRequests,
    @JvmField val socket: SocketConnectionState,
    @JvmField val featuresProvider: FeaturesProvider,
    @JvmField val errorReporter: ErrorReporter
) : AldaFenApi {

    /**
     * Orders presets by the minimum amount of their deposit range. Both arguments are cast to
     * AldaFenPreset, so a null or any other type throws.
     */
    class PresetComparator<T> : Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int {
            return Comparisons.compareValues(
                (o1 as AldaFenPreset).depositRange().minAmount(),
                (o2 as AldaFenPreset).depositRange().minAmount()
            )
        }
    }

    /**
     * Built lazily, so the stream supplier is created on the first observePresetChanges
     * call.
     */
    @JvmField
    val liveStreamSupplier = lazy(LiveStreamProvider(this, 0))

    /**
     * Entries are keyed by currency name and produced by a PresetsLoader bound to this repository.
     */
    @JvmField
    val presetsCache: KeyedValueCache<String, Optional<List<AldaFenPreset>>, List<AldaFenPreset>> =
        KeyedValueCache(PresetsLoader(this, 0))

    /**
     * Starts empty, meaning no preset is selected until savePreset is called.
     */
    @JvmField
    val presetSubject: IQBehaviorProcessor<Optional<AldaFenPreset>> =
        IQBehaviorProcessor.create(Optional.empty())

    /** Opens the bonus dialogs (its FAQ) over a fragment: the app's dialog router. */
    val router: com.quavenor.core.ui.navigation.IDialogRouter
        get() = com.quavenor.core.ui.navigation.IDialogRouter.getInstance()

    override fun loadCancellationInfo() = requests.getCancellationInfo()

    override fun loadBonus(bonusId: Long) = requests.getAldaFen(bonusId)

    override fun applyBonus(bonusId: Long, balanceId: Long, currency: String) =
        requests.applyAldaFen(bonusId, balanceId, currency)

    /**
     * Reads through presetsCache, so every call uses the currency name as the key.
     */
    override fun observePresets(currencyName: String) = presetsCache.get(currencyName)

    override fun savePreset(preset: AldaFenPreset) {
        presetSubject.onNext(Optional.of(preset))
    }

    override fun resetPresets() {
        presetSubject.onNext(Optional.empty())
    }

    /**
     * Reading the lazy value here creates the supplier on the first call. The cast fixes the
     * element type of the stream.
     */
    override fun observePresetChanges() =
        (liveStreamSupplier.value as RxLiveStreamSupplier<com.quavenor.deposit_bonus.data.models.AldaFen>).stream()

    /**
     * Emissions are delivered on the default scheduler. distinctUntilChanged drops a value equal
     * to the previous one, such as saving the same preset twice.
     */
    override fun observeBonusUpdates() =
        presetSubject.observeOn(RxSchedulers.defaultScheduler).distinctUntilChanged()
}
