/*
 * turns an http error body into a list-of-errors model. The body text is read once and parsed with
 * Gson. Any failure hands that same text to ErrorParser, whose message fills a single error entry.
 */
package com.ixlevio.common.model

import androidx.annotation.Keep
import app.image.AppResourceIds
import app.network.ErrorParser
import app.ui.extensions.getAppString
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import com.google.gson.annotations.SerializedName

//use this model when the api response carries a list of errors
@Keep
data class BaseErrorListResponseModel(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("data")
    var data: ErrorDataResponse? = null,
) {
    companion object {
        /**
         * parses errorBody with Gson and falls back to ErrorParser for the errorMessage when parsing fails
         */
        fun parseErrorBodyToBaseErrorListResponseModel(errorBody: ResponseBody?): BaseErrorListResponseModel {
            // no body to read, so fall back to the app's generic error string.
            if (errorBody == null) {
                return BaseErrorListResponseModel(
                    false,
                    ErrorDataResponse(listOf(ErrorData(message = getAppString(AppResourceIds.genericErrorMessage))), null)
                )
            }
            val gson = Gson()
            // kept outside the try so the catch can reuse text that was already read.
            var bodyString: String? = null
            return try {
                bodyString = errorBody.string()
                // JSONObject throws on anything that is not a json object, which sends control to
                // the fallback.
                gson.fromJson(JSONObject(bodyString).toString(), BaseErrorListResponseModel::class.java)
            } catch (e: Exception) {
                val errorMessage = ErrorParser.extractErrorMessage(
                    bodyString?.let { ResponseBody.create(errorBody.contentType(), it) } ?: errorBody
                )
                BaseErrorListResponseModel(false, ErrorDataResponse(listOf(ErrorData(message = errorMessage)), null))
            }
        }
    }
}
