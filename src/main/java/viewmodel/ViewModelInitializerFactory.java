/*
 * Creates view models by scanning its initializers for ones registered for the requested class and
 * invoking them with the creation extras.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializerFactory implements ViewModelProvider.Factory
{
  public final ViewModelInitializer[] initializers;
  
  public ViewModelInitializerFactory(ViewModelInitializer... initializers)
  {
    Intrinsics.checkNotNullParameter(initializers, "initializers");
    this.initializers = initializers;
  }
  
  @Override
  public final ViewModel create(Class modelClass, CreationExtras extras)
  {
    ViewModelInitializer[] initializers = this.initializers;
    ViewModel viewModel = null;
    // the last initializer registered for the class wins
    for (ViewModelInitializer initializer : initializers)
    {
      if (Intrinsics.areEqual(initializer.clazz, modelClass))
      {
        Object created = initializer.initializer.invoke(extras);
        // A non-ViewModel result clears any earlier match, so creation fails if the last matching
        // initializer returns one.
        if (created instanceof ViewModel) {
          viewModel = (ViewModel)created;
        } else {
          viewModel = null;
        }
      }
    }
    // If nothing matched, or the last match gave no ViewModel, creation ends in an
    // IllegalArgumentException naming the class.
    if (viewModel != null) {
      return viewModel;
    }
    StringBuilder message = new StringBuilder("No initializer set for given class ");
    message.append(modelClass.getName());
    throw new IllegalArgumentException(message.toString());
  }
}
