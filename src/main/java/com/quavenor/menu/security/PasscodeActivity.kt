package com.quavenor.menu.security

import androidx.appcompat.app.AppCompatActivity

/** The activity that hosts the passcode screen on its own. */
class PasscodeActivity : AppCompatActivity()
