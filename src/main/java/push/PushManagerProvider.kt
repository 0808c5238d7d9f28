/*
 * Declares a single accessor that hands out a PushManager.
 */
package push

import com.quavenor.push.PushManager

interface PushManagerProvider {
    fun getPushManager(): PushManager
}
