package app.functional

import com.quavenor.instrument.pending.PendingDialogViewModel

/** The amount one press of the dialog's plus or minus button moves the price by: its [step]. */
val PendingDialogViewModel.value: Double get() = step

/** Moves the shown amount by [delta], as a plus or minus press does. */
fun PendingDialogViewModel.changeValue(delta: Double) = adjustAmount(delta)
