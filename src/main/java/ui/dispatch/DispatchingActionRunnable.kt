/*
 * Runs one of several actions on the target, chosen by kind: it can focus a field and show the
 * keyboard, store a user id, notify a fragment, or run a query statement step. Any kind outside 0
 * to 3 refreshes tabs through the observer's outer instance.
 */
package ui.dispatch

import android.preference.PreferenceManager
import android.widget.EditText
import androidx.room.QueryInterceptorStatement
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.welcome.sybefen.VerifyAuthFragment
import tabs.TabsManager

/**
 * Several unrelated runnables in one class; [kind] selects which body runs on [target].
 */
class DispatchingActionRunnable(
	@JvmField val target: Any?,
	@JvmField val kind: Int
) : Runnable
{

	// Uses kind 4, which falls to the else branch and refreshes the tabs.
	constructor(observer: TabsManager.Observer, tab: TabHelper.Tab) : this(observer, 4)

	override fun run() {
		val target = this.target
		when (kind)
		{
			0 ->
			{
				val view = target as EditText
				view.requestFocus()
				view.requestFocus()
				KeyboardUtils.showKeyboard(view.context, view)
			}
			1 ->
			{
				val userId = target as String
				val lock = K.b_2.c
				// The id field and its stored preference are written while the write lock is held,
				// and finally releases the lock even if writing throws. apply saves the preference
				// asynchronously.
				lock.writeLock().lock()
				try {
					K.b_2.d = userId
					val editor = PreferenceManager.getDefaultSharedPreferences(J.o_2.a()).edit()
					editor.putString("com.facebook.appevents.AnalyticsUserIDStore.userID", K.b_2.d)
					editor.apply()
				} finally {
					lock.writeLock().unlock()
				}
			}
			2 -> (target as VerifyAuthFragment).onDelayElapsed()
			3 -> QueryInterceptorStatement.a(target as QueryInterceptorStatement)
			else ->
			{
				(target as TabsManager.Observer).`this$0`.refresh()
			}
		}
	}
}
