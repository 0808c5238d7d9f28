package com.quavenor.kyc.document.upload.poa

import android.net.Uri

/** A file the user picked to upload: its id, its content [uri] and its MIME [type]. */
data class FileData(val id: String, val uri: Uri, val type: String?)
