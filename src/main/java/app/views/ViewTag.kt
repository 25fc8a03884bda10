package app.views

/**
 * A value a view carries under its own tag key (see [setViewTag]).
 */
class ViewTag
