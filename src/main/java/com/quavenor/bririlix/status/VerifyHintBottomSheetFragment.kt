package com.quavenor.bririlix.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cardverification.VerifyHintClickListener
import app.cardverification.VerifyHintMakePhotoListener
import com.quavenor.R
import com.quavenor.bottomsheet.BaseBottomSheetFragment

/**
 * The sheet with hints on photographing a card for verification. Its close button only closes it;
 * its make-photo button posts the "RESULT_MAKE_PHOTO" fragment result, then closes it.
 */
class VerifyHintBottomSheetFragment : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = requireArguments()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.title; setText(args.getInt(ARG_TITLE)) })
            // The sample picture of the side, a drawable named by the request; none when the build lacks it.
            val image = resources.getIdentifier(args.getString(ARG_IMAGE), "drawable", context.packageName)
            if (image != 0) addView(ImageView(context).apply { id = R.id.image; setImageResource(image) })
            addView(Button(context).apply { id = R.id.actionButton; setOnClickListener(VerifyHintMakePhotoListener(this@VerifyHintBottomSheetFragment)) })
            addView(Button(context).apply { id = R.id.closeButton; setOnClickListener(VerifyHintClickListener(this@VerifyHintBottomSheetFragment)) })
        }
    }

    companion object Companion {
        /** The companion, as Java callers read it. */
        @JvmField
        val companion: Companion = this

        /** The fragment result key of the make-photo button. */
        const val RESULT_MAKE_PHOTO = "RESULT_MAKE_PHOTO"

        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_IMAGE = "ARG_IMAGE"

        /** The sheet for a side: its title ([titleRes]) and the name of its sample picture ([imageRes]). */
        fun newInstance(titleRes: Int, imageRes: String) = VerifyHintBottomSheetFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TITLE, titleRes); putString(ARG_IMAGE, imageRes) }
        }
    }
}
