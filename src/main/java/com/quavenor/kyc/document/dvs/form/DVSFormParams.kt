package com.quavenor.kyc.document.dvs.form

import android.os.Parcelable
import com.quavenor.kyc.document.upload.DocumentParams
import kotlinx.parcelize.Parcelize

/** What the identity document form (DVS) is opened with: the KYC step's document parameters. */
@Parcelize
data class DVSFormParams(val documentParams: DocumentParams) : Parcelable
