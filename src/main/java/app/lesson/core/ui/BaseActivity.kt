/*
 * Lets this package use app.lesson.ui's BaseActivity under the same name.
 */
package app.lesson.core.ui

typealias BaseActivity = app.lesson.ui.BaseActivity
