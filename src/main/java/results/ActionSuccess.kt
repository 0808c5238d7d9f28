package results

/** An action that went through. */
object ActionSuccess : ActionResult
