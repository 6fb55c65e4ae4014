package injection

/** The app's component holder, under the name some screens import it by. */
typealias InjectionProvider = app.injection2.AppComponentHolder
