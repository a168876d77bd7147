/*
 * Keeps one integer in the private "duty_open" preferences file and returns 0 until a value has
 * been saved.
 */
package app.duty4

import android.content.Context

object DutyPreferences {
	
	private const val DUTY_OPEN = "duty_open"
	private const val KEY_DUTY = "key_duty"
	
	fun getDuty(context: Context): Int {
		val sharedPref = context.getSharedPreferences(
			DUTY_OPEN, Context.MODE_PRIVATE
		)
		return sharedPref.getInt(KEY_DUTY, 0)
	}
	
	fun setDuty(context: Context, value: Int) {
		val sharedPref = context.getSharedPreferences(
			DUTY_OPEN, Context.MODE_PRIVATE
		)
		with(sharedPref.edit()) {
			putInt(KEY_DUTY, value)
			// apply updates the in-memory value at once and writes to disk in the background.
			apply()
		}
	}
}
