/*
 * Extension functions for Android views that cover debounced clicks, visibility, height
 * animations, alpha-and-enabled dimming, text auto-size setup, fades and an Rx stream of EditText
 * text. Each height animation is an anonymous Animation that rewrites layoutParams.height on every
 * frame and calls requestLayout. Its duration is the pixel height divided by screen density, so
 * 300 px at density 2 lasts 150 ms. setInteractiveState chooses between applyAlpha and
 * resetAlphaAndEnabled. observeTextChanges and removeTextWatcher both use the EditText's tag to
 * hold the current watcher.
 */
package com.selrotro.selrotro.extensions

import android.content.res.Resources
import android.util.TypedValue
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.Transformation
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import app.common.DebouncedClickListener
import app.common.DebugLogger
import app.events.EventBus
import app.events.HeightChangedEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.functions.Consumer

/**
 * Replaces any existing click listener, passing the callback and debounceTime unchanged to
 * DebouncedClickListener.
 */
fun View.setDebouncedClickListener(l: (View?) -> Unit, debounceTime: Int = 450) {
    val debouncedListener = DebouncedClickListener(l, debounceTime)
    this.setOnClickListener(debouncedListener)
}

fun View.makeInvisible(){
    this.visibility = View.INVISIBLE
}

fun View.makeVisible() {
    this.visibility = View.VISIBLE
}

// Scales the view up, then back to its normal size after 200 ms; clicks are blocked meanwhile.
fun View.bounceView() {
    this.isClickable = false
    val scale =  1.06f
    val scaleDown = 1f
    var scaleDownX = PropertyValuesHolder.ofFloat(View.SCALE_X, scale)
    var scaleDownY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
    var scaleDown1 = ObjectAnimator.ofPropertyValuesHolder(this, scaleDownX, scaleDownY)
    scaleDown1.interpolator = OvershootInterpolator()
    scaleDown1.duration = 200
    scaleDown1.start()
    // The 200 ms timer matches the scale-up duration, so shrinking starts as growing ends. The
    // result is observed on the main thread because animators and isClickable must be touched
    // there.
    Single.timer(200, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer {
            scaleDownX = PropertyValuesHolder.ofFloat(View.SCALE_X, scaleDown)
            scaleDownY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleDown)
            scaleDown1 = ObjectAnimator.ofPropertyValuesHolder(this, scaleDownX, scaleDownY)
            scaleDown1.interpolator = OvershootInterpolator()
            scaleDown1.duration = 200
            scaleDown1.start()
            this.isClickable = true
        }, Consumer { DebugLogger.e("onError", it.toString()) })
}
/**
 * Starts from measuredHeight, so the view must already have been measured; otherwise the height
 * and duration come out as 0.
 */
fun View.collapseAndHide() {
    val initialHeight = measuredHeight
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the last frame the view becomes GONE instead of being set to height 0, so
            // layoutParams.height keeps its last interpolated value.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                // With initialHeight 400 and interpolatedTime 0.25, the height is 400 - 100 = 300.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }

        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    // The Float result is truncated, so 401 px at density 2.0 gives 200 ms.
    a.duration = (initialHeight / context.resources.displayMetrics.density).toInt()
        .toLong()
    startAnimation(a)
}
/**
 * Animates linearly from measuredHeight to newHeight and grows the view if newHeight is larger.
 */
fun View.collapseToHeight(newHeight: Int) {
    val initialHeight = measuredHeight
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                layoutParams.height = newHeight
                requestLayout()
            } else {
                // With initial 400, newHeight 100 and time 0.5, the height is 400 - 150 = 250.
                layoutParams.height = initialHeight - ((initialHeight - newHeight) * interpolatedTime).toInt()
                requestLayout()
            }

        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    // Duration comes from the starting height, not from the distance travelled.
    a.duration = (initialHeight / context.resources.displayMetrics.density).toInt()
        .toLong()
    startAnimation(a)
}

fun TextView.disableAutoSize(){
    // Zero is the auto-size type NONE, which turns text auto-sizing off.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this,0)
}

/**
 * Dims and optionally disables only views that are still enabled, so a view that is already
 * disabled keeps its alpha.
 */
fun View.applyAlpha(alpha: Float, disable: Boolean = true, recursive: Boolean = true) {
    if (isEnabled) {
        this@applyAlpha.alpha = alpha
        if(disable)
            isEnabled = false
    }
    if (this is ViewGroup && recursive) {
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            if (child is ViewGroup) {
                // Nested groups get the default recursive = true, so once recursion starts it
                // walks the whole subtree.
                child.applyAlpha(alpha,disable)
            } else {
                // Disabled leaves are skipped and keep their current alpha.
                if (!child.isEnabled) continue
                child.alpha = alpha
                if(disable)
                    child.isEnabled = false
            }
        }

    }
}

fun TextView.setUniformAutoSize(minSize:Int, maxSize:Int,granularity:Int){
 setUniformAutoSizeWithUnit(minSize,maxSize,granularity)
}

/**
 * Sizes are read in the given unit, scaled pixels by default, and the text steps between minSize
 * and maxSize by granularity.
 */
fun TextView.setUniformAutoSizeWithUnit(minSize:Int, maxSize:Int, granularity:Int=2,unit:Int = TypedValue.COMPLEX_UNIT_SP){
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        minSize,
        maxSize,
        granularity,
        unit
    )
}
/**
 * Undoes applyAlpha: every disabled view in the tree goes back to alpha 1 and enabled, and views
 * that are already enabled keep their alpha.
 */
fun View.resetAlphaAndEnabled() {
    if (!isEnabled) {
        this@resetAlphaAndEnabled.alpha = 1f
        isEnabled = true
    }
    if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            if (child is ViewGroup) {
                child.resetAlphaAndEnabled()
            } else {
                if (child.isEnabled) continue
                child.alpha = 1f
                child.isEnabled = true
            }
        }

    }
}
fun View.expandVertically() {
    // Measures at the parent's exact width with unbounded height to get the natural content
    // height; this throws if the parent is null or is not a View.
    this.measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight

    // Starts from 1 px and becomes visible before the animation grows it to targetHeight.
    this.layoutParams.height = 1
    this.visibility = View.VISIBLE
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            this@expandVertically.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            this@expandVertically.requestLayout()
            // Posted on every frame, including the last, so listeners get many events per
            // expansion.
            EventBus.post(HeightChangedEvent())
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    a.duration = (targetHeight / this.context.resources.displayMetrics.density).toInt()
        .toLong()
    this.startAnimation(a)
}
fun View.expandToHeight(toHeight:Int) {
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Reads the current height on each frame, so each frame moves interpolatedTime of the
            // remaining gap. Example: from 100 to 300 at time 0.5 gives 200, and then time 0.6
            // gives 200 + 60 = 260.
            this@expandToHeight.layoutParams.height =
                if (interpolatedTime == 1f) toHeight else this@expandToHeight.layoutParams.height + ((toHeight - this@expandToHeight.layoutParams.height) * interpolatedTime).toInt()
            this@expandToHeight.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    // Duration is based on the target height alone, whatever the starting height.
    a.duration = (toHeight / this.context.resources.displayMetrics.density).toInt()
        .toLong()
    this.startAnimation(a)
}

/**
 * Visibility is set to VISIBLE only when the fade ends, and onAnimationEnd runs after that.
 */
fun View.fadeIn(duration: Long, onAnimationEnd: () -> Unit = {}) {
    AlphaAnimation(0f, 1f).apply {
        interpolator = DecelerateInterpolator()
        this.duration = duration
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.VISIBLE
                onAnimationEnd()
            }
        })
    }.also { startAnimation(it) }
}

fun View.fadeOut(duration: Long, onAnimationStart: () -> Unit  = {},onAnimationEnd: () -> Unit = {}) {
    AlphaAnimation(1f, 0f).apply {
        interpolator = AccelerateInterpolator()
        // The fade waits duration before it begins, so a duration of 300 takes 600 ms in total.
        startOffset = duration
        this.duration = duration
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // INVISIBLE keeps the view's layout space, unlike GONE.
                visibility = View.INVISIBLE
                onAnimationEnd()
            }
            override fun onAnimationStart(animation: Animation)  {
                onAnimationStart()
            }
        })
    }.also { startAnimation(it) }
}


// The watcher is kept in the view's tag so that a later call can remove it again.
fun EditText.observeTextChanges(): Observable<String> {
    // Removes the watcher from an earlier call so that two watchers do not feed text changes.
    if (tag != null && tag is TextWatcher) {
        removeTextWatcher()
    }
    // A PublishSubject has no initial value, so subscribers see only edits made after they
    // subscribe.
    val watcherSubject = PublishSubject.create<String>()

    val mW = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Emits the whole text after every change, including programmatic setText calls.
            watcherSubject.onNext(s.toString())

        }
    }
    addTextChangedListener(mW)
    // Overwrites whatever the tag held before, which removeTextWatcher later relies on.
    tag = mW

    return watcherSubject
}
fun View.getCenterX(): Float {
    // width/2 is integer division, so a width of 101 adds 50.
    return x + width/2
}

fun View.getCenterY(): Float {
    return y + height/2
}
/**
 * Detaches the stored watcher but leaves it in the tag, so a later observeTextChanges removes it
 * again before adding its own.
 */
fun EditText.removeTextWatcher() {
    val tag = this.tag
    if (tag != null && tag is TextWatcher) {
        removeTextChangedListener(tag)
    }
}

fun View.setInteractiveState(disable:Boolean,alpha:Float = 0.8f,keepEnabled:Boolean = false,recursive: Boolean = true){
    // true restores alpha 1 and enabled on the tree; false dims it to alpha and disables it unless
    // keepEnabled is set.
    if(disable){
        this.resetAlphaAndEnabled()

    }else{
       this.applyAlpha(alpha,!keepEnabled,recursive)

    }
}

/**
 * A length in pixels as density-independent pixels of this screen.
 */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
