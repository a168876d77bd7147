/*
 * Closed set of support-screen destinations, each a singleton usable as an ArgsMarker.
 */
package app.support

import app.ui.ArgsMarker

sealed class SupportDestination : ArgsMarker {
    object ThemesDestination : SupportDestination()
    object OpenQuestionsDestination : SupportDestination()
    object CloseQuestionsDestination : SupportDestination()
    object SupportServiceDestination : SupportDestination()
}
