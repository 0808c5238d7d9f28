package com.quavenor.core.microservices.kyc.response

/** The server's answer to a profile update that went through; it carries nothing the app reads. */
class UpdateProfileResult
