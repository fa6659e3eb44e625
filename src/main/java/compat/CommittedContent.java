package compat;

import android.content.ClipDescription;
import android.net.Uri;

/** A committed content's URIs, description and read permission. */
public interface CommittedContent {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getContent();

    /**
     * Asks for read access to the content before it is read.
     */
    void requestPermission();
}
