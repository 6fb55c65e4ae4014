// Stands for Glide's com.bumptech.glide.request.target.Target of a Drawable, the target a
// RequestListener<Drawable> is handed.
package target

typealias LoadTarget = com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>
