package com.quavenor.service

import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

private val pending get() = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

/** Drops the requests [name] that earlier tests' screens sent and left unanswered, so that only this test's are answered. */
fun dropRequests(name: String) {
    pending.removeIf { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg").get("name").asString == name }
}

/** The requests [name] that the app has sent and that are not answered yet. */
fun sentCount(name: String) = pending.count { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg").get("name").asString == name }

/** Tests' server: waits for the app's requests [name] on the socket and answers each with [msg]. */
fun answerRequest(name: String, msg: String) {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        val requests = pending.filter { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg").get("name").asString == name }
        for (request in requests) {
            pending.remove(request)
            val id = JsonParser.parseString(request as String).asJsonObject.get("request_id").asString
            WebSocketHandler.handleText("""{"name":"$name","request_id":"$id","msg":$msg}""", false)
        }
        if (requests.isNotEmpty()) return
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    throw AssertionError("no $name request was sent")
}

/** Answers the requests [name] that the app has sent by now with [msg], if there are any (a screen may reuse an earlier answer). */
fun answerSent(name: String, msg: String) {
    ShadowLooper.idleMainLooper()
    if (pending.any { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg").get("name").asString == name }) answerRequest(name, msg)
}
