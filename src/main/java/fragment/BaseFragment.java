/*
 * Final overrides of the two framework view callbacks drop the saved-state Bundle and forward to
 * shorter versions. Subclasses must supply the two-argument onCreateView, while the one-argument
 * onViewCreated is optional and does nothing by default.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** The app's screens' base: a Fragment whose view callbacks take no saved state. */
public abstract class BaseFragment extends Fragment {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public void onViewCreated(View view) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /**
     * Being final, this can't be overridden to reach savedInstanceState, which is discarded here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }
}
