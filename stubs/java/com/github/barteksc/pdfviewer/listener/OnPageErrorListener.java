/*
 * Stand-in for com.github.barteksc.pdfviewer.listener.OnPageErrorListener of AndroidPdfViewer (not
 * served on Maven Central): told when one page fails to render.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
