/*
 * Builds the error for a fragment placed in an unsuitable container. The message is either passed
 * in ready-made or composed from the fragment, the container and a code.
 */
package app.fragments;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import fragment.BaseFragment;

public final class InvalidContainerException extends FragmentException {

  public InvalidContainerException(BaseFragment fragment, ViewGroup container, int code) {
    super(fragment, describe(fragment, container, code));
  }

  public InvalidContainerException(BaseFragment fragment, String message) {
    super(fragment, message);
  }

  private static String describe(BaseFragment fragment, ViewGroup container, int code) {
    // Code 1 gives the not-a-FragmentContainerView text and requires a non-null container. Any
    // other code, for example 0, gives the tag text, where a null container prints as null.
    if (code == 1) {
      Intrinsics.checkNotNullParameter(container, "container");
      return "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView";
    }
    return "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container;
  }
}
