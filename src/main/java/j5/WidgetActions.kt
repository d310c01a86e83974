package j5

import com.cyrerex.severe.MyApplication

object WidgetActions {

    /**
     * The broadcast action that asks a widget provider for a manual refresh.
     */
    fun action(): String {
        return "${MyApplication.app.packageName}.action.WIDGET_REFRESH"
    }
}
