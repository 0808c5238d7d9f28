package legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quavenor.core.ui.fragment.IQFragment

/** The popup that tells the user of an update of the legal documents; accepting it closes it. */
class LegalUpdateFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap accepts the update and closes the popup (first-commit app.binding.FragmentClickListener kind 1). The
        // first commit holds no layout for this screen, so its view is the control.
        view.setOnClickListener(app.binding.FragmentClickListener(this, 1))
    }

    /** Closes the popup. */
    fun closeScreen() {
        close()
    }
}
