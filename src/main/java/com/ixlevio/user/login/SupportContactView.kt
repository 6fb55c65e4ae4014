package com.ixlevio.user.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.storage.PrefsStore
import com.google.gson.Gson
import com.ixlevio.R

/**
 * The support phone number and e-mail shown on the sign-in screens: the ones that
 * SupportContactViewModel stores in the non-deleting preferences for the chosen country.
 */
class SupportContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val phoneView: TextView
    private val emailView: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_support_contact, this, true)
        phoneView = findViewById<TextView>(R.id.tv_support_phone)!!
        emailView = findViewById<TextView>(R.id.tv_support_email)!!
        refreshContacts()
    }

    /** Shows the stored contacts again; one that is not stored is hidden. */
    fun refreshContacts() {
        val prefs = PrefsStore("MyPrefsForNonDeletingPrefs", context, Gson())
        show(phoneView, prefs.getString("phone_number", null))
        show(emailView, prefs.getString("email_id", null))
    }

    private fun show(view: TextView, value: String?) {
        view.text = value
        view.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
