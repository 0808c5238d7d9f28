package com.quavenor.promocode.data.requests.models

/** A campaign a promocode belongs to, which may change how it is shown. */
enum class PromocodeKind {
    CHRISTMAS,
}
