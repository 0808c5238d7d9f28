package singles

import com.quavenor.core.rx.RxSchedulers
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.instruments.MarginInstrument
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * A Single run for each new instrument of a screen; [kind] picks the screen. Kind 13: the cross
 * margin quantity field, whose texts of the previous instrument are cleared on the UI thread
 * before the new instrument's values arrive.
 */
class InstrumentSingleMapper(@JvmField val target: Any, @JvmField val kind: Int) :
    Function<MarginInstrument, SingleSource<Unit>> {
    override fun apply(instrument: MarginInstrument): SingleSource<Unit> = when (kind) {
        else -> {
            val model = target as CrossMarginQuantityModelImpl
            Single.fromCallable {
                model.quantityText.value = ""
                model.hintText.value = ""
                model.maxText.value = ""
                model.errorText.value = ""
            }.subscribeOn(RxSchedulers.ui)
        }
    }
}
