/*
 * Serves countries and states from the configuration service as shared live streams, each built
 * lazily on first use and then reused. createLiveStream turns a one-off list request plus a stream
 * of single-item updates into a stream of whole lists, and registers it under a tag with
 * DefaultSocketConnectionState.createLiveStream. The lookup methods take the first list a stream
 * emits and then search or filter it. The stream getters return the live lists directly, and
 * getStates calls the request each time without caching.
 */
package app.account

import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.maybe.MaybeFlatten
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.single.SingleSubscribeOn
import socket.DefaultSocketConnectionState
import java.util.concurrent.atomic.AtomicReference

object ConfigurationRepository : ConfigurationSource {

    /**
     * The initial list comes from getAllStates, and each state from getStateUpdates is merged into
     * it by id.
     */
    private val statesLiveStream by lazy {
        createLiveStream("IQ38_ALL_STATES",
                ConfigurationRequests.getAllStates(),
                ConfigurationRequests.getStateUpdates())
    }

    /**
     * Unlike the other two streams, this one has no merge step: it wraps the configuration request
     * as it is.
     */
    private val initialConfigStream by lazy {
        DefaultSocketConnectionState.createLiveStream("IQ38_INITIAL_COUNTRIES",
                ConfigurationRequests.createConfigurationRequest())
    }

    /**
     * Country updates arrive as collections of entries; flatMapIterable splits them and map keeps
     * each entry's value, so the merge sees one Country at a time.
     */
    private val countriesLiveStream by lazy {
        createLiveStream("IQ38_ALL_COUNTRIES",
                ConfigurationRequests.getCountries(),
                ConfigurationRequests.getCountryUpdates().flatMapIterable { it }.map { it.value })
    }

    // Starts with the initial list and applies each update on top of the last emitted list.
    @JvmStatic
    fun <T> createLiveStream(tag: String, initialRequest: io.reactivex.Single<List<T>>, updatesStream: io.reactivex.Flowable<T>): RxLiveStreamSupplier<List<T>> {
        // Holds the last emitted list. Each update replaces the country or state with the same id
        // in its place, or is appended to it when there is none.
        val reference = AtomicReference<List<T>>(emptyList())
        // concat subscribes to updates only after the initial request has emitted and completed,
        // so updates are merged onto the loaded list rather than the empty one.
        val initial = initialRequest.toFlowable()
        val updates = updatesStream.map { update ->
            val key = keyOf(update)
            val list = reference.get()
            // Example: for the list [A(id 1), B(id 2)], an update B'(id 2) gives [A, B'] and an
            // update C(id 3) gives [A, B, C].
            val index = if (key == null) -1 else list.indexOfFirst { keyOf(it) == key }
            if (index < 0) list + update else list.toMutableList().also { it[index] = update }
        }
        val stream = io.reactivex.Flowable.concat(initial, updates)
                .doOnNext({ reference.set(it) })
        return DefaultSocketConnectionState.createLiveStream(tag, stream)
    }

    /**
     * Only Country and State have a key; any other item gets null and is therefore always
     * appended.
     */
    private fun keyOf(item: Any?): Any? = when (item) {
        is Country -> item.id
        is State -> item.id
        else -> null
    }

    /**
     * findLast returns the entry with a matching id, which holds the latest update for it.
     */
    override fun getUserProfile(countryId: Long): MaybeFlatten<List<State>, State> =
        MaybeFlatten(io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(statesLiveStream.stream(), 0)) { states ->
            MaybeFromCallable { states.findLast { state -> state.id == countryId } }
        }

    /**
     * Only the first list the stream emits (element 0) is searched. The result is empty when no
     * country has the id, and when several match, the last one wins.
     */
    override fun findCountryById(countryId: Long): MaybeFlatten<List<Country>, Country> =
        MaybeFlatten(io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(countriesLiveStream.stream(), 0)) { countries ->
            MaybeFromCallable { countries.findLast { country -> country.id == countryId } }
        }

    /**
     * The lookup runs on the io scheduler and returns every country whose name equals [name], or
     * an empty list when none do. It fails if the stream ends before emitting any list.
     */
    override fun getProfileByNickname(name: String): SingleSubscribeOn<List<Country>> =
        SingleSubscribeOn(io.reactivex.internal.operators.single.SingleMap(FlowableElementAtSingle(countriesLiveStream.stream(), 0, null)) { countries ->
            countries.filter { it.name == name }
        },
            RxSchedulers.ioScheduler)

    override fun getCountriesStream(): FlowableMap<*, List<Country>> = countriesLiveStream.stream()

    override fun getProfileStream(): FlowableMap<*, List<State>> = statesLiveStream.stream()

    override fun observeConfiguration(): io.reactivex.Flowable<List<Country>> = initialConfigStream.stream()

    /**
     * Only the first list of the initial configuration stream is taken, so later changes are not
     * seen.
     */
    override fun getCountriesSnapshot(): FlowableElementAtSingle<List<Country>> = FlowableElementAtSingle(initialConfigStream.stream(), 0, null)

    override fun getStates(countryId: Long): io.reactivex.Single<List<State>> = ConfigurationRequests.getStates(countryId)
}
