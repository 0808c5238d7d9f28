package com.quavenor.view.toppanel.model

/** The margin mode of the positions a top panel shows: none, isolated, cross, or a mix of both. */
enum class MarginType {
    None,
    Isolated,
    Cross,
    Both,
}
