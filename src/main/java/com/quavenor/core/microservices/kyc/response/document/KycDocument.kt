package com.quavenor.core.microservices.kyc.response.document

/** A document that the user has uploaded for verification, as the server lists it. */
class KycDocument
