// Stand-in for Play Core's AppUpdateInfo (see AppUpdateManagerFactory). Members the app calls only.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /** An update type is allowed only when an update is available. */
    public boolean isUpdateTypeAllowed(int updateType) {
        // updateType is ignored here, unlike Play Core, which checks each type separately.
        return availability == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE;
    }
}
