package com.quavenor.core.features.instrument

import com.quavenor.core.CoreApp
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable

/**
 * Which kinds of instrument the user may trade: a kind is on while the feature named by its
 * server value (for example "margin-forex") is enabled.
 */
class InstrumentFeatureHelper {
    companion object {
        private val tradable = InstrumentType.values().filter { it != InstrumentType.UNKNOWN }

        @JvmStatic
        fun isInstrumentEnabled(type: InstrumentType): Boolean = CoreServices.features().isEnabled(type.serverValue)

        /** The same as [isInstrumentEnabled]. */
        @JvmStatic
        fun isFeatureInstrumentEnabled(type: InstrumentType): Boolean = isInstrumentEnabled(type)

        @JvmStatic
        fun isBinaryInstrumentEnabled(): Boolean = isInstrumentEnabled(InstrumentType.BINARY_INSTRUMENT)

        /**
         * The kinds that are on, now and after each change of the features (of the app's features provider in use),
         * as an [instruments.InstrumentTypeList] (its readers cast it so).
         */
        @JvmStatic
        fun getInstrumentsState(): Flowable<List<InstrumentType>> =
            CoreApp.observeFeatures().startWith(CoreServices.features()).switchMap { features ->
                Flowable.combineLatest(tradable.map { type -> features.observeEnabled(type.serverValue) }) { enabled ->
                    instruments.InstrumentTypeList(tradable.filterIndexed { i, _ -> enabled[i] as Boolean }) as List<InstrumentType>
                }
            }.distinctUntilChanged()

        /** The same as [getInstrumentsState]. */
        @get:JvmName("instrumentsState")
        val instrumentsState: Flowable<List<InstrumentType>> get() = getInstrumentsState()
    }
}
