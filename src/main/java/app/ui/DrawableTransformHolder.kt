package app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavArgs
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import java.lang.reflect.Method
import kotlin.reflect.KClass

/** The fromBundle method of each args class, found once per class and shared by every holder. */
private object NavigationArgsCache {
    val methods = ArrayMap<KClass<*>, Method>()
    val signature = arrayOf(Bundle::class.java)
}

/**
 * The three slots are untyped and kind fixes their role: 0 holds the departments screen's root,
 * loading binding and list, 1 holds the button, container and text view, 3 holds the args class,
 * a Bundle factory and the cached args, 4 holds uri, action and mime type, and 5 leaves them empty.
 */
@Suppress("UNCHECKED_CAST")
class DrawableTransformHolder(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
    val kind: Int,
) : ResourceTranscoder<Drawable, ByteArray>, Lazy<NavArgs> {

    constructor() : this(null, null, null, 5)

    constructor(
        layout: CoordinatorLayout?,
        button: ImageButton?,
        container: LinearLayout?,
        textView: TextView?,
    ) : this(button, container, textView, 1)

    /** Help detail binding (kind 1): the views in the slots under the names the fragment reads. */
    @JvmField val backButton: ImageButton? = primary as? ImageButton
    @JvmField val cardContainer: LinearLayout? = secondary as? LinearLayout
    @JvmField val titleView: TextView? = tertiary as? TextView

    constructor(safeArgs: KClass<*>, arrayCreator: () -> Bundle) : this(safeArgs, arrayCreator, null, 3)

    constructor(intent: Intent) : this(
        intent.data,
        intent.action,
        intent.type,
        4,
    ) {}

    /**
     * Only kind 4 gets the deep-link format, and null slots are left out: a uri alone gives
     * "NavDeepLinkRequest{ uri=... }".
     */
    override fun toString(): String = when (this.kind) {
        4 -> {
            val string =
                StringBuilder("NavDeepLinkRequest{")

            this.primary?.let {
                string.append(" uri=")
                string.append(it as Uri)
            }

            this.secondary?.let {
                string.append(" action=")
                string.append(it as String)
            }

            this.tertiary?.let {
                string.append(" mimetype=")
                string.append(it as String)
            }

            string.append(" }").toString()
        }

        else -> super.toString()
    }

    /**
     * Bitmaps go through the converter in secondary, wrapped with the recycler in primary.
     * Animated drawables go to tertiary. Any other drawable yields null.
     */
    override fun transcode(
        resource: Resource<Drawable>,
        options: Options,
    ): Resource<ByteArray>? {
        val drawableParam = resource.get() as Drawable
        return when {
            drawableParam is BitmapDrawable -> (secondary as ResourceTranscoder<Bitmap, ByteArray>).transcode(
                BitmapResource.obtain(
                    drawableParam.bitmap,
                    primary as BitmapPool,
                )!!, options
            )

            drawableParam is GifDrawable -> (tertiary as ResourceTranscoder<GifDrawable, ByteArray>).transcode(resource as Resource<GifDrawable>, options)
            else -> null
        }

    }

    /**
     * Tertiary doubles as the cache, so the Bundle factory and fromBundle run only on the first
     * read, and isInitialized turns true after that.
     */
    override val value: NavArgs
        get() {
            var cachedArgs = tertiary as NavArgs?
            if (cachedArgs == null) {
                val args = (secondary as () -> Bundle).invoke()

                val rawType = primary as KClass<*>

                // 1. Check the cache
                val findMethod = NavigationArgsCache.methods[rawType] ?: run {

                    // 2. If not cached, find it and save it
                    val className = rawType.java
                    // A class without a matching static fromBundle throws NoSuchMethodException
                    // here. The result is stored in the shared cache keyed by class, so the
                    // reflective lookup runs once per class.
                    val fromBundle = className.getMethod("fromBundle", *NavigationArgsCache.signature)

                    NavigationArgsCache.methods[rawType] = fromBundle

                    fromBundle
                }

                // The receiver is null because fromBundle is static.
                cachedArgs = findMethod.invoke(null, args) as NavArgs

                tertiary = cachedArgs
            }
            return cachedArgs
        }

    override fun isInitialized(): Boolean = tertiary != null
}
