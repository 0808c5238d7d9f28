package com.quavenor.menu.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.security.ISecurityRouter
import com.quavenor.security.SecurityItemType
import com.quavenor.security.SecurityViewModel

/**
 * The security settings screen, opened on the page of [type] when one is given. [isShown] tells
 * whether one of these screens is on screen now, so callers don't open a second one.
 */
class SecurityActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        @Volatile
        private var started = 0

        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, type: SecurityItemType? = null) {
            context.startActivity(
                Intent(context, SecurityActivity::class.java).putExtra(EXTRA_TYPE, type)
            )
        }

        @JvmStatic
        fun isShown(): Boolean = started > 0
    }

    /** The page asked for; null for the screen's first page. */
    val type: SecurityItemType?
        get() = intent.getSerializableExtra(EXTRA_TYPE) as SecurityItemType?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        setContentView(root)
        val page = type
        // The page asked for opens as the security router gives it; a restored screen keeps its own.
        if (savedInstanceState == null && page != null) {
            open(page, false)
        }
        // With no page, the screen lists the settings of SecurityViewModel, each row opening its page.
        if (page == null) {
            val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            root.addView(list)
            ViewModelProvider(this).get(SecurityViewModel::class.java).items.observe(this) { items ->
                list.removeAllViews()
                for (item in items) {
                    list.addView(TextView(this).apply {
                        tag = item.name
                        setText(title(item))
                        setOnClickListener { open(item, true) }
                    })
                }
            }
        }
    }

    private fun open(page: SecurityItemType, back: Boolean) {
        val entry = ISecurityRouter.getInstance().getNavigatorEntry(page)
        val transaction = supportFragmentManager.beginTransaction()
        entry.onTransaction(transaction)
        transaction.add(android.R.id.content, entry.createFragment(this), entry.tag)
        if (back) transaction.addToBackStack(entry.tag)
        transaction.commit()
    }

    private fun title(item: SecurityItemType): Int = when (item) {
        SecurityItemType.TWO_FACTOR -> R.string.security_two_factor
        SecurityItemType.PASSCODE -> R.string.security_passcode
        SecurityItemType.ACTIVE_SESSIONS -> R.string.security_active_sessions
        SecurityItemType.CHANGE_PASS -> R.string.security_change_password
    }

    override fun onStart() {
        super.onStart()
        started++
    }

    override fun onStop() {
        started--
        super.onStop()
    }
}
