/*
 * Returns true only when the button layout is non-null and shows a button or a visible checkbox
 * prompt.
 */
package dialog

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.afollestad.materialdialogs.utils.isVisible

fun hasVisibleContent(buttons: DialogActionButtonLayout?) =
    buttons != null && (buttons.visibleButtons.isNotEmpty() || buttons.checkBoxPrompt.isVisible())
