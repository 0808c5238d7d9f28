package com.quavenor.kyc.document.upload.poi

/** Handles the upload of a proof-of-identity document; the KYC flow goes back from the upload screen through it. */
interface PoiUploadHandler
