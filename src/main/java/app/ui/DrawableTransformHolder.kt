package app.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bindings.ViewBindings
import bitmap.PooledBitmap
import engine.ResourceHandle
import gif.AnimatedDrawable
import navigation.NavigationArgs
import navigation.NavigationArgsCache
import options.DecodeOptions
import pool.BitmapRecycler
import transcode.BitmapConverter
import transcode.ResourceConverter
import kotlin.reflect.KClass

/**
 * The three slots are untyped and kind fixes their role: 1 holds the button, container and text
 * view, 3 holds the args class, a Bundle factory and the cached args, 4 holds uri, action and mime
 * type, and 5 leaves them empty.
 */
@Suppress("UNCHECKED_CAST")
class DrawableTransformHolder(
    var primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    val kind: Int,
) : ResourceConverter, Lazy<NavigationArgs> {

    constructor() : this(null, null, null, 5)

    constructor(
        layout: CoordinatorLayout?,
        button: ImageButton?,
        container: LinearLayout?,
        textView: TextView?,
    ) : this(button, container, textView, 1)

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
    override fun convert(
        resource: ResourceHandle,
        options: DecodeOptions,
    ): ResourceHandle? {
        val drawableParam = resource.get() as Drawable
        return when {
            drawableParam is BitmapDrawable -> (secondary as BitmapConverter).convert(
                PooledBitmap.obtain(
                    primary as BitmapRecycler,
                    drawableParam.bitmap,
                ), options
            )

            drawableParam is AnimatedDrawable -> (tertiary as ViewBindings).convert(resource, options)
            else -> null
        }

    }

    /**
     * Tertiary doubles as the cache, so the Bundle factory and fromBundle run only on the first
     * read, and isInitialized turns true after that.
     */
    override val value: NavigationArgs
        get() {
            var cachedArgs = tertiary as NavigationArgs?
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
                cachedArgs = findMethod.invoke(null, args) as NavigationArgs

                tertiary = cachedArgs
            }
            return cachedArgs
        }

    override fun isInitialized(): Boolean = tertiary != null
}
