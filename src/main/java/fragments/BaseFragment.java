package fragments;

import androidx.fragment.app.Fragment;

/** Base of the app's screens that are Fragments. */
public abstract class BaseFragment extends Fragment {
}
