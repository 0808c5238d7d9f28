package app.json

import app.lambda.JsonParser
import com.quavenor.core.microservices.avatar.AvatarResult

/** Reads the body of an HTTP answer; [kind] names the answer: 5 is the avatar service's ([AvatarResult]). */
class ResponseParser(@JvmField val kind: Int) : (String) -> Any {
    override fun invoke(body: String): Any = JsonParser.parse(AvatarResult::class.java, body)
}
