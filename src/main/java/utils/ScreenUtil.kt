package utils

import com.cyrerex.severe.MyApplication

object ScreenUtil {

    fun getScreenWidth(): Int {
        return MyApplication.app.resources.displayMetrics.widthPixels
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 3 gives 48.
     */
    fun dp2px(f: Float): Int {
        val density = MyApplication.app.resources.displayMetrics.density
        return (f * density + 0.5f).toInt()
    }
}
