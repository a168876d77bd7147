// Stand-in for the runtime-permission helper library (Nammu-like) the screens hand their
// permission results to. Only the member the app calls is here: the screens forward
// onRequestPermissionsResult to it, but none asks it for a permission, so no callback waits on a
// result and there is nobody to tell.
package permissions

object PermissionHelper {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }
}
