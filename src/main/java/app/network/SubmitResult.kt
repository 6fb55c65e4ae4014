package app.network

import logging.AppLog

/**
 * What a fire-and-forget request reports to its screen: Success with the body, Error with the
 * failure's text (and a string resource id as code), Empty when the server sent nothing, Completed
 * when a request without a body is done, Failure or ErrorRes for an error the screen
 * shows from its own message or string resource.
 */
sealed class SubmitResult<out T> {
    class Success<out T>(val data: T? = null) : SubmitResult<T>()

    data class Error(var message: String? = null, val code: Int? = null) : SubmitResult<Nothing>() {
        /** Marks the error as shown, so that a screen coming back to the result doesn't show it again. */
        fun clearError() {
            message = null
        }
    }

    class Empty : SubmitResult<Nothing>()

    class Completed : SubmitResult<Nothing>()

    class Failure<out T>(val message: String? = null, val code: Int? = null) : SubmitResult<T>() {
        /** Ends a failed request: it is logged. */
        fun finish() = AppLog.error("request failed: code %s, %s", code, message)
    }

    class ErrorRes<out T>(val messageRes: Int? = null) : SubmitResult<T>() {
        val resId: Int? get() = messageRes
        val errorRes: Int? get() = messageRes
    }
}
