package socialauth

import com.quavenor.R

/** The text of the sign-up button: [textRes], the plain "sign up" text unless told otherwise. */
class RegistrationButtonText(val textRes: Int = R.string.registration_submit)
