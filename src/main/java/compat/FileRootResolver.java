/*
 * Maps a content URI onto a file below a configured root: the first path segment names the root.
 * Paths that resolve outside that root are rejected.
 */
package compat;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileRootResolver
{
  public final HashMap roots = new HashMap();
  public final String authority;
  
  public FileRootResolver(String authority)
  {
    this.authority = authority;
  }
  
  public final File getFileForUri(Uri uri)
  {
    String encodedPath = uri.getEncodedPath();
    // For the encoded path "/docs/a%20b.txt", the root name is "docs" and the path is "a b.txt". A
    // path with no second slash makes indexOf return -1, and substring then throws.
    int separatorIndex = encodedPath.indexOf('/', 1);
    String rootName = Uri.decode(encodedPath.substring(1, separatorIndex));
    String path = Uri.decode(encodedPath.substring(separatorIndex + 1));
    File root = (File)this.roots.get(rootName);
    if (root != null)
    {
      File file = new File(root, path);
      try
      {
        // Canonicalising first resolves segments such as ".." before the prefix check below.
        file = file.getCanonicalFile();
      }
      catch (IOException exception)
      {
        throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
      }
      String rootPath = root.getPath();
      String filePath = file.getPath();
      // the resolved file must be the root itself or lie below it
      if (filePath.equals(rootPath) || filePath.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + '/')) {
        return file;
      }
      throw new SecurityException("Resolved path jumped beyond configured root");
    }
    throw new IllegalArgumentException("Unable to find configured root for " + uri);
  }
}
