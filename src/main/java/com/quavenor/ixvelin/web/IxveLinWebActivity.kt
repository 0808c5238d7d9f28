package com.quavenor.ixvelin.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.quavenor.R
import com.quavenor.ixvelin.IxveLinWebType

/**
 * The screen of the professional status programme's web pages: it shows [IxveLinWebFragment],
 * for the page of the [IxveLinWebType] it was started with ([EXTRA_TYPE]).
 */
class IxveLinWebActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TYPE = "EXTRA_TYPE"

        /** Opens the page of [type] over [context]. */
        @JvmStatic
        fun show(context: Context, type: IxveLinWebType) {
            context.startActivity(
                Intent(context, IxveLinWebActivity::class.java)
                    .putExtra(EXTRA_TYPE, type)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = IxveLinWebFragment().apply {
                arguments = Bundle().apply { putSerializable(EXTRA_TYPE, intent.getSerializableExtra(EXTRA_TYPE)) }
            }
            supportFragmentManager.beginTransaction()
                .replace(container.id, fragment, IxveLinWebFragment.TAG)
                .commitAllowingStateLoss()
        }
    }
}
