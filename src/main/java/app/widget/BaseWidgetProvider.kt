/*
 * Refreshes every placed instance of one widget type by asking the Flutter engine for data keyed
 * by widgetId, then has a subclass build the views for each instance. A refresh starts either from
 * the system's update broadcast or from the custom refresh action caught in onReceive. Both paths
 * go through onUpdate, which resolves the instance IDs and requests the data. Its callback builds
 * all RemoteViews on the IO dispatcher and then applies them on the main thread.
 */
package app.widget

import messages.PushPayload
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.cyrerex.severe.MyApplication
import com.cyrerex.severe.WTFlutterEngine
import j5.WidgetActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import x5.PendingFlags

abstract class BaseWidgetProvider(val widgetId: Long) :
    AppWidgetProvider() {

    /**
     * 核心方法：由子类构建指定小部件的 RemoteViews
     */
    abstract suspend fun buildRemoteViews(
        appWidgetId: Int,
        data: PushPayload.Data
    ): RemoteViews

    fun getActivityPendingIntent(
        baseId: Int,
        position: Int,
        appWidgetId: Int,
        intent: Intent
    ): PendingIntent {
        // For example, baseId 100, position 1 and appWidgetId 7 give 1107. Distinct codes stop two
        // click targets from matching the same PendingIntent, where FLAG_UPDATE_CURRENT would
        // replace the earlier one's extras.
        val requestCode = baseId + position * 1000 + appWidgetId
        return PendingIntent.getActivity(
            MyApplication.app,
            requestCode,
            intent,
            PendingFlags.base() or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * 当第一个小部件被添加到主屏幕时调用
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    /**
     * 当最后一个小部件从主屏幕移除时调用
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    /**
     * Standard broadcasts go to super first. The custom refresh action instead calls onUpdate with
     * null IDs, so every instance of this provider is looked up and redrawn.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // 手动刷新逻辑
        if (intent != null && WidgetActions.action() == intent.action) {
            // 获取 AppWidgetManager
            val manager = AppWidgetManager.getInstance(context)
            // 触发更新，ID 由 onUpdate 自行获取
            onUpdate(context, manager, null)
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        ids: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, ids)

        // Without a Context no ComponentName can be built, so no widget is updated.
        context ?: return

        // 1. 如果未传入 ID，手动从系统层捞取所有该类型的 ID
        val validIds = if (ids == null) {
            try {
                // javaClass is the concrete subclass, so only that provider's instances are
                // returned. A lookup exception becomes null and ends the update below.
                appWidgetManager?.getAppWidgetIds(ComponentName(context, javaClass))
            } catch (e: Exception) {
                null
            }
        } else ids

        // No placed instances means no data request is made.
        if (validIds == null || validIds.isEmpty()) return

        // 请求数据后更新
        MainScope().launch {
            // If getFlutterMain returns null, nothing is requested and the widgets keep their
            // previous views.
            WTFlutterEngine.getFlutterMain()
                ?.requestData(
                    widgetId
                ) { data ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // 1. 循环构建所有 ID 的 UI (调用子类重写的方法)
                        val uiResults = validIds.map { appWidgetId ->
                            val views = buildRemoteViews(appWidgetId, data)
                            // Views for every ID are built before any is applied, so a slow or
                            // failing build delays all instances together.
                            appWidgetId to views  // 存成 Pair 键=widgetId，值=views
                        }

                        // 2. 回主线程更新
                        withContext(Dispatchers.Main) {
                            // RemoteViews are applied on the main thread in the same order as
                            // validIds.
                            uiResults.forEach { (appWidgetId, views) ->
                                appWidgetManager?.updateAppWidget(appWidgetId, views)
                            }
                        }
                    }
                }
        }
    }


}
