package com.quavenor.core.connect.http

/** The MIME types of the files the app uploads; [getValue] is the type as HTTP names it. */
enum class MimeType(private val mime: String) {
    JPG("image/jpeg"),
    PNG("image/png"),
    PDF("application/pdf");

    fun getValue(): String = mime
}
