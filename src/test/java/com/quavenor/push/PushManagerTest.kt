/*
 * Checks that the push manager the application hands out through PushManagerProvider is the same
 * instance the messaging service holds. A message the service receives must then come out of that
 * manager's push handler with its id and data.
 */
package com.quavenor.push

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.push.fcm.FcmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.PushManagerProvider

/** The application hands the messaging service its push manager, which passes each push on. */
@RunWith(RobolectricTestRunner::class)
class PushManagerTest {

    @Test
    fun pushFromTheServiceReachesTheHandler() {
        val provider = RuntimeEnvironment.getApplication() as PushManagerProvider
        val manager = provider.getPushManager() as PushManagerImpl
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        assertSame(manager, service.pushManager)

        // Subscribes before the message is delivered so that the emission is recorded.
        val payloads = manager.pushHandler.payloads().test()
        val bundle = Bundle().apply {
            putString("google.message_id", "m1")
            putString("from", "sender")
            putString("type", "price-alert")
        }
        service.onMessageReceived(RemoteMessage(bundle))

        payloads.awaitCount(1)
        val message = payloads.values().single().message
        assertEquals("m1", message.id)
        // Only type stays in data: Firebase's RemoteMessage keeps google.message_id as the id and
        // from as the sender, outside the data map.
        assertEquals(mapOf("type" to "price-alert"), message.data)
    }
}
