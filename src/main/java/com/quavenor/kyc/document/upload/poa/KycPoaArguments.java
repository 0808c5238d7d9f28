/*
 * Reads the document type stored under the key ARG_DOC_TYPE from an argument Bundle, returning
 * null when that key is absent.
 */
package com.quavenor.kyc.document.upload.poa;

import android.os.Bundle;

import com.quavenor.core.microservices.kyc.response.document.DocumentType;

public final class KycPoaArguments {
    // Typed Bundle.getParcelable is only available from API 33.
    public static Object getDocumentType(Bundle bundle) {
        return bundle.getParcelable("ARG_DOC_TYPE", DocumentType.class);
    }
}
