package app.deposit

import app.aldafen.AldaFenApi
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * The deposit amount that the bonus presets' minimum is checked against: the amount of the preset
 * the user picked ([AldaFenApi.observeBonusUpdates]), empty while none is picked; again on each change.
 */
fun AldaFenApi.observeLimits(): Observable<Optional<BigDecimal>> =
    observeBonusUpdates()
        .map { picked -> ((picked as Optional<*>).value as AldaFenPreset?).let { preset ->
            Optional.of(preset?.let { BigDecimal.valueOf(it.minDeposit.value) })
        } }
        .toObservable()
