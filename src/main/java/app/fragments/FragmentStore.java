/*
 * Keeps one shared store whose insertion-ordered map looks up active fragments by a string key.
 * The set field starts as the immutable empty set.
 */
package app.fragments;

import fragment.BaseFragment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentStore {

  public final Set activeFragments;
  public final LinkedHashMap mActive;
  public static final FragmentStore instance = new FragmentStore();

  public FragmentStore() {
    Set emptySet = Collections.emptySet();
    activeFragments = emptySet;
    mActive = new LinkedHashMap<>();
  }

  /** The active fragment with the given id, or null. */
  public BaseFragment findFragmentByWho(String who) {
    // Returns null when no entry has that key. The cast throws if a stored value is not a
    // BaseFragment.
    return (BaseFragment) mActive.get(who);
  }
}
