package googlepay

import com.google.android.gms.wallet.PaymentsClient

/** The app's Google Pay client, made on first use and shared by the deposit screens. */
object GooglePayClientHolder {
    val client: PaymentsClient by lazy { PaymentsClient() }
}
