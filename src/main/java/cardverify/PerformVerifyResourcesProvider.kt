package cardverify

import android.content.Context
import com.quavenor.bririlix.status.perform.PerformVerifyResources

/** Hands out the card verification screen's resources, read from [context] on each [get]. */
class PerformVerifyResourcesProvider(private val context: Context) : javax.inject.Provider<PerformVerifyResources> {
    override fun get(): PerformVerifyResources = PerformVerifyResources(context.resources)
}
