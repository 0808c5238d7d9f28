/*
 * Two tests open the upload of the ID card's sides; the second gets there through openUpload,
 * which repeats the first test's path. Each points Config at a local HTTP server on a free port
 * and opens the add-files sheet from the front preview. It returns a temp picture through the
 * picker and records every state of the front side. The first test checks the picker's MIME types,
 * that the sheet closes, the preview's tag and picture, the post and a Preview state. The second
 * has the server refuse with 400 and waits for an Error state carrying its message.
 */
package com.quavenor.kyc.document.upload.selecttype

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.core.microservices.kyc.response.document.DocumentType
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.upload.poi.KycUploadPoiDocumentFragment
import com.quavenor.kyc.document.upload.poi.State
import com.quavenor.kyc.document.upload.widget.DocumentUploadWidget
import com.quavenor.kyc.document.upload.widget.ImagePreviewView
import com.quavenor.kyc.document.upload.widget.KycAddFilesBottomSheet
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The identity step's upload lists the server's document types; the type picked and submitted
 * opens the upload of its sides, and a picture picked in the add-files sheet that the front side's
 * preview opens shows there and is posted to the server.
 */
@RunWith(RobolectricTestRunner::class)
class PickedIdentityDocumentUploadsToTheServerTest {

    @Test
    fun pickedFrontSideShowsInItsPreviewAndIsPosted() {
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
        // Child 1 is ID card, the second type answered; submit then opens the upload of its sides.
        types.docTypesView!!.getChildAt(1).performClick()
        types.submitView!!.performClick()
        ShadowLooper.idleMainLooper()
        val upload = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycUploadPoiDocumentFragment
        // The picked type reaches the screen's params with both its type and its name.
        assertEquals(DocumentType("id_card", "ID card"), upload.documentParams.documentType)

        val posted = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Each request is queued as its path, a space and its body.
        server.createContext("/") { exchange ->
            posted.add(exchange.requestURI.path + " " + String(exchange.requestBody.readBytes()))
            // A length of 2 matches the two bytes of {}.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        // The current Config is kept so it can be put back in finally.
        val config = Config.getInstance()
        Config.setInstance(Config("http://127.0.0.1:${server.address.port}/"))
        try {
            val file = File.createTempFile("front", ".jpg").apply { writeText("front side picture") }
            // The first side is the front, whose preview is the screen's child 0.
            val front = upload.sides.first()
            val states = mutableListOf<Any?>()
            // The observer is added before the pick, so no state of this upload is missed.
            front.state.observeForever { states.add(it) }
            val preview = (upload.requireView() as ViewGroup).getChildAt(0) as ImagePreviewView
            preview.binding.preview.performClick()
            ShadowLooper.idleMainLooper()
            // The sheet opened over the step picks images only (no PDF for an identity document).
            val sheet = kyc.childFragmentManager.findFragmentById(R.id.kycOtherContainer) as KycAddFilesBottomSheet
            // A tap on the sheet's root view starts the picker.
            sheet.requireView().performClick()
            val picker = shadowOf(room).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // The list is compared in order: JPEG first, then PNG.
            assertEquals(listOf("image/jpeg", "image/png"), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
            // The file's Uri comes back as the picker's RESULT_OK data.
            shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            ShadowLooper.idleMainLooper()
            // The pick closes the sheet, leaving the other container empty.
            assertNull(kyc.childFragmentManager.findFragmentById(R.id.kycOtherContainer))
            // The preview's tag is the front document's uuid, and a drawable is set once the
            // picture shows.
            assertEquals(front.document.uuid, preview.binding.preview.tag)
            assertNotNull(preview.binding.preview.drawable)
            // Waits up to 5 seconds for the post. The trailing space pins the exact path, and the
            // picture's text must be in the body.
            val request = checkNotNull(posted.poll(5, TimeUnit.SECONDS))
            assertTrue(request, request.startsWith("/api/v1/kyc/documents/${front.document.uuid}/files ") && "front side picture" in request)
            // The throttled progress may still post after the preview, so every state shown is kept.
            val end = System.currentTimeMillis() + 10000
            while (states.none { it is State.Preview } && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            assertTrue(states.toString(), states.any { it is State.Preview })
        } finally {
            Config.setInstance(config)
            server.stop(0)
        }
    }

    /** The upload of the identity document's sides, opened as in [pickedFrontSideShowsInItsPreviewAndIsPosted]: its KYC frame and screen. */
    private fun openUpload(room: LanteRelActivity): Pair<KycNavigatorFragment, KycUploadPoiDocumentFragment> {
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POI))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        ShadowLooper.idleMainLooper()
        // As in the test above, the provider is answered only when the step container doesn't
        // already hold the document step.
        if (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) !is KycDocumentFragment) {
            answerRequest("get-verification-provider", """{"provider":"UNKNOWN"}""")
            ShadowLooper.idleMainLooper()
        }
        (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocumentFragment).binding.kycDocumentUpload.performClick()
        ShadowLooper.idleMainLooper()
        val types = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocsTypeFragment
        answerRequest("get-document-types", """{"document_types":[{"type":"passport","name":"Passport"},{"type":"id_card","name":"ID card"}]}""")
        ShadowLooper.idleMainLooper()
        types.docTypesView!!.getChildAt(1).performClick()
        types.submitView!!.performClick()
        ShadowLooper.idleMainLooper()
        // Both the navigator and the upload screen are returned, since the test needs the
        // navigator's other container to reach the sheet.
        return kyc to kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycUploadPoiDocumentFragment
    }

    @Test
    fun refusedFrontSideShowsTheServersMessage() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Runs the same path as the first test up to the upload screen.
        val (kyc, upload) = openUpload(room)

        // The server refuses the picture with its message.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            val body = """{"message":"The picture is blurred"}""".toByteArray()
            // The length is the byte count of the body written.
            exchange.sendResponseHeaders(400, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val config = Config.getInstance()
        Config.setInstance(Config("http://127.0.0.1:${server.address.port}/"))
        try {
            val file = File.createTempFile("front", ".jpg").apply { writeText("front side picture") }
            val front = upload.sides.first()
            val states = mutableListOf<Any?>()
            front.state.observeForever { states.add(it) }
            ((upload.requireView() as ViewGroup).getChildAt(0) as ImagePreviewView).binding.preview.performClick()
            ShadowLooper.idleMainLooper()
            (kyc.childFragmentManager.findFragmentById(R.id.kycOtherContainer) as KycAddFilesBottomSheet).requireView().performClick()
            val picker = shadowOf(room).nextStartedActivityForResult
            // There is no idle here; the loop below drains the main looper while it waits.
            shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            val end = System.currentTimeMillis() + 10000
            // Waits up to 10 seconds for any Error state.
            while (states.none { it is DocumentUploadWidget.State.Error } && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            // The state list must contain an Error equal to one built from the server's message.
            assertTrue(states.toString(), DocumentUploadWidget.State.Error("The picture is blurred") in states)
        } finally {
            Config.setInstance(config)
            server.stop(0)
        }
    }
}
