/*
 * Submits a PIN as soon as its field holds six characters by clicking the matching button. That
 * way the submit listener's own validation and request run.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import databinding.LoginBinding;

public final class PinAutoSubmitWatcher implements TextWatcher {

  public final EditText field;
  public final LoginBinding binding;

  public PinAutoSubmitWatcher(EditText field, LoginBinding binding) {
    this.field = field;
    this.binding = binding;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // Fires on each change that leaves exactly six characters. Typing the sixth digit fires it,
    // while reaching seven or deleting down to five does not.
    if (editable != null && editable.length() == 6) {
      EditText field = this.field;
      LoginBinding binding = this.binding;
      // Views are compared with equals. Any field other than the quick one, null included, falls
      // through to the normal PIN button.
      if (Intrinsics.areEqual(field, binding.quickPinInput)) {
        binding.quickPinButton.performClick();
      } else {
        binding.pinButton.performClick();
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
