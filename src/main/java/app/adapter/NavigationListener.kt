/*
 * Receives the Navigation entry that was tapped in NavigationAdapter.
 */
package app.adapter

interface NavigationListener{
    fun onNavigationSelected(nav : Navigation)
}
