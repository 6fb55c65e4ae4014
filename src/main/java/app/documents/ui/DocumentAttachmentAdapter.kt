/*
 * Shows a list of attachments as RecyclerView rows, using a PDF row or an image row depending on
 * whether the attachment's name is recognized as a PDF. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder hands the item to that
 * holder's setData. Image rows load the URL with a placeholder. PDF rows find out where the URL
 * points (storage, assets or internet) and render it in a PDFView. They also write a localPath
 * back into the shared items list, downloading internet files on the IO dispatcher first.
 */
package app.documents.ui

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.attachments.Attachment2 as Attachment
import app.attachments.PdfUtils
import app.binding.ItemImageBinding
import app.binding.ItemPdfBinding
import app.documents.FieldViewHolder
import app.image.AppResourceIds
import app.image.DrawableIds
import app.ui.extensions.getAppString
import app.ui.extensions.ImageViewExtensionsKt
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.util.ToastUtils
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.documents.models.DocumentAttachmentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The items list is shared with the PDF holders, which set localPath on its entries by adapter
 * position, so entries must stay in the same order as the rows.
 */
class DocumentAttachmentAdapter(val items: List<Attachment>) :
    BaseRecyclerAdapter<FieldViewHolder<Attachment>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FieldViewHolder<Attachment> {
        // Any view type other than the PDF value gets the image layout, so unknown types fall back
        // to images.
        return if (viewType == DocumentAttachmentType.PDF.value) {
            val binding = ItemPdfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PdfAttachmentViewHolder(binding)
        } else {
            val binding =
                ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ImageAttachmentViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The check uses the attachment's name, not its URL, so a PDF URL with a non-PDF name is
        // shown as an image.
        return if (PdfUtils.INSTANCE.isPdfFile(items[position].name)) DocumentAttachmentType.PDF.value
        else DocumentAttachmentType.IMAGE.value
    }

    override fun onBindViewHolder(
        holder: FieldViewHolder<Attachment>,
        position: Int
    ) {
        // PDF holders keep their rendered document, so they are not reused for other rows
        if (holder is PdfAttachmentViewHolder) {
            holder.setIsRecyclable(false)
        }
        holder.setData(items[position])
    }

    inner class ImageAttachmentViewHolder(private val binding: ItemImageBinding) :
        FieldViewHolder<Attachment>(binding.root) {
        override fun setData(t: Attachment) {
            binding.run {
                ImageViewExtensionsKt.loadImageWithPlaceholder(documentAttachementImageView,
                    t.url,
                    DrawableIds.imagePlaceholder
                )
            }
        }
    }

    inner class PdfAttachmentViewHolder(val binding: ItemPdfBinding) :
        FieldViewHolder<Attachment>(binding.root) {
        /**
         * Always jumps to page index 0, whatever page number the load callback reports.
         */
        private fun goToFirstPage(holder: PdfAttachmentViewHolder, page: Int) {
            holder.binding.pdfView.jumpTo(0)
        }

        /**
         * Runs the blocking HTTP call on the IO dispatcher and saves the body into the app's
         * external files directory. It throws IOException on a non-success status or when that
         * directory cannot be obtained.
         */
        suspend fun downloadPdf(
            context: Context,
            url: String,
            directory: String,
            fileName: String
        ): File? = withContext(Dispatchers.IO) {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()

            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            if (!response.isSuccessful) {
                // The response is closed before throwing so the connection is released; its code
                // is still read afterwards for the message.
                response.close()
                throw IOException("Download failed: ${response.code}")
            }

            // getExternalFilesDir returns null when external storage is not available, which is
            // turned into an IOException here.
            val downloadDir: File? = context.getExternalFilesDir(directory)
            if (downloadDir == null) throw IOException("Cannot access directory: $directory")

            val file = File(downloadDir, fileName)

            // Both streams are closed by use, even if copyTo throws partway through.
            response.body?.byteStream()?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            file
        }

        fun loadPdf(pdfConfigurator: PDFView.Configurator) {
            // The onLoad listener is registered before load() is called, so the first-page jump
            // runs once the document finishes loading.
            val configurator = PdfUtils.INSTANCE.configurePdfView(pdfConfigurator, null, null, null, null, null, null, null, null)
            configurator.onLoad { page -> goToFirstPage(this, page) }
            configurator.load()
        }

        override fun setData(t: Attachment) {
            // takeIf turns an empty source type into null, which matches no branch, so nothing is
            // rendered for that row.
            when (PdfUtils.INSTANCE.resolveSourceType(t.url).takeIf { it.isNotEmpty() }) {
                "storage" -> {
                    val config = binding.pdfView.fromUri(Uri.parse(t.url))
                    loadPdf(config)
                    // Local sources are already readable, so the original URL itself is stored as
                    // the local path.
                    items[bindingAdapterPosition].localPath = t.url
                }

                "assets" -> {
                    binding.pdfView.fromAsset(t.url).let { config ->
                        loadPdf(config)
                    }
                    items[bindingAdapterPosition].localPath = t.url
                }

                "internet" -> {
                    // The progress bar is shown before the coroutine starts and hidden in its
                    // finally block.
                    binding.progressBar.makeVisible()
                    // The coroutine is tied to the lifecycle of the root view's owner, so the
                    // download is cancelled along with that scope.
                    binding.root.rootView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        binding.progressBar.makeVisible()
                        try {
                            val file = t.url?.let {
                                downloadPdf(
                                    binding.root.context,
                                    it,
                                    Environment.DIRECTORY_DOCUMENTS,
                                    "temp_${System.currentTimeMillis()}.pdf"
                                )
                            }

                            val downloadedUri = file?.let {
                                // The file is exposed through the FileProvider authority, so the
                                // stored localPath is a content URI instead of a raw file path.
                                FileProvider.getUriForFile(
                                    binding.root.context,
                                    "com.greenboltevtracking1.provider",
                                    it
                                )
                            }

                            items[bindingAdapterPosition]
                                .localPath = downloadedUri?.toString()

                            binding.pdfView.fromFile(file).let { config ->
                                loadPdf(config)
                            }
                        } catch (e: Exception) {
                            // Any failure, whether HTTP, storage or rendering, is reported as a
                            // short toast, with the exception message inserted into the error
                            // format string.
                            ToastUtils.showShortToast(
                                String.format(
                                    this.getAppString(AppResourceIds.downloadErrorFormat),
                                    e.message
                                )
                            )
                        } finally {
                            // Runs on both success and failure, so the spinner is hidden after
                            // every download attempt.
                            binding.progressBar.setGone()
                        }
                    }
                }
            }
        }
    }
}
