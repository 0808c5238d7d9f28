package com.quavenor.core.microservices.feed

/** The kind of media a feed item shows. */
enum class MediaType {
    IMAGE,
    VIDEO,
}
