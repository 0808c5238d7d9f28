package com.quavenor.core.microservices.kyc.response.document

/** The state of an uploaded document's check; [UNKNOWN] while none is known. */
enum class DocumentStatus {
    UNKNOWN,
    DECLINED,
}
