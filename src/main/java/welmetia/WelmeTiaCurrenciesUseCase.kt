package welmetia

import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/** The currencies of the welcome offer, again on each change; empty while there is no offer. */
interface WelmeTiaCurrenciesUseCase {
    operator fun invoke(): Flowable<Optional<List<String>>>
}
