/*
 * Holds the package's shared log tag, taken from PoiDocumentViewModel's class.
 */
package com.quavenor.kyc.document.upload.poi

import logging.tagOf

val logTag: String = tagOf(PoiDocumentViewModel::class)
