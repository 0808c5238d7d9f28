package com.quavenor.ixvelin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.core.rx.asLiveData
import com.quavenor.popups_api.IxveLinBenefitsPopup
import com.quavenor.core.ui.navigation.NavigatorEntry
import app.image.transform.RoundedRectTransformation
import com.squareup.picasso.Transformation
import ui.actions.BenefitsClickListener

/** The dialog about what the professional account offers ([IxveLinDialogType.PRO_BENEFITS]). */
class IxveLinBenefitsDialog : DialogFragment() {

    lateinit var binding: IxveLinBenefitsBinding
        private set

    /** The top row of the dialog, with the user's avatar. */
    val topRow: IxveLinBenefitsTopRowBinding
        get() = binding.topRow

    /** Rounds the user's avatar picture into a circle of the avatar's size. */
    val avatarTransformation: Transformation = RoundedRectTransformation(AVATAR_RADIUS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IxveLinBenefitsBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener(BenefitsClickListener(this))
        return binding.root
    }

    /** The dialog goes when its popup ([IxveLinBenefitsPopup]) is completed. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PopupRepositoryImpl.instance.observePopup(IxveLinBenefitsPopup).asLiveData()
            .observe(viewLifecycleOwner) { parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
    }

    companion object {
        const val TAG = "IxveLinBenefitsDialog"

        /** The corner radius of the avatar, in pixels: half the largest thumbnail, so the picture is round. */
        private const val AVATAR_RADIUS = 256

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(IxveLinBenefitsDialog::class.java, null, TAG)
    }
}
