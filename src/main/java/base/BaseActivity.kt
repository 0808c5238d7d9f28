package base

import androidx.appcompat.app.AppCompatActivity

/** The app's activity base: an [AppCompatActivity], so its screens are fragments. */
open class BaseActivity : AppCompatActivity()
