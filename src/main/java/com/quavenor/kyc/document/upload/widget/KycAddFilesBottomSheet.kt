package com.quavenor.kyc.document.upload.widget

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The bottom sheet where the user picks files for a KYC document; the argument "ARG_ALLOW_PDF"
 * says whether PDF files may be picked besides images.
 */
class KycAddFilesBottomSheet : IQFragment()
