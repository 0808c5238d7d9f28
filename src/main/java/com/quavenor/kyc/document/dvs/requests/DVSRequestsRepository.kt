package com.quavenor.kyc.document.dvs.requests

/** The requests of the document verification service (DVS) that the KYC documents screen sends. */
interface DVSRequestsRepository
