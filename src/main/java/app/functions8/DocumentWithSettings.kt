/*
 * Pairs a KYC document, which may be null, with its document settings.
 */
package app.functions8

import com.quavenor.core.microservices.kyc.response.document.DocumentSettings
import com.quavenor.core.microservices.kyc.response.document.KycDocument

class DocumentWithSettings(
    val document: KycDocument?,
    val settings: DocumentSettings
)
