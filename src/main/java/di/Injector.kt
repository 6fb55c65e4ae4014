package di

/** The app's component holder, under the name the vehicle location screen imports it by. */
typealias Injector = app.injection2.AppComponentHolder
