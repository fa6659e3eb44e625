/*
 * Final subtype of the fragment exception that only passes the fragment and message up to it.
 */
package app.fragments;

import fragment.BaseFragment;

public final class FragmentStateException extends FragmentException {
  public FragmentStateException(BaseFragment fragment, String message) {
    super(fragment, message);
  }
}
