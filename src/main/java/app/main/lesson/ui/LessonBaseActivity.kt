package app.main.lesson.ui

typealias LessonBaseActivity = app.lesson.ui.BaseActivity
