/*
 * Makes the keyboard's Done action press the continue button, so submitting from the field runs
 * the same click handler as tapping the button.
 */
package app.login.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import databinding.LoginBinding;

public final class EnterKeyListener implements TextView.OnEditorActionListener {
  public final LoginBinding binding;

  public EnterKeyListener(LoginBinding binding) {
    this.binding = binding;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    LoginBinding binding = this.binding;
    {
      Intrinsics.checkNotNullParameter(binding, "$this_with");
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        binding.continueButton.performClick();
      }
      // Returning false leaves the event unconsumed for every action, Done included, so the
      // editor's default handling still runs.
      return false;
    }
  }
}
