/*
 * Gathers small Android helpers used across the app: stubbed logging, gated toasts, HTML text,
 * fragment swaps, alert dialogs, finishing an activity with a result, Gson JSON, scrolling to a
 * nested view and fading views in or out. Every alert overload funnels into showAlert, which
 * builds and shows the dialog. The String.fromJson helper goes through the reified Gson.fromJson.
 * scrollToView depends on getDeepChildOffset to sum a child's position up to the scroll view.
 * visible, gone and invisible share one pattern: change at once when the duration is zero,
 * otherwise fade alpha and set the final visibility when the animation ends.
 */
package com.talrolio.fitternity.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.talrolio.fitternity.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Debug logging is disabled; these are no-ops.
fun logd(tag: String, message: String) {
}

/**
 * Inline no-op variants for activities and fragments, whose tag defaults to the receiver's simple
 * class name.
 */
inline fun Activity.logd(tag: String = this::class.java.simpleName, message: String) {
}

inline fun Fragment.logd(tag: String = this::class.java.simpleName, message: String) {
}

/**
 * The same as logd(tag, message); the caller passed as first argument is not logged.
 */
fun logd(source: Any, tag: String, message: String) = logd(tag, message)

/**
 * The same as logd(tag, message), with the tag as receiver.
 */
@JvmName("logdTag")
fun String.logd(message: String) = logd(this, message)

/**
 * Shows the toast only when validOnLiveApp is true; with the default false, the call does nothing.
 */
fun Activity.toast(message: String, length: Int = Toast.LENGTH_LONG, validOnLiveApp : Boolean = false) {
    if(validOnLiveApp){
        Toast.makeText(this, message, length).show()
    }
}

/**
 * Same gating as the activity version, using the fragment's host activity as the context.
 */
fun Fragment.toast(message: String, length: Int = Toast.LENGTH_LONG, validOnLiveApp : Boolean = false) {
    if(validOnLiveApp){
        Toast.makeText(this.activity, message, length).show()
    }
}


/**
 * A null receiver yields an empty Spannable instead of failing. On API 24 and above, CSS colour
 * names in the markup are honoured through FROM_HTML_OPTION_USE_CSS_COLORS.
 */
fun String?.toHtml(): Spanned {
    if(this == null)
        return Spannable.Factory.getInstance().newSpannable("")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(this,Html.FROM_HTML_OPTION_USE_CSS_COLORS)
    else Html.fromHtml(this)
}

/**
 * The same as text.toHtml(), for callers that pass the text as an argument.
 */
@JvmName("toHtmlOf")
fun toHtml(text: String?): Spanned = text.toHtml()

/**
 * Requires the receiver to be an AppCompatActivity, or the cast throws. The tag defaults to the
 * fragment's class simple name so it can be looked up later.
 */
fun Activity.replace(id: Int, fragment: Fragment, tag: String = fragment.javaClass.simpleName) {
    (this as AppCompatActivity).supportFragmentManager.beginTransaction().replace(id, fragment, tag)
            .commit()
}
/**
 * Same as the activity version but goes through the host activity, which must be an
 * AppCompatActivity.
 */
fun Fragment.replace(id: Int, fragment: Fragment, tag: String = fragment.javaClass.simpleName) {
    (this.activity as AppCompatActivity).supportFragmentManager.beginTransaction().replace(id, fragment, tag)
            .commit()
}

fun Fragment.alert(title: String = "Fitternity",
                   message: String,
                   okButtonText: String = "OK",
                   cancelButtonText: String = "cancel".toUpperCase(),
                   positive: ((DialogInterface) -> Unit)? = null,
                   negative: ((DialogInterface) -> Unit)? = null,
                   cancellable: Boolean = true,
                   dismissListener: ((DialogInterface) -> Unit)? = null) {
    // context!! throws if the fragment is not attached, so call this only while attached.
    showAlert(context!!, message, okButtonText, positive, negative, cancelButtonText, title, cancellable, dismissListener)
}
fun Context.alert(title: String = "Fitternity",
                  message: String,
                  okButtonText: String = "OK",
                  cancelButtonText: String = "cancel".toUpperCase(),
                  positive: ((DialogInterface) -> Unit)? = null,
                  negative: ((DialogInterface) -> Unit)? = null,
                  cancellable: Boolean = true,
                  dismissListener: ((DialogInterface) -> Unit)? = null) {
    showAlert(this, message, okButtonText, positive, negative, cancelButtonText, title, cancellable, dismissListener);
}
fun alert(context: Context, title: String, message: String, okButtonText: String, cancelButtonText: String,
          positive: ((DialogInterface) -> Unit)?, negative: ((DialogInterface) -> Unit)?) {
    // Forwards positionally in the order of Context.alert, so cancellable and dismissListener take
    // their defaults.
    context.alert(title, message, okButtonText, cancelButtonText, positive, negative)
}

fun showAlert(context: Context, message: String,
              okButtonText: String,
              positive: ((DialogInterface) -> Unit)?,
              negative: ((DialogInterface) -> Unit)?,
              cancelButtonText: String, title: String, cancellable: Boolean, dismissListener: ((DialogInterface) -> Unit)?) {
    // Uses the platform AlertDialog with the app's AlertDialogTheme.
    var alertBuilder = android.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)
    alertBuilder.setMessage(message);
    // With no positive callback, the OK button simply dismisses the dialog.
    alertBuilder.setPositiveButton(okButtonText) { dialog: DialogInterface, button: Int ->
        if (positive != null) positive(dialog)
        else dialog.dismiss();
    }
    // The cancel button exists only when a negative callback is given.
    if (negative != null) {
        alertBuilder.setNegativeButton(cancelButtonText) { dialog: DialogInterface, button: Int -> negative(dialog) };
    }
    alertBuilder.setCancelable(true)
    val alertDialog = alertBuilder.create()
    alertDialog.setTitle(title);
    // Controls only whether touching outside the dialog closes it.
    alertDialog.setCanceledOnTouchOutside(cancellable)
    // Fires for every way the dialog closes, including after either button.
    alertDialog.setOnDismissListener { dialog: DialogInterface ->
        if (dismissListener != null) dismissListener(dialog)
    }
    alertDialog.show()
}

/**
 * Does nothing when the fragment has no activity. Any exception from posting is printed, not
 * rethrown.
 */
fun Fragment.runOnUiThread(runnable: (() -> Unit)) {
    try {
        this.activity?.runOnUiThread(runnable)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

}

fun Fragment.finish() {
    activity?.finish()
}

/**
 * Both branches set RESULT_OK and finish the activity; the intent is attached only when given.
 */
fun Fragment.finishOk(intent: Intent? = null) {
    if (intent != null) {
        activity?.setResult(Activity.RESULT_OK, intent)
        this.finish()
    } else {
        activity?.setResult(Activity.RESULT_OK)
        finish()
    }
}

fun Fragment.finishCancel() {
    activity?.setResult(Activity.RESULT_CANCELED)
    finish()
}


/**
 * Shows a placeholder, red by default, such as "Please select" before the user picks a value.
 */
fun TextView.defaultValue(value: String? = "Please select", color: Int = Color.RED) {
    this.text = value
    this.setTextColor(color)
}

/**
 * Json Extensions
 */
inline fun <reified T> Gson.fromJson(json: String?): T = this.fromJson<T>(json, object : TypeToken<T>() {}.type)
/**
 * The anonymous TypeToken subclass keeps the reified type, so generic targets like List<Foo> keep
 * their element type.
 */
inline fun <reified T : Any> String.fromJson(): T? = Gson().fromJson(this)

/**
 * Removes at most one element, and does nothing when no element matches.
 */
inline fun <T> ArrayList<T>.removeFirstIf(condition: (T) -> Boolean) {
    val item = this.firstOrNull(condition)
    if (item != null)
        this.remove(item);
}

fun Any.toJson() = Gson().toJson(this);

/**
 * The same as obj.toJson(), for callers that pass the object as an argument.
 */
@JvmName("toJsonOf")
fun toJson(obj: Any?): String = Gson().toJson(obj)


/**
 * Scrolls to the top first, then to the view's accumulated y offset within the scroll content.
 */
fun NestedScrollView.scrollToView(view:View){

    val childOffset = Point()
    getDeepChildOffset(view.parent, view, childOffset)
    smoothScrollTo(0,0)
    smoothScrollTo(0, childOffset.y)
}


/**
 * Climbs from the view towards this scroll view, adding each level's left and top. Every ancestor
 * on the way must be a ViewGroup, and the view must sit inside this scroll view. For example, a
 * view with top 40 inside a layout with top 100 that is the scroll view's child gives y = 140.
 */
fun NestedScrollView.getDeepChildOffset(mainParent: ViewParent, parent: View, accumulatedOffset: Point) {
    val parentGroup = mainParent as ViewGroup

    accumulatedOffset.x += parent.left
    accumulatedOffset.y += parent.top

    // Stop once the scroll view itself has been reached
    if (parentGroup == this) {
        return
    }

    getDeepChildOffset(parentGroup.parent, parentGroup, accumulatedOffset)
}

/**
 * A zero duration shows the view at once and restores full alpha if it had been faded to 0.
 */
fun View.visible(
    duration: Int = 0, /* in millis */
    delay: Int = 0, /* in millis */
    listener: AnimatorListenerAdapter? = null,
    onStop: ((Animator) -> Unit)? = null
) {
    if (duration == 0) {
        if (this.alpha == 0f) this.alpha = 1f
        this.visibility = View.VISIBLE;
    } else {
        // Animates only from a not-visible state, starting at alpha 0 so the fade-in is seen; an
        // already visible view is left unchanged.
        if (this.visibility != View.VISIBLE) {
            this.alpha = 0f;
            this.visibility = View.VISIBLE;
            val animator = this.animate().alpha(1f).setDuration(duration.toLong());
            if (delay > 0) {
                animator.startDelay = delay.toLong();
            }
            // setListener returns the animator itself, so a caller-supplied listener takes the
            // place of the built-in end handler. The final alpha and the onStop call then fall to
            // that listener.
            if (listener == null || animator.setListener(listener) == null) {
                animator.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        alpha = 1f
                        onStop?.invoke(animation)
                    }
                })
            }
            animator.start();
        }
    }
}


fun View.gone(
    duration: Int = 0, /* in millis */
    delay: Int = 0, /* in millis */
    listener: AnimatorListenerAdapter? = null,
    onStop: ((Animator) -> Unit)? = null
) {
    if (duration == 0) {
        this.visibility = View.GONE;
    } else {
        // Fades only if the view is not already GONE; the visibility change waits for the
        // animation's end.
        if (this.visibility != View.GONE) {
            // Alpha stays at 0 after this fade until visible() restores it.
            val animator = this.animate().alpha(0f).setDuration(duration.toLong());
            if (delay > 0) {
                animator.startDelay = delay.toLong();
            }
            // As in visible, a supplied listener takes the place of the handler that sets GONE and
            // calls onStop.
            if (listener == null || animator.setListener(listener) == null) {
                animator.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.GONE
                        onStop?.invoke(animation)
                    }
                })
            }
            animator.start();
        }
    }
}

fun View.invisible(
    duration: Int = 0, /* in millis */
    delay: Int = 0, /* in millis */
    listener: AnimatorListenerAdapter? = null,
    onStop: ((Animator) -> Unit)? = null
) {
    if (duration == 0) {
        this.visibility = View.INVISIBLE;
    } else {
        // Mirrors gone but ends as INVISIBLE, so the view keeps its layout space. Its alpha also
        // stays at 0 until visible() resets it.
        if (this.visibility != View.INVISIBLE) {
            val animator = this.animate().alpha(0f).setDuration(duration.toLong());
            if (delay > 0) {
                animator.startDelay = delay.toLong();
            }
            if (listener == null || animator.setListener(listener) == null) {
                animator.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.INVISIBLE
                        onStop?.invoke(animation)
                    }
                })
            }
            animator.start();
        }
    }
}

/**
 * The same as view.visible() and view.gone(), for callers that pass the view as an argument.
 */
fun visible(view: View) = view.visible()

/**
 * The duration stays 0, so the view becomes GONE immediately without animating.
 */
fun gone(view: View, onStop: ((Animator) -> Unit)? = null) = view.gone(onStop = onStop)
