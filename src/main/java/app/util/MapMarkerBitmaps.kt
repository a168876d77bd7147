/*
 * Produces map marker bitmaps by loading a drawable as a bitmap and painting text onto it; price
 * markers also get a second icon. Positions are fractions of the loaded bitmap's size computed
 * with integer division, so the layout scales with the drawable. A null from the loader ends in
 * NullPointerException through !!.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import app.ui.extensions.drawableToBitmap
import com.app.peshkariki.R

object MapMarkerBitmaps {

    fun createPointMarker(icon: String?, context: Context): Bitmap {
        val mapmarker = R.drawable.ic_map_point
        val mapmar1 = loadBitmap(context, mapmarker)!!

        val canvas = Canvas(mapmar1)
        val paint = Paint()
        if (icon != null) {
            paint.color = Color.BLACK
            paint.isAntiAlias = true
            paint.textSize = 20f
            paint.textAlign = Paint.Align.CENTER
            // Align CENTER centres the text on x, and y is the baseline, so the text sits just
            // above the bitmap's middle.
            canvas.drawText(
                icon, (canvas.width / 2).toFloat(),
                ((canvas.height / 2).toFloat()),
                paint
            )
        }
        return mapmar1
    }

    fun createPriceMarker(price: String, address: String, context: Context): Bitmap {
        val mapm = R.drawable.ic_marker_order
        val mapmar = loadBitmap(context, mapm)!!

        val canvas = Canvas(mapmar)
        val paint = Paint()

        paint.color = Color.BLACK

        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint.textSize = 40f
        paint.textAlign = Paint.Align.CENTER

        val font = Spannable.Factory.getInstance().newSpannable(price)
        font.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The baseline lands at height/4 + height/9, which for a 180-pixel-tall marker is 45 + 20
        // = 65.
        canvas.drawText(
            font.toString(),
            (canvas.width / 2).toFloat(),
            (canvas.height / 4 + canvas.height / 9).toFloat(),
            paint
        )

        val smallIcon = R.drawable.ic_point_map_small
        val mapmarSmall = loadBitmap(context, smallIcon)!!

        // The small icon's top-left corner goes at width/11 across and height/3 + height/9 down.
        // The same paint is passed here, still holding the price text settings.
        canvas.drawBitmap(
            mapmarSmall,
            (canvas.width / 11).toFloat(),
            (canvas.height / 3 + canvas.height / 9).toFloat(),
            paint
        )
        paint.color = Color.BLACK
        paint.isAntiAlias = true
        paint.textSize = 30f
        paint.textAlign = Paint.Align.CENTER

        // The paint keeps FILL_AND_STROKE from above. The address is centred on x = width/3 +
        // width/4, for example 73 + 55 = 128 for a 220-pixel-wide marker.
        canvas.drawText(
            address,
            (canvas.width / 3 + canvas.width / 4).toFloat(),
            (canvas.height / 2 + canvas.height / 5).toFloat(),
            paint
        )
        return mapmar
    }

    private fun loadBitmap(context: Context, @DrawableRes drawableRes: Int): Bitmap? {
        return context.drawableToBitmap(drawableRes)
    }

}
