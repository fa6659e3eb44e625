package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import fragments.ViewLifecycleOwner;

/** Base of the app's fragments: view creation without the saved state, and the view's lifecycle owner. */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public ViewLifecycleOwner getViewLifecycleOwner() {
        return new ViewLifecycleOwner(super.getViewLifecycleOwner());
    }
}
