package com.quavenor.kyc.document.upload.poi

import androidx.lifecycle.LiveData
import com.quavenor.R
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.kyc.navigator.KycNavigatorFragment

/**
 * The dialog that asks the user to upload the proof of identity again. Its button opens the upload
 * through [navigation] from [kycNavigatorFragment] and closes the dialog; a cancel only closes it.
 */
class PoiUploadDialogConfig(
    private val navigation: PoiUploadNavigation,
    private val kycNavigatorFragment: KycNavigatorFragment
) : SimpleDialog.Config {
    private var dialog: SimpleDialog? = null

    override fun onCreated(fragment: SimpleDialog) {
        dialog = fragment
    }

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = null

    override fun getSubtitle(): CharSequence? = null

    override fun getText(): CharSequence = dialog?.getString(R.string.update_your_document_to_continue) ?: ""

    override fun getPositiveButton(): SimpleDialog.Button = UploadButton(dialog?.getString(R.string.kyc_poa_dialog_ok) ?: "")

    override fun getNegativeButton(): SimpleDialog.Button? = null

    override fun getDialogTheme(): SimpleDialog.Theme = SimpleDialog.THEME_DARK

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() = Unit

    private inner class UploadButton(override val label: CharSequence) : SimpleDialog.Button {
        override val contentDescription: CharSequence? get() = null

        override fun onClick(dialog: SimpleDialog) {
            dialog.close()
            navigation.openPoiUpload(kycNavigatorFragment)
        }
    }
}
