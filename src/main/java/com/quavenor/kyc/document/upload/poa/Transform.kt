package com.quavenor.kyc.document.upload.poa

/** [confirm.Transform] under the name these callers import: the same class. */
typealias Transform = confirm.Transform
