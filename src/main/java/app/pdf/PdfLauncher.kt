package app.pdf

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a PDF link in an app that shows PDFs. */
object PdfLauncher {
    fun openPdf(context: Context, newTask: Boolean, url: String?, title: String?) {
        url ?: return
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf")
        if (title != null) intent.putExtra(Intent.EXTRA_TITLE, title)
        if (newTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can show PDFs; nothing to open.
        }
    }
}
