package com.quavenor.kyc.document.upload.poa

/** A one-argument transform that the dispatching adapters call through invoke. */
interface Transform : (Any?) -> Any?
