package app.blog

import app.base.ArgsMarker

/**
 * Carries no fields, so this screen keeps no state of its own.
 */
class BlogPageState : ArgsMarker
