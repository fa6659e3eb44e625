package fragment;

import androidx.fragment.app.Fragment;

/** The base of the app's fragments: AndroidX's Fragment. */
public class BaseFragment extends Fragment {
}
