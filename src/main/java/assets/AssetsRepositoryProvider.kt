package assets

import com.quavenor.core.CoreComponent

/** Makes the [AssetsRepository] of the app's core [component] on each [get]. */
class AssetsRepositoryProvider(val component: CoreComponent) : dagger.internal.Provider<AssetsRepository> {
    override fun get(): AssetsRepository = AssetsRepository(component.topAssetsRequests())
}
