package com.quavenor.kyc.document.upload.poa

/** A function that the dispatching adapters call through invoke. */
interface PoaUploadLambda : (Any?) -> Any?
