/*
 * Source of raw country data: a live list stream, a one-shot snapshot, states per id and lookup by
 * id, each typed as a concrete RxJava operator class.
 */
package app.account

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeFlatten

interface CountryDataSource {

    fun getCountriesStream(): io.reactivex.internal.operators.flowable.FlowableMap<*, List<Country>>

    fun getCountriesSnapshot(): io.reactivex.internal.operators.flowable.FlowableElementAtSingle<List<Country>>

    fun getStates(id: Long): Single<List<State>>

    fun findCountryById(id: Long): MaybeFlatten<*, *>
}
