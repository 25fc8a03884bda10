package app.ui.ext

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import radioapp.DownloadableImage

/**
 * Loads the image into this view with Glide when it has a URL,
 * otherwise shows its resource (0 when it has none).
 */
@SuppressLint("CheckResult")
fun ImageView.bindImage(image: DownloadableImage) {
    val placeholder = image.placeholder ?: 0

    // A null URL starts no Glide request; only the resource is set.
    when (val url = image.url) {
        null -> setImageResource(placeholder)
        else -> loadUrl(url, placeholder)
    }
}

/**
 * Loads the URL with an authorization header, a 30 s timeout and automatic disk caching.
 */
@SuppressLint("CheckResult")
fun ImageView.loadUrl(url: String, placeholder: Int) {
    // GlideUrl's cache key comes from the URL alone, so this header does not split disk cache
    // entries.
    val headers = LazyHeaders.Builder().addHeader("X-Authorization", "YOUR_AUTHORIZATION_KEY").build()
    val glideUrl = GlideUrl(url, headers)

    // The timeout is in milliseconds: 30000 ms is 30 s.
    Glide.with(context).load(glideUrl)
        .apply(RequestOptions.timeoutOf(30000).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}
