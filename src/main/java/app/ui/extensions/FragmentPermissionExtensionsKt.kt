/*
 * Fragment versions of the permission checks that delegate to the host activity; requireActivity
 * throws when the fragment is detached.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment

fun Fragment.hasPermission(permission: String): Boolean {
    return requireActivity().hasPermission(permission)
}

fun Fragment.hasPermissions(vararg permissions: String): Boolean {
    return requireActivity().hasPermissions(*permissions)
}
