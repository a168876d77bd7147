package com.app.peshkariki.Fragment.ordercreation.location

/**
 * The address picker of the signed-in order form: the same screen as the guest's
 * (LocationChangeWithoutRegistrationFragment), reached from the main graph; the component fills
 * its view model factory.
 */
class LocationChangeFragment : LocationChangeWithoutRegistrationFragment()
