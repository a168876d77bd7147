/*
 * Aliases MaterialDialog as DialogSheet and adds short names for its title, message, button and
 * single-choice calls. Each extension forwards to the matching MaterialDialog method and returns
 * the same dialog, so calls chain. Several names lead to one call: title and setTitle, message and
 * setMessage, and positive, button, setButton and setPositiveButton all configure the positive
 * button.
 */
package app.dialog

import androidx.annotation.StringRes
import com.afollestad.materialdialogs.DialogCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.SingleChoiceListener
import com.afollestad.materialdialogs.list.listItemsSingleChoice

/** The dialog that [DialogBuilder] makes. */
typealias DialogSheet = MaterialDialog

// The verbs below are the other names callers give MaterialDialog's title, message and buttons.

fun DialogSheet.title(text: String): DialogSheet = title(text = text)

fun DialogSheet.message(message: CharSequence): DialogSheet = message(text = message)

fun DialogSheet.setTitle(text: String): DialogSheet = title(text = text)

fun DialogSheet.setMessage(text: CharSequence): DialogSheet = message(text = text)

fun DialogSheet.positive(text: CharSequence, click: DialogCallback? = null): DialogSheet =
    positiveButton(text = text, click = click)

/**
 * Takes a string resource id instead of text; the StringRes annotation lets lint flag an int that
 * is not a string resource.
 */
fun DialogSheet.positive(@StringRes res: Int, click: DialogCallback? = null): DialogSheet =
    positiveButton(res = res, click = click)

fun DialogSheet.negative(text: CharSequence, click: DialogCallback? = null): DialogSheet =
    negativeButton(text = text, click = click)

fun DialogSheet.negative(@StringRes res: Int, click: DialogCallback? = null): DialogSheet =
    negativeButton(res = res, click = click)

/**
 * Like setButton below, this configures the positive button, not a separate one, so it cannot be
 * combined with positive to get a second button.
 */
fun DialogSheet.button(text: CharSequence, click: DialogCallback? = null): DialogSheet =
    positiveButton(text = text, click = click)

fun DialogSheet.button(@StringRes res: Int, click: DialogCallback? = null): DialogSheet =
    positiveButton(res = res, click = click)

fun DialogSheet.setButton(text: CharSequence, click: DialogCallback? = null): DialogSheet =
    positiveButton(text = text, click = click)

/**
 * Text is nullable here, unlike positive, and is passed on as is together with the callback.
 */
fun DialogSheet.setPositiveButton(text: CharSequence? = null, click: DialogCallback? = null): DialogSheet =
    positiveButton(text = text, click = click)

fun DialogSheet.setNegativeButton(text: CharSequence? = null, click: DialogCallback? = null): DialogSheet =
    negativeButton(text = text, click = click)

/**
 * The only name in this set that reaches the neutral button.
 */
fun DialogSheet.setNeutralButton(text: CharSequence? = null, click: DialogCallback? = null): DialogSheet =
    neutralButton(text = text, click = click)

/**
 * A single-choice list preselecting [defaultSelectedIndex]; [onSelect] runs as soon as an item is
 * picked, without waiting for a positive button.
 */
fun DialogSheet.singleChoice(
    items: List<CharSequence>,
    defaultSelectedIndex: Int,
    onSelect: SingleChoiceListener
): DialogSheet = listItemsSingleChoice(
    items = items,
    initialSelection = defaultSelectedIndex,
    waitForPositiveButton = false,
    selection = onSelect
)
