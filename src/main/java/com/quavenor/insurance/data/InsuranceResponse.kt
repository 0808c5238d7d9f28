package com.quavenor.insurance.data

/** The server's answer about the insurance offered on the user's deals. */
class InsuranceResponse
