package compat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import base.ViewModelOwner;

/** Base of the app's activities; gives its view models their creation extras. */
public abstract class BaseActivity extends AppCompatActivity implements ViewModelOwner {
    @Override
    public CreationExtras getNetworkClient() {
        return getDefaultViewModelCreationExtras();
    }
}
