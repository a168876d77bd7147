/*
 * Blog page view model that starts from a fresh, empty BlogPageState.
 */
package app.blog

import app.ui.BaseViewModel

class BlogPageViewModel : BaseViewModel<BlogPageState>(BlogPageState())
