/*
 * Pairs a class with the default initializer function, which the factory invokes with the creation
 * extras when that class is requested.
 */
package viewmodel;

import defaults.DefaultInitializer;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer
{
  public final Class clazz;
  public final Function1 initializer;
  
  public ViewModelInitializer(Class clazz)
  {
    DefaultInitializer initializer = DefaultInitializer.instance;
    this.clazz = clazz;
    this.initializer = initializer;
  }
}
