package responses

import com.google.gson.stream.JsonReader
import java.io.Reader

/** The server's answer to a posted log batch: how long to wait before the next request. */
class LogResponse(val nextRequestMillis: Long) {

    companion object {
        /**
         * Reads the JSON answer; its "nextRequestWaitMillis" field (a number or a numeric string)
         * gives the wait, 0 when it is absent.
         */
        @JvmStatic
        fun parse(reader: Reader): LogResponse {
            val json = JsonReader(reader)
            var millis = 0L
            json.beginObject()
            while (json.hasNext()) {
                if (json.nextName() == "nextRequestWaitMillis") {
                    millis = json.nextString().toLong()
                } else {
                    json.skipValue()
                }
            }
            json.endObject()
            return LogResponse(millis)
        }
    }
}
