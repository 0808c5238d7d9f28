/*
 * Two tests share withServer, which walks the address step to its upload screen. It starts a local
 * HTTP server and points Config at it, so the upload goes there. The server queues each request's
 * path and body and answers with the given code and body. A temp file is then returned through the
 * picker that the screen's button starts, and the test's check waits for the outcome. Config and
 * the server are put back in finally whatever the check does.
 */
package com.quavenor.kyc.document.upload.poa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.deeplink.data.OpenKyc
import com.quavenor.kyc.R
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The address step's document picked and submitted opens its upload screen; a file picked there with
 * its button is posted to the server as a file of that document and its row ends complete; a file the
 * server refuses shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class PickedProofOfAddressUploadsToTheServerTest {

    @Test
    fun pickedFileIsPostedAndCompletes() {
        val posted = LinkedBlockingQueue<String>()
        withServer(200, "{}", posted) { room, upload ->
            val documentId = upload.viewModel.document!!.id
            // This waits up to 5 seconds for the server to queue the upload request; if none
            // arrives, checkNotNull fails.
            val request = checkNotNull(posted.poll(5, TimeUnit.SECONDS))
            // Each entry is the path, a space, then the body. The trailing space pins the exact
            // path, and the file's text must be in the body.
            assertTrue(request, request.startsWith("/api/v1/kyc/documents/$documentId/files ") && "utility bill scan" in request)
            val end = System.currentTimeMillis() + 5000
            // Every 20 ms the main looper is drained, until bill.pdf shows in documentIds or 5
            // seconds pass.
            while ("bill.pdf" !in upload.viewModel.documentIds && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            ShadowLooper.idleMainLooper()
            assertEquals(UploadStatus.COMPLETE.name, (upload.documentsView!!.getChildAt(0) as android.widget.TextView).text)
        }
    }

    @Test
    fun refusedFileShowsTheServersMessage() {
        // A 422 with a message body is the refusal this test expects to see as a toast.
        withServer(422, """{"message":"The statement is older than 3 months"}""", LinkedBlockingQueue()) { _, upload ->
            val end = System.currentTimeMillis() + 5000
            // Polls the latest toast for up to 5 seconds, draining the main looper between tries.
            while (ShadowToast.getTextOfLatestToast() != "The statement is older than 3 months" && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            assertEquals("The statement is older than 3 months", ShadowToast.getTextOfLatestToast())
            assertEquals(UploadStatus.ERROR.name, (upload.documentsView!!.getChildAt(0) as android.widget.TextView).text)
        }
    }

    /** Opens the address step's upload screen and picks a file with its button, the server answering [code] with [answer]. */
    private fun withServer(code: Int, answer: String, posted: LinkedBlockingQueue<String>, check: (LanteRelActivity, KycPoaUploadDocsFragment) -> Unit) {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenKyc(KycStepType.KYC_DOCUMENTS_POA))
        ShadowLooper.idleMainLooper()
        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        ShadowLooper.idleMainLooper()
        // The provider's answer is kept once given (another test may have asked for it already).
        if (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) !is KycDocumentFragment) {
            answerRequest("get-verification-provider", """{"provider":"UNKNOWN"}""")
        }
        ShadowLooper.idleMainLooper()
        // The first answer gives names only, for the step's address types. The first row's click
        // then opens the types screen, which is answered again with type and name.
        answerRequest("get-document-types", """{"document_types":[{"name":"utility_bill"}]}""")
        ShadowLooper.idleMainLooper()
        (kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocumentFragment).binding.kycDocumentPoaTypes.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val types = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycDocsTypeFragment
        answerRequest("get-document-types", """{"document_types":[{"type":"utility_bill","name":"Utility bill"}]}""")
        ShadowLooper.idleMainLooper()
        // With one type listed, submit is tapped with no row clicked, and it opens the upload
        // screen.
        types.submitView!!.performClick()
        ShadowLooper.idleMainLooper()
        val upload = kyc.childFragmentManager.findFragmentById(R.id.kycStepContainer) as KycPoaUploadDocsFragment

        // Port 0 takes a free port, which is read back from server.address for Config.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            posted.add(exchange.requestURI.path + " " + String(exchange.requestBody.readBytes()))
            // The length is answer.length in chars; both answers used here are ASCII, so it equals
            // the bytes written.
            exchange.sendResponseHeaders(code, answer.length.toLong())
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
        val config = Config.getInstance()
        Config.setInstance(Config("http://127.0.0.1:${server.address.port}/"))
        try {
            // The temp file is deleted and made a directory, so the file inside can be named
            // exactly bill.pdf, the name the first test waits for.
            val file = File(File.createTempFile("kyc", "").apply { delete(); mkdirs() }, "bill.pdf").apply { writeText("utility bill scan") }
            (upload.requireView() as ViewGroup).children.filterIsInstance<Button>().single().performClick()
            val picker = shadowOf(room).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // Returns RESULT_OK with the file's Uri to the activity as the picker's result.
            shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            check(room, upload)
        } finally {
            Config.setInstance(config)
            server.stop(0)
        }
    }
}
