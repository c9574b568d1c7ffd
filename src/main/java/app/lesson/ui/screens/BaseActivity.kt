package app.lesson.ui.screens

typealias BaseActivity = app.lesson.ui.BaseActivity
