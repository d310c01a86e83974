package notification

import android.content.Context
import android.widget.RemoteViews

/** A custom notification layout and the code that fills its views. */
class RemoteLayout(val layoutId: Int, val update: (RemoteViews) -> Unit) {

    fun create(context: Context): RemoteViews =
        RemoteViews(context.packageName, layoutId).also(update)
}
