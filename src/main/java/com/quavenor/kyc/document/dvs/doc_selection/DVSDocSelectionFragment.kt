package com.quavenor.kyc.document.dvs.doc_selection

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The screen where the user picks the identity document to verify with (DVS); it is opened with
 * its [com.quavenor.kyc.document.upload.DocumentParams] under "PARAMS".
 */
class DVSDocSelectionFragment : IQFragment()
