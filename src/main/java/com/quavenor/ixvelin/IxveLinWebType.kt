package com.quavenor.ixvelin

/** Which web page of the professional status programme to open. */
enum class IxveLinWebType {
    /** The application for the professional status. */
    APPLY
}
