package newyear

import com.quavenor.core.util.SessionInfo
import promo.PromocodeRepository

/** The winter holiday theme's component: the translated texts and the popups its Santa uses. */
interface SantaComponent {
    fun sessionInfo(): SessionInfo

    fun promocodeRepository(): PromocodeRepository

    /** Asks [component] for the session's texts on each get. */
    class SessionInfoSupplier(private val component: SantaComponent) : dagger.internal.Provider<Any> {
        override fun get(): Any = component.sessionInfo()
    }

    /** Asks [component] for the promocode popups on each get. */
    class PromocodeRepositorySupplier(private val component: SantaComponent) : dagger.internal.Provider<Any> {
        override fun get(): Any = component.promocodeRepository()
    }
}
