package app.ui.focus

/*
 * Marker interface for all the view
 */
interface BaseView
