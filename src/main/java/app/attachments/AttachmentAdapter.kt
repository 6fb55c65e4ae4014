/*
 * Shows a list of attachments in a RecyclerView, using a PDF page view or a pinch-zoomable image
 * for each item. getItemViewType classifies each item by its name, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder passes the item to that holder's setData. PDF holders work
 * out where the document lives, download remote files into the app's external documents directory
 * first, and write the resolved location back into localPath in the shared list. Image holders
 * track their own zoom and report through canScroll whether the enclosing scroller may move, which
 * is true only at 1x.
 */
package app.attachments

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.ItemImageBinding
import app.binding.ItemPdfBinding
import app.image.DimenRes
import app.image.DrawableIds
import app.image.StringIds
import app.recycler.holders.BaseViewHolder
import app.ui.extensions.getAppString
import app.ui.extensions.ImageViewExtensionsKt
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.util.ToastUtils
import com.github.barteksc.pdfviewer.PDFView
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * list is read by position and written through localPath by PDF holders; canScroll gets false
 * while an image is zoomed and true at 1x.
 */
class AttachmentAdapter(
    val list: List<Attachment2>,
    val canScroll: (Boolean) -> Unit
) : BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than the PDF value gets an image holder.
        return if (viewType == UploadFileType.PDF.value) {
            PdfViewHolder(ItemPdfBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ImageViewHolder(
                ItemImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val uploadedFile = list[position]
        if (holder is PdfViewHolder) {
            // Keeps PDF holders out of the recycle pool, so a PDF view is not handed to another
            // position.
            holder.setIsRecyclable(false)
        }
        holder.setData(uploadedFile)
    }

    override fun getItemViewType(position: Int): Int {
        // Only the name decides, so an item with a PDF name is shown as a PDF whatever its url.
        return if (PdfUtils.INSTANCE.isPdfFile((list[position]).name)) {
            UploadFileType.PDF.value
        } else {
            UploadFileType.IMAGE.value
        }
    }

    inner class PdfViewHolder(
        val binding: ItemPdfBinding
    ) : BaseViewHolder(binding.root) {
        override fun setData(data: Any?) {
            val pdfLink = data as Attachment2
            bindPdf(pdfLink)
        }

        override fun setListeners() {
            // No-op
        }

        fun bindPdf(link: Attachment2) {
            // A source type matching none of the three strings loads nothing and leaves localPath
            // unchanged.
            when (PdfUtils.INSTANCE.resolveSourceType(link.url)) {
                "storage" -> {
                    val uri = android.net.Uri.parse(link.url)
                    loadPdf(binding.pdfView.fromUri(uri))
                    // bindingAdapterPosition indexes the shared list, so the record updated is the
                    // one bound to this holder.
                    list[bindingAdapterPosition].localPath = link.url
                }

                "assets" -> {
                    loadPdf(binding.pdfView.fromAsset(link.url))
                    list[bindingAdapterPosition].localPath = link.url
                }

                "internet" -> {
                    binding.progressBar.makeVisible()
                    // The coroutine runs in the view tree owner's lifecycle scope and is cancelled
                    // with it; if no owner is found, nothing is launched.
                    binding.root.rootView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        binding.progressBar.makeVisible()
                        try {
                            // The timestamp gives each download its own file name; with a null
                            // url, file stays null.
                            val file = link.url?.let { url ->
                                downloadFile(
                                    context = binding.root.context,
                                    url = url,
                                    directory = Environment.DIRECTORY_DOCUMENTS,
                                    fileName = "temp_${System.currentTimeMillis()}.pdf"
                                )
                            }
                            val uri = file?.let { fileExists ->
                                FileProvider.getUriForFile(
                                    binding.root.context,
                                    "com.example.app.provider",
                                    fileExists
                                )
                            }
                            // For downloads, localPath stores the FileProvider content URI rather
                            // than the raw file path.
                            list[bindingAdapterPosition].localPath = uri?.toString()
                            val pdfConfigurator = binding.pdfView.fromFile(file)
                            loadPdf(pdfConfigurator)
                        } catch (e: Exception) {
                            // Cancellation is rethrown so the coroutine ends as cancelled; any
                            // other failure becomes a toast built from the format string and the
                            // exception message.
                            if (e is CancellationException) throw e
                            ToastUtils.showShortToast(
                                String.format(getAppString(StringIds.ERROR_MESSAGE_FORMAT), e.message)
                            )
                        } finally {
                            // Runs on success, failure and cancellation alike.
                            binding.progressBar.setGone()
                        }
                    }
                }
            }
        }

        /**
         * Does the blocking request and file write on the IO dispatcher and returns the file; a
         * response outside 2xx or a missing external files directory throws IOException, which
         * bindPdf turns into a toast.
         */
        suspend fun downloadFile(
            context: Context,
            url: String,
            directory: String,
            fileName: String
        ): File? { return withContext(Dispatchers.IO) {
                val client = OkHttpClient()
                val request = Request.Builder().url(url).build()

                val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                // use closes the response on every path out of this block.
                response.use {
                    if (!response.isSuccessful) throw IOException("Download failed: ${response.code}")

                    val path = context.getExternalFilesDir(directory) ?: throw IOException("Cannot access directory: $directory")
                    val file = File(path, fileName)
                    // Both streams are closed by use even if copying stops part way.
                    response.body?.byteStream()?.use { input -> FileOutputStream(file).use { output -> input.copyTo(output) } }

                    return@withContext file
                } }}

        /**
         * Applies the shared PdfUtils settings with every optional argument null, then adds an
         * onLoad callback and starts loading.
         */
        fun loadPdf(pdfConfigurator: PDFView.Configurator) {
            PdfUtils.INSTANCE.configurePdfView(pdfConfigurator, null, null, null, null, null, null, null, null).apply {
                onLoad { index -> resetPdfView(index) }
                load()
            }
        }

        /**
         * Called when the document finishes loading and moves the view to the first page.
         */
        private fun resetPdfView(currentPage: Int) {
            binding.pdfView.jumpTo(0)
        }
    }

    inner class ImageViewHolder(
        val binding: ItemImageBinding
    ) : BaseViewHolder(binding.root) {
        /**
         * Rebuilt on each bind so gesture state does not carry over from a previous item.
         */
        private var scaleDetector: ScaleGestureDetector? = null
        /**
         * Current zoom factor, held between 1.0 and 2.0 by ScaleListener; 1.0 means unzoomed.
         */
        private var scale = 1.0f

        override fun setData(data: Any?) {
            val attachment = data as Attachment2
            bindImage(attachment)
        }

        override fun setListeners() {
            // No-op
        }

        fun bindImage(attachment: Attachment2) {
            // A recycled holder left zoomed re-enables scrolling before its zoom resets, since no
            // touch may follow to report it.
            if (scale != 1.0f) canScroll(true)
            scale = 1.0f
            binding.image.scaleX = scale
            binding.image.scaleY = scale
            scaleDetector = ScaleGestureDetector(binding.root.context, ScaleListener())
            ImageViewExtensionsKt.setCornerRadius(binding.image, DimenRes.CORNER_RADIUS)
            ImageViewExtensionsKt.loadImageWithPlaceholder(binding.image, attachment.url, DrawableIds.imagePlaceholder)
            // Each touch reaches the detector first, so canScroll sees the scale after this
            // event's pinch; returning true keeps the view receiving the rest of the gesture.
            binding.image.setOnTouchListener { view, event ->
                scaleDetector?.onTouchEvent(event)
                canScroll(scale == 1.0f)
                return@setOnTouchListener true
            }
        }

        inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
                // Example: at 1.8 a factor of 1.25 gives 2.25, clamped to 2.0; at 1.0 a factor of
                // 0.8 gives 0.8, clamped back to 1.0.
                scale *= scaleGestureDetector.scaleFactor
                // Keep the zoom between 1x and 2x
                scale = 1.0f.coerceAtLeast(scale.coerceAtMost(2.0f))
                with(binding.image) {
                    scaleX = scale
                    scaleY = scale
                }
                return true
            }
        }
    }
}
