package app.blog

import app.base.BaseViewModel

/**
 * Starts from a fresh empty BlogPageState.
 */
class BlogPageViewModel : BaseViewModel<BlogPageState>(BlogPageState())
