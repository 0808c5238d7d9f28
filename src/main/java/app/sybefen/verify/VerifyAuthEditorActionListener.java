/*
 * Submits the verification fragment when the keyboard's Done action fires in a text field, and
 * leaves every other editor action unhandled.
 */
package app.sybefen.verify;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quavenor.welcome.sybefen.VerifyAuthFragment;

public final class VerifyAuthEditorActionListener implements TextView.OnEditorActionListener {
  public final VerifyAuthFragment fragment;
  
  public VerifyAuthEditorActionListener(VerifyAuthFragment paramVerifyAuthFragment) {
    this.fragment = paramVerifyAuthFragment;
  }
  
  @Override
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
    VerifyAuthFragment.Companion companion = VerifyAuthFragment.Companion;
    boolean bool = false;
    // Only Done submits; returning true marks it handled, while other actions return false so the
    // text view's default handling still runs.
    if (paramInt == EditorInfo.IME_ACTION_DONE) {
      this.fragment.submit();
      bool = true;
    } 
    return bool;
  }
}
