package app.dispatch4

import io.reactivex.Flowable
import io.reactivex.Single
import mapping.MapperWrapper
import org.reactivestreams.Publisher

/**
 * The stream that [mapper] gives for the value of [single], as an Rx SingleFlatMapPublisher makes
 * it, for a [MapperWrapper] whose function gives a stream.
 */
fun SingleFlatMapPublisher(single: Single<*>, mapper: MapperWrapper): Flowable<Any> =
    single.flatMapPublisher { value -> mapper.apply(value as Any) as Publisher<Any> }
