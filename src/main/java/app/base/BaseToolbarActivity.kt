package app.base

/** The toolbar-holding base activity, under the name its Kotlin subclasses use. */
typealias BaseToolbarActivity = BaseActivity
