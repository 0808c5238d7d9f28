package com.quavenor.menu.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.quavenor.security.ISecurityRouter
import com.quavenor.security.SecurityItemType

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
        setContentView(FrameLayout(this))
        val page = type
        // The page asked for opens as the security router gives it; a restored screen keeps its own.
        if (savedInstanceState == null && page != null) {
            val entry = ISecurityRouter.getInstance().getNavigatorEntry(page)
            val transaction = supportFragmentManager.beginTransaction()
            entry.onTransaction(transaction)
            transaction.add(android.R.id.content, entry.createFragment(this), entry.tag).commit()
        }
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
