/*
 * Walks the identity step to the ID card's upload screen. It points Config at a local HTTP server
 * that queues each request's path and body and answers 200 with an empty object. For each side in
 * order, the test taps the side's preview and then taps the fragment that opens in the other
 * container to start the picker. It returns a temp picture, waits for the post and for a Preview
 * state, then taps the add button. After the first side, the screen stays with the second preview
 * shown and no new picker; after the loop, the navigator must be gone.
 */
package com.quavenor.kyc.document.upload.selecttype

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.upload.poi.KycUploadPoiDocumentFragment
import com.quavenor.kyc.document.upload.poi.State
import com.quavenor.kyc.document.upload.widget.ImagePreviewView
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Each uploaded side of an identity card is accepted with its preview's button: the front leaves
 * the back side's upload to do, and the back side, the last, ends the identity step.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptedIdentityDocumentSidesCompleteTheStepTest {

    @Test
    fun acceptingTheUploadedSidesCompletesTheStep() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POI))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        ShadowLooper.idleMainLooper()
        // The provider's answer is kept once given (another test may have asked for it already).
        if (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) !is KycDocumentFragment) {
            answerRequest("get-verification-provider", """{"provider":"UNKNOWN"}""")
            ShadowLooper.idleMainLooper()
        }
        (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocumentFragment).binding.kycDocumentUpload.performClick()
        ShadowLooper.idleMainLooper()
        val types = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocsTypeFragment
        answerRequest("get-document-types", """{"document_types":[{"type":"passport","name":"Passport"},{"type":"id_card","name":"ID card"}]}""")
        ShadowLooper.idleMainLooper()
        // Child 1 is the second type answered, ID card, which the next assertion expects to have
        // two sides.
        types.docTypesView!!.getChildAt(1).performClick()
        types.submitView!!.performClick()
        ShadowLooper.idleMainLooper()
        val upload = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycUploadPoiDocumentFragment
        assertEquals(2, upload.sides.size)

        val posted = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            posted.add(exchange.requestURI.path + " " + String(exchange.requestBody.readBytes()))
            // A length of 2 matches the two bytes of {}.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        val config = Config.getInstance()
        Config.setInstance(Config("http://127.0.0.1:${server.address.port}/"))
        try {
            upload.sides.forEachIndexed { index, side ->
                val states = mutableListOf<Any?>()
                // Every state is kept, so a Preview counts even if a later state replaces it
                // before the check.
                side.state.observeForever { states.add(it) }
                // The screen's child at the side's index is its preview, so the view order must
                // match the order of the sides.
                val preview = (upload.requireView() as ViewGroup).getChildAt(index) as ImagePreviewView
                preview.binding.preview.performClick()
                ShadowLooper.idleMainLooper()
                // Whatever fragment the preview opened in the other container, a tap on its root
                // view starts the picker.
                kyc.childFragmentManager.findFragmentById(R.id.kycOtherContainer)!!.requireView().performClick()
                val picker = shadowOf(room).nextStartedActivityForResult
                val file = File.createTempFile("side$index", ".jpg").apply { writeText("side $index picture") }
                shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                ShadowLooper.idleMainLooper()
                // Waits up to 5 seconds for the side's upload; its path carries that side's
                // document uuid.
                val request = checkNotNull(posted.poll(5, TimeUnit.SECONDS))
                assertTrue(request, request.startsWith("/api/v1/kyc/documents/${side.document.uuid}/files "))
                val end = System.currentTimeMillis() + 10000
                // Drains the main looper every 20 ms until a Preview state is seen or 10 seconds
                // pass.
                while (states.none { it is State.Preview } && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
                assertTrue(states.toString(), states.any { it is State.Preview })
                // The user accepts the uploaded side.
                preview.binding.addButton.performClick()
                ShadowLooper.idleMainLooper()
                if (index == 0) {
                    // The front accepted, the back side's upload is still to do on the same screen.
                    assertEquals(upload, kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer))
                    assertTrue(((upload.requireView() as ViewGroup).getChildAt(1) as ImagePreviewView).isShown)
                    // Accepting the front starts no new picker by itself.
                    assertTrue(shadowOf(room).nextStartedActivityForResult == null)
                }
            }
            // The last side accepted ends the identity step, and the check closes back to the room.
            assertNull(room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG))
        } finally {
            // Config is restored even when an assertion fails, so the app's later requests don't
            // go to the stopped server.
            Config.setInstance(config)
            server.stop(0)
        }
    }
}
