package logging

import android.util.Log

/** Reports an exception that a call caught and handled, so it is not lost. */
object ExceptionLogger {
    fun log(throwable: Throwable?) {
        Log.e("ExceptionLogger", throwable?.message, throwable)
    }
}
