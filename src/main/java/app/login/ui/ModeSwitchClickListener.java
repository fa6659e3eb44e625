/*
 * Switches the login screen's panel by action code. Code 0 clears the stored id and name and
 * returns to the quick panel. Codes 2 and 4 open the quick panel, and 3 opens the reset panel.
 * Code 1, and any code below 0 or above 4, opens the email/password panel.
 */
package app.login.ui;

import android.view.View;

import br.com.lorlavan.app.ui.login.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ModeSwitchClickListener implements View.OnClickListener {
  public final int action;
  public final LoginActivity activity;

  public ModeSwitchClickListener(LoginActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LoginMode loginMode = LoginMode.LOGIN;
    LoginMode rapidoMode = LoginMode.RAPIDO;
    int action = this.action;
    LoginActivity activity = this.activity;
    switch (action) {
      case 0:
        {
          Intrinsics.checkNotNullParameter(activity, "this$0");
          // With the id cleared, the PIN branches of the submit listener would send an empty id
          // until the check step saves a new one.
          activity.matricula = "";
          activity.userName = "";
          activity.showMode(rapidoMode);
          return;
        }
      case 1:
        {
          Intrinsics.checkNotNullParameter(activity, "this$0");
          activity.showMode(loginMode);
          return;
        }
      case 2:
        {
          Intrinsics.checkNotNullParameter(activity, "this$0");
          activity.showMode(rapidoMode);
          return;
        }
      case 3:
        {
          Intrinsics.checkNotNullParameter(activity, "this$0");
          activity.showMode(LoginMode.RESET);
          return;
        }
      case 4:
        {
          Intrinsics.checkNotNullParameter(activity, "this$0");
          activity.showMode(rapidoMode);
          return;
        }
      default:
        {
          Intrinsics.checkNotNullParameter(activity, "this$0");
          activity.showMode(loginMode);
          return;
        }
    }
  }
}
