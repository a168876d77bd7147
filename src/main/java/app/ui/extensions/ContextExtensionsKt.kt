/*
 * Context helpers for permission checks, resource loading, drawable-to-bitmap rendering, keyboard
 * control, intent resolution and connectivity checks. Each function reads system services or
 * resources from the receiver Context and keeps no state of its own.
 */
package app.ui.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Returns true only when every permission is granted, stopping at the first denied one; an empty
 * list yields true.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

fun Context.getDrawable(resourceId: Int): Drawable? {
    return AppCompatResources.getDrawable(this, resourceId)
}

/**
 * Wraps a single resolved color, so the list gives the same color in every state.
 */
fun Context.getColorStateList(colorResourceId: Int): ColorStateList {
    return ColorStateList.valueOf(ContextCompat.getColor(this, colorResourceId))
}

fun Context.drawableToBitmap(drawableId: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(this, drawableId) ?: return null
    // Sizes the bitmap to the drawable's intrinsic size, then stretches the drawable's bounds over
    // the whole canvas before drawing.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    return bitmap?.let {
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    }
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.toggleKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Context.isIntentResolvable(intent: Intent): Boolean {
    val packageManger = packageManager
    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an implicit
    // startActivity can reach.
    val activities = packageManger.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    val isResolvable = activities.isNotEmpty()
    return isResolvable
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val networkCapabilities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
    }
    else null
    // Any one of Wi-Fi transport, cellular transport or the internet capability counts as
    // available.
    var result = networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    // Fall back to the older NetworkInfo API when capabilities give no answer
    if (!result) {
        @Suppress("DEPRECATION") val networkInfo = connectivityManager?.activeNetworkInfo
        if (networkInfo != null) {
            // Only Wi-Fi or mobile connections that report connected count; other types such as
            // Ethernet give false here.
            result = ((networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE) && networkInfo.isConnected)
        }
    }
    return result
}
