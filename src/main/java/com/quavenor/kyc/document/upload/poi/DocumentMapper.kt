package com.quavenor.kyc.document.upload.poi

/** A function that the dispatching adapters call through invoke. */
interface DocumentMapper : (Any?) -> Any?
