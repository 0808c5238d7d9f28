package com.quavenor.kyc.document.di

/** The component of the KYC documents screens: what they draw their dependencies from. */
interface KycDocumentsComponent
