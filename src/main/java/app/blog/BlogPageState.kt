/*
 * Empty state type for the blog page, marked with ArgsMarker.
 */
package app.blog

import app.ui.ArgsMarker

class BlogPageState : ArgsMarker
