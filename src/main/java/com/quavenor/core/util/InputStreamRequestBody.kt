package com.quavenor.core.util

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class InputStreamRequestBody(private val mediaType: MediaType, private val stream: InputStream) : RequestBody() {
    /**
     * The number of bytes the stream will yield is not known in advance, so the length is
     * reported as unknown.
     */
    override fun contentLength() = -1L
    override fun contentType() = mediaType
    override fun writeTo(sink: BufferedSink) {
        // The stream is closed after this write, so it cannot be sent again.
        stream.source().use { source -> sink.writeAll(source) }
    }
}
