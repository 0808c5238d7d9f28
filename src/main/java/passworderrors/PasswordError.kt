package passworderrors

import results.ActionResult

/** A failed change of the password, as its screen shows it: the [result] the change ended with. */
class PasswordError(val result: ActionResult)
