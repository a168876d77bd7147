/*
 * Writes the given AddEmailViewModelFactory into the public viewModelFactory field of an
 * AddEmailFragment; the fragment is not otherwise touched.
 */
package app.di;

import app.viewmodel.factory.AddEmailViewModelFactory;
import com.app.peshkariki.newPesh.newAuth.addemailfragment.AddEmailFragment;

public final class AddEmailFragmentInjector {
  public static void injectViewModelFactory(AddEmailFragment instance, AddEmailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
