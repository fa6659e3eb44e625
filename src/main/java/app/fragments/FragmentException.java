/*
 * Base unchecked exception that keeps the fragment it concerns in a public final field, so a
 * handler can read it.
 */
package app.fragments;

import fragment.BaseFragment;

public abstract class FragmentException extends RuntimeException {
  public final BaseFragment fragment;

  public FragmentException(BaseFragment fragment, String message) {
    super(message);
    this.fragment = fragment;
  }
}
