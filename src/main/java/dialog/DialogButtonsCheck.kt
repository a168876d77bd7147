package dialog

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import w2.f_2

/**
 * A null layout counts as having no content. Otherwise the layout needs a visible button or a
 * checkbox prompt.
 */
fun hasVisibleContent(buttons: DialogActionButtonLayout?) =
    buttons != null && (buttons.visibleButtons.isNotEmpty() || f_2.e(buttons.checkBoxPrompt))
