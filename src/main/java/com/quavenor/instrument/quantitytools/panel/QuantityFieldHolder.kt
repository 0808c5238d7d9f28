package com.quavenor.instrument.quantitytools.panel

import android.widget.EditText

/** The quantity field of the quantity tools panel: the text box ([value]) the quantity is typed in. */
class QuantityFieldHolder(val value: EditText)
