package com.app.peshkariki.core

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that can be inflated on Android 5.0-5.1, whose WebView crashes when built with an
 * AppCompat context: there it is given a plain configuration context instead.
 */
class LollipopFixedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(fixedContext(context), attrs, defStyleAttr)

/**
 * Only API 21 and 22 (LOLLIPOP, LOLLIPOP_MR1) get a substitute context; on every other version the
 * given context passes through unchanged.
 */
private fun fixedContext(context: Context): Context =
    if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {
        /**
         * An empty Configuration overrides nothing; it only yields a new context in place of the
         * AppCompat one that inflated the view.
         */
        context.createConfigurationContext(Configuration())
    } else {
        context
    }
