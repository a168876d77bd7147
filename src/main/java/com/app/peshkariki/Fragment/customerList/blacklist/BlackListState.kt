/*
 * States the blacklist screen renders: loading, load error, loaded entries, or a deletion awaiting
 * confirmation for one entry.
 */
package com.app.peshkariki.Fragment.customerList.blacklist

import app.ui.ArgsMarker

sealed class BlackListState : ArgsMarker {
    object LoadingState : BlackListState()
    object ErrorState : BlackListState()
    data class Success(val blackList: List<BlackListEntry>) : BlackListState()
    data class DeletionConfirmationDialog(val user: BlackListEntry): BlackListState()
}
