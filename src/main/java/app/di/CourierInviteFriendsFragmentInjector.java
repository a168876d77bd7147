/*
 * Writes the InviteFriendsViewModelFactory into CourierInviteFriendsFragment's public
 * viewModelFactory field; the assignment replaces any factory set before.
 */
package app.di;

import app.courier.invite.InviteFriendsViewModelFactory;
import com.app.peshkariki.Fragment.courierInviteFriends.CourierInviteFriendsFragment;

public final class CourierInviteFriendsFragmentInjector {
  public static void injectViewModelFactory(CourierInviteFriendsFragment instance, InviteFriendsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
