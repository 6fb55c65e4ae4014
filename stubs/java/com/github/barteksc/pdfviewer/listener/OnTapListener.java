/*
 * Stand-in for com.github.barteksc.pdfviewer.listener.OnTapListener of AndroidPdfViewer (not served
 * on Maven Central): told of a single tap on the PDF view; returns whether it handled it.
 */
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {

    boolean onTap(MotionEvent e);
}
