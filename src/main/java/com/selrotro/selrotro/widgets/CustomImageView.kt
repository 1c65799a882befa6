package com.selrotro.selrotro.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import com.selrotro.selrotro.extensions.getCachedImageFile
import androidx.appcompat.content.res.AppCompatResources
import java.io.FileInputStream

/**
 * Image view that uses a cached file named after the resource entry, when one exists, in place of
 * the packaged drawable for both image and background.
 */
class CustomImageView : AppCompatImageView {
    private var resourceId: Int? = null
    private var backgroundResourceId: Int? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The layout preview skips resource loading.
        if (isInEditMode()) {
            return
        }
        // Checks srcCompat first, then src, then background; only the first one present is loaded.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "srcCompat") != null) {
            loadDrawableResource(
                attrs.getAttributeValue(
                    "http://schemas.android.com/apk/res-auto",
                    "srcCompat"
                ), false
            )
        } else if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "src") != null) {
            loadDrawableResource(
                attrs.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "src"
                ), false
            )
        } else if (attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android",
                "background"
            ) != null
        ) {
            loadDrawableResource(
                attrs.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "background"
                ), true
            )
        }
    }

    private fun loadDrawableResource(drawable: String?, isBg: Boolean) {
        // The raw value is "@" followed by the numeric id, so "@123" gives 123. Any other value,
        // such as a plain colour, gives null, and nothing is loaded here.
        val id = if (drawable != null && drawable.startsWith("@")) drawable.substring(1, drawable.length).toIntOrNull() else null
        // Stored before drawing so that the overridden setters below can look up the cached file.
        if (isBg) backgroundResourceId = id else resourceId = id
        if (id != null) {
            if (isBg) {
                // This assignment goes through the overridden setBackground.
                background = AppCompatResources.getDrawable(context, id)
            } else {
                setImageDrawable(AppCompatResources.getDrawable(context, id))
            }
        }
    }

    /**
     * While backgroundResourceId is set, a cached file replaces the drawable passed in, once, as
     * for the image. With no backgroundResourceId, a null background is not passed on, so the
     * current background stays.
     */
    override fun setBackground(background: Drawable?) {
        if (backgroundResourceId != null) {
            val resourceName = resources.getResourceEntryName(
                backgroundResourceId!!
            )
            // The cache is keyed by resource entry name, not by numeric id.
            val imageFile = getCachedImageFile(resourceName, context)
            if (imageFile != null) {
                //USE CACHED IMAGE
                val options =
                    BitmapFactory.Options()
                val metrics = resources.displayMetrics
                options.inDensity = (metrics.density * 160.0f).toInt()
                val value = TypedValue()
                // Marks the file as already at screen density, so it is not rescaled. For example,
                // density 2.0 gives 320.
                value.density = (metrics.density * 160.0f).toInt()
                val drawable = FileInputStream(imageFile).use { stream ->
                    Drawable.createFromResourceStream(
                        resources,
                        value,
                        stream,
                        "" + backgroundResourceId
                    )
                }
                super.setBackground(drawable)
            } else {
                //FALLBACK TO RESOURCE IMAGE
                super.setBackground(background)
            }
            backgroundResourceId = null
        } else if (background != null) {
            super.setBackground(background)
        }
    }

    override fun setBackgroundResource(resid: Int) {
        // Id 0 goes to the base class unchanged and leaves backgroundResourceId as it was.
        if (resid != 0) {
            // Remembered only while this resource's background is set.
            backgroundResourceId = resid
            val resourceName = resources.getResourceEntryName(
                backgroundResourceId!!
            )
            val imageFile = getCachedImageFile(resourceName, context)
            if (imageFile != null) {
                //USE CACHED IMAGE
                val options =
                    BitmapFactory.Options()
                val metrics = resources.displayMetrics
                options.inDensity = (metrics.density * 160.0f).toInt()
                val value = TypedValue()
                value.density = (metrics.density * 160.0f).toInt()
                val drawable = FileInputStream(imageFile).use { stream ->
                    Drawable.createFromResourceStream(
                        resources,
                        value,
                        stream,
                        "" + backgroundResourceId
                    )
                }
                super.setBackground(drawable)
                backgroundResourceId = null
            } else {
                //FALLBACK TO RESOURCE IMAGE
                super.setBackgroundResource(resid)
            }
        } else {
            super.setBackgroundResource(resid)
        }
    }

    /**
     * While resourceId is set, a cached file replaces the drawable passed in, once: the resource is
     * then forgotten, so a drawable or bitmap set later shows as given. With no resourceId, a null
     * drawable is not passed on.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        if (resourceId != null) {
            val resourceName = resources.getResourceEntryName(
                resourceId!!
            )
            val imageFile = getCachedImageFile(resourceName, context)
            if (imageFile != null) {
                //USE CACHED IMAGE
                val options =
                    BitmapFactory.Options()
                val metrics = resources.displayMetrics
                options.inDensity = (metrics.density * 160.0f).toInt()
                val value = TypedValue()
                value.density = (metrics.density * 160.0f).toInt()
                val cachedDrawable = FileInputStream(imageFile).use { stream ->
                    Drawable.createFromResourceStream(
                        resources,
                        value,
                        stream,
                        "" + resourceId
                    )
                }
                super.setImageDrawable(cachedDrawable)
            } else {
                //FALLBACK TO RESOURCE IMAGE
                super.setImageDrawable(drawable)
            }
            resourceId = null
        } else if (drawable != null) {
            super.setImageDrawable(drawable)
        }
    }

    override fun setImageResource(resid: Int) {
        if (resid != 0) {
            // Remembered only while this resource's image is set.
            resourceId = resid
            val resourceName = resources.getResourceEntryName(
                resourceId!!
            )
            val imageFile = getCachedImageFile(resourceName, context)
            if (imageFile != null) {
                //USE CACHED IMAGE
                val options =
                    BitmapFactory.Options()
                val metrics = resources.displayMetrics
                options.inDensity = (metrics.density * 160.0f).toInt()
                val value = TypedValue()
                value.density = (metrics.density * 160.0f).toInt()
                val drawable = FileInputStream(imageFile).use { stream ->
                    Drawable.createFromResourceStream(
                        resources,
                        value,
                        stream,
                        "" + resourceId
                    )
                }
                // Calls super directly, so this override's cache lookup does not run a second
                // time.
                super.setImageDrawable(drawable)
                resourceId = null
            } else {
                //FALLBACK TO RESOURCE IMAGE
                super.setImageResource(resid)
            }
        } else {
            super.setImageResource(resid)
        }
    }
}
