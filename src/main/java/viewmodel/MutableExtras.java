/*
 * Copies the entries of the given extras into this object's map and lets keys be set afterwards.
 * The int constructor always starts from the empty extras, whatever its argument.
 */
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends MapExtras
{
  public MutableExtras(int i)
  {
    this(EmptyExtras.instance);
  }
  
  public MutableExtras(MapExtras initialExtras)
  {
    Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
    this.values.putAll(initialExtras.values);
  }
  
  public final void set(CreationExtras.Key key, Object value)
  {
    this.values.put(key, value);
  }
}
