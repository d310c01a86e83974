package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that drops clicks coming within interval ms of the last accepted one.
 * The first click always passes.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    var lastClickTime = 0L
    var clicked = false
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (clicked && now - lastClickTime < interval) {
            return@setOnClickListener
        }
        clicked = true
        lastClickTime = now
        action(view)
    }
}
