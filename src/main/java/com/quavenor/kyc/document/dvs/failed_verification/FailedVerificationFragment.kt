package com.quavenor.kyc.document.dvs.failed_verification

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The KYC step shown when the identity document check (DVS) failed; it is opened with the flow's
 * [com.quavenor.kyc.document.dvs.form.DVSFormParams] under "PARAMS", tagged with its class name.
 */
class FailedVerificationFragment : IQFragment()
