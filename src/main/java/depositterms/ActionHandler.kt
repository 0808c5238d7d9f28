package depositterms

import android.content.Context
import app.links.LinkClickHandler
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/** The taps on the terms links of the deposit screen [fragment]: each link's page opens outside the app. */
class ActionHandler(context: Context, val fragment: DepositPerformDarkFragment) : LinkClickHandler(context)
