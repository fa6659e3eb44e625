/*
 * Returns the app's external media directories directly from the context.
 */
package compat;

import android.content.Context;

import java.io.File;

public abstract class ExternalMediaDirs
{
  public static File[] getDirs(Context context)
  {
    return context.getExternalMediaDirs();
  }
}
