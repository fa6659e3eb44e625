/*
 * Backports three context helpers. The first checks permissions, answering the notification
 * permission from the notification setting on older releases. The second loads color state lists
 * through a shared cache keyed by resources and theme. It looks up under a lock, inflates outside
 * the lock, and stores the result under the lock again. The third supplies a main-thread executor.
 */
package compat;

import resourcecache.ColorStateListCacheEntry;
import resourcecache.ColorStateListCacheKey;
import resourcecache.ResourcesCache;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import executor.HandlerExecutor;

public abstract class ContextCompat
{
  public static final Object CACHE_LOCK = new Object();
  
  public static int checkSelfPermission(Context context, String permission)
  {
    if (permission != null)
    {
      // Below API 33 this permission is not granted at runtime, so the notifications-enabled
      // setting decides: 0 means granted and -1 denied, matching PackageManager's constants.
      if ((Build.VERSION.SDK_INT < 33) && (TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission))) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 0 : -1;
      }
      return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
    throw new NullPointerException("permission must be non-null");
  }
  
  public static ColorStateList getColorStateList(Context context, int id)
  {
    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();
    ColorStateListCacheKey key = new ColorStateListCacheKey(resources, theme);
    ColorStateList result = null;
    synchronized (ResourcesCache.cacheLock)
    {
      SparseArray cached = (SparseArray)ResourcesCache.colorStateListCache.get(key);
      if ((cached != null) && (cached.size() > 0))
      {
        ColorStateListCacheEntry entry = (ColorStateListCacheEntry)cached.get(id);
        if (entry != null) {
          // An entry is reused only if it was made under the current configuration and for the
          // same theme, with a stored hash of 0 matching a null theme. A stale entry is removed so
          // that it is rebuilt below.
          if ((entry.configuration.equals(resources.getConfiguration())) && (((theme == null) && (entry.themeHash == 0)) || ((theme != null) && (entry.themeHash == theme.hashCode()))))
          {
            result = entry.value;
          }
          else
          {
            cached.remove(id);
          }
        }
      }
    }
    if (result == null)
    {
      ThreadLocal typedValueHolder = ResourcesCache.typedValueHolder;
      // One TypedValue per thread is reused for the lookup instead of allocating one on every
      // call.
      TypedValue value = (TypedValue)typedValueHolder.get();
      if (value == null)
      {
        value = new TypedValue();
        typedValueHolder.set(value);
      }
      // Passing true resolves references, so the type tested below is that of the final value.
      resources.getValue(id, value, true);
      ColorStateList inflated = null;
      // plain color values (types 28..31) are left to the framework
      if ((value.type < 28) || (value.type > 31))
      {
        XmlResourceParser parser = resources.getXml(id);
        try
        {
          inflated = ColorStateList.createFromXml(resources, parser, theme);
        }
        catch (Exception exception)
        {
          // After a failure inflated stays null, and the framework lookup below supplies the
          // result.
          Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", exception);
        }
      }
      if (inflated == null)
      {
        result = resources.getColorStateList(id, theme);
      }
      else
      {
        synchronized (ResourcesCache.cacheLock)
        {
          WeakHashMap cache = ResourcesCache.colorStateListCache;
          SparseArray entries = (SparseArray)cache.get(key);
          if (entries == null)
          {
            entries = new SparseArray();
            cache.put(key, entries);
          }
          // The entry records the configuration and theme, so later lookups can tell whether it
          // still applies.
          entries.append(id, new ColorStateListCacheEntry(inflated, key.resources.getConfiguration(), theme));
          result = inflated;
        }
      }
    }
    return result;
  }
  
  public static Executor getMainExecutor(Context context)
  {
    // From API 28 the platform supplies the main executor; on earlier releases a handler on the
    // main looper is wrapped as an executor.
    if (Build.VERSION.SDK_INT >= 28)
    {
      return context.getMainExecutor();
    }
    Handler handler = new Handler(context.getMainLooper());
    return new HandlerExecutor(handler);
  }
}
