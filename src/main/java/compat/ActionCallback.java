package compat;

import android.content.ClipDescription;
import android.net.Uri;

/** A committed content's URIs, description and read permission. */
public interface ActionCallback {
    Uri getContentUri2();

    ClipDescription getDescription2();

    Uri getLinkUri2();

    Object getContent();

    void requestPermission2();
}
