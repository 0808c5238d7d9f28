/*
 * Declares the RxJava contract for deposit bonuses. One-shot calls (cancellation info, loading a
 * bonus by id, applying a bonus) return a Single. Preset and bonus updates come back as Flowable
 * streams, and savePreset and resetPresets change the stored presets without returning anything.
 */
package app.aldafen

import com.quavenor.deposit_bonus.data.models.ApplyAldaFenResponse
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.Single

public abstract interface AldaFenApi {

    public abstract fun loadCancellationInfo(): Single<AldaFenCancellationInfo>

    public abstract fun loadBonus(p1: Long): Single<AldaFen>

    /**
     * Applying a bonus sends two Long values and a String, and the server's answer comes back as a
     * single ApplyAldaFenResponse.
     */
    public abstract fun applyBonus(p1: Long, p2: Long, p3: String): Single<ApplyAldaFenResponse>

    public abstract fun observePresets(p1: String): io.reactivex.Flowable<*>

    /** The same as [observePresets]: the presets of the currency named [p1]. */
    public fun observe(p1: String): io.reactivex.Flowable<*> = observePresets(p1)

    public abstract fun savePreset(p1: AldaFenPreset)

    public abstract fun resetPresets()

    /**
     * The stream is typed as a mapping operator whose output items are AldaFen values.
     */
    public abstract fun observePresetChanges(): FlowableMap<*, AldaFen>

    public abstract fun observeBonusUpdates(): io.reactivex.Flowable<*>
}
