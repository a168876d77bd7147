/*
 * Holds the selected support tab in a ViewModel, starting at THEMES.
 */
package app.support

import androidx.lifecycle.ViewModel

class SupportViewModel: ViewModel() {

    var selectedTab = SupportTab.THEMES
}
