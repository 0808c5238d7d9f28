package app.controls

import app.layout.bindings.KycButtonBinding

/** A screen that shows the KYC button, whose views it gives through [binding]. */
interface KycButtonController {
    val binding: KycButtonBinding
}
