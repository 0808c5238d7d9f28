/*
 * Builds the quantity stream for one instrument type and account. It first emits the quantity
 * saved in that account's prefs. It then follows every change pushed through
 * QuantityManagerImpl.quantityChanges for that type.
 */
package com.quavenor.instrument.quantitytools

import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.Flowable
import ye.qty

class QuantityStreamFactory(private val instrumentType: InstrumentType) :
    Function1<IQAccount, Flowable<Double>> {
    override fun invoke(iqAccount: IQAccount): Flowable<Double> {
        val prefs = QuantityManagerImpl.UserPrefs.getPrefs(iqAccount.userId)
        return QuantityManagerImpl.quantityChanges
            .observeOn(RxSchedulers.computationScheduler)
            .distinctUntilChanged()
            .doOnNext {
                // This runs before the type filter, so every change not dropped by
                // distinctUntilChanged is written to prefs, whatever its instrument type.
                prefs.put(it)
            }
            .filter { it.second == instrumentType }
            // Starts with the stored quantity, -1.0 when none was saved
            .startWith(prefs.prefs.getDouble(instrumentType.serverValue, -1.0) to instrumentType)
            .map { it.qty }
    }
}
