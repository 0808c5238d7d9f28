package app.di

import com.quavenor.core.util.Localizer
import providers.InstanceProvider

/** Makes the [Localizer] on the running application. */
class LocalizerFactory(
    val module: AppModule,
) : InstanceProvider<Localizer> {
    override fun get(): Localizer = Localizer(module.application)
}
