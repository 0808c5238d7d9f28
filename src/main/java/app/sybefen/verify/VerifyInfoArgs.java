/*
 * Reads the VerifyInfo parcelable stored under ARG_VERIFY_INFO, yielding null when that key is
 * absent.
 */
package app.sybefen.verify;

import android.os.Bundle;

import com.quavenor.core.manager.model.VerifyInfo;

public final class VerifyInfoArgs {
  public static Object getVerifyInfo(Bundle paramBundle) {
    return paramBundle.getParcelable("ARG_VERIFY_INFO", VerifyInfo.class);
  }
}
