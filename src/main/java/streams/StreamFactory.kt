package streams

import com.quavenor.core.rx.mapToOptional
import com.quavenor.core.util.Optional
import com.quavenor.menu.horizont.LeftMenuViewModel
import io.reactivex.Flowable
import items.MenuItem

/** Makes the streams that dispatchers hand on: a source's items, each wrapped in an [Optional]. */
object StreamFactory {

    /** The left menu's items as they change, each list wrapped in an [Optional]. */
    @JvmStatic
    fun create(source: LeftMenuViewModel.MenuSource): Flowable<Optional<List<MenuItem>>> =
        mapToOptional(source.observe())
}
