package results

/** The result of the user's click that asks for the phone code to be sent again. */
class ClickAction
