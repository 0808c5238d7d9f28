/*
 * Serves four dependencies through one provider class: index picks what get builds, and target is
 * the upstream provider that indexes 0 and 2 unwrap.
 */
package app.di.providers

import appconfig.ConfigModule
import com.quavenor.config.Config
import ui.phonefield.PayPropertiesFactory
import dagger.internal.Provider as c_2
import properties.PropertiesSource
import settings.ConfigHolder
import tracking.NoOpTracker
import translations.DepositTranslations

/**
 * Provider whose result is picked by [index]; [target] is the dependency that index needs.
 */
public class DependencyProvider public constructor(
  public val target: Any?,
  public val index: Int
) : c_2<Any> {

  /**
   * Any other index, such as 5, yields a new pay properties factory; a target of another type
   * throws at the cast.
   */
  public override fun `get`(): Any = when (index) {
    0 -> RouterHost((target as RouterProvider).get() as Router)
    1 -> NoOpTracker
    2 -> {
      val config = (target as ConfigModule.ConfigProvider).get() as Config
      ConfigHolder(config)
    }
    else -> PayPropertiesFactory(DepositTranslations())
  }

  public companion object {
    @JvmStatic
    public fun providePayPropertiesFactory(source: PropertiesSource): PayPropertiesFactory =
      PayPropertiesFactory(DepositTranslations())
  }
}
