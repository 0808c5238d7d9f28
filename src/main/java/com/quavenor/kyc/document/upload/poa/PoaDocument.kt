package com.quavenor.kyc.document.upload.poa

/** A proof-of-address document under the name these callers import. */
typealias PoaDocument = KycPoaDocumentRepository.PoaDocument
