/*
 * Assigns ProfileViewModelFactory, not a ticket factory, to CameraFragmentMessageTicket's
 * viewModelFactory field, matching what CameraFragment receives.
 */
package app.di;

import app.profile.viewmodel.ProfileViewModelFactory;
import com.app.peshkariki.Fragment.CameraFragmentMessageTicket;

public final class CameraFragmentMessageTicketInjector {
  public static void injectViewModelFactory(CameraFragmentMessageTicket instance, ProfileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
