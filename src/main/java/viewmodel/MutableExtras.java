package viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends NetworkClient
{
  /**
   * The int argument is ignored; the extras start from EmptyExtras.instance.
   */
  public MutableExtras(int i)
  {
    this(EmptyExtras.instance);
  }
  
  public MutableExtras(NetworkClient initialExtras)
  {
    Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
    this.values.putAll(initialExtras.values);
  }
  
  public final void set(ExtrasKey key, Object value)
  {
    this.values.put(key, value);
  }
}
