package app.config2;

/**
 * Listener that ImageViewExtensionsKt.loadImageWithListener takes; when given, the request goes to a
 * target instead of straight into the view.
 */
public interface ImageLoadListener {
}
