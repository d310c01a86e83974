/*
 * Fills a single-city weather layout from the pushed string map, using the same parsing and
 * defaults as the timezone variant. It has no clock timezone step, and it puts the unit before the
 * description rather than after the temperature. Body and warning clicks open the main activity at
 * different positions, each with its own request code from getActivityPendingIntent.
 * applyExtraParams lets subclasses add changes after all standard bindings.
 */
package app.widget

import messages.PushPayload
import android.view.View
import android.widget.RemoteViews
import weather.WeatherIcons
import com.forecast.weather.severe.wind.R
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.MyApplication

abstract class WeatherWidgetProvider(widgetId: Long) :
    BaseWidgetProvider(widgetId) {

    override suspend fun buildRemoteViews(
        appWidgetId: Int,
        data: PushPayload.Data
    ): RemoteViews {

        // 使用 data.params 获取数据
        val params = data.params ?: emptyMap()

        // 提取参数并设置默认值
        val cityName = params["cityName"] ?: "--"
        // Only the exact string "1" turns the location flag on.
        val cityIsLoc = params["cityIsLoc"] == "1"
        val isNight = params["isNight"] == "1"
        val curTemp = params["curTemp"] ?: "--"
        val curTempUnit = params["curTempUnit"] ?: ""
        val curCode = params["curCode"] ?: ""
        val weatherCodeDesc = params["weatherCodeDesc"] ?: "--"
        // A missing or non-numeric "size" falls back to 0, which hides the warning icon below.
        val alertSize = try {
            params["size"]?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
        val alertInfo = params["alert"] ?: "--"

        // 天气图标
        val weatherIconRes = WeatherIcons.getIconRes(curCode, isNight)
        // 构建 Views
        return RemoteViews(
            MyApplication.app.packageName,
            R.layout.desktop_widget_style4
        ).apply {


            // 图片
            setImageViewResource(R.id.iv_weather_icon, weatherIconRes)
            // 温度
            setTextViewText(R.id.tv_weather_degree, curTemp)
            // For example, "°C" and "Sunny" give "°C Sunny". With no unit, the text starts with a
            // space.
            setTextViewText(R.id.tv_weather_desc, "$curTempUnit $weatherCodeDesc")
            // 定位 城市
            setViewVisibility(R.id.iv_loc, if (cityIsLoc) View.VISIBLE else View.GONE)
            setTextViewText(R.id.tv_city, cityName)


            // 预警
            setViewVisibility(R.id.iv_warning, if (alertSize > 0) View.VISIBLE else View.GONE)
            // The warning text is set even when the warning icon is gone.
            setTextViewText(R.id.tv_warning, alertInfo)

            // --- 点击事件绑定 ---

            // a. 整体点击 position = 0
            val bodyIntent = MainActivity.createDesktopWidgetIntent(
                type = data.targetId.toInt(),
                0
            )
            // Position 0 keeps the body's request code apart from the warning's codes, which use
            // positions 1 or 2.
            setOnClickPendingIntent(
                R.id.fly_body,
                getActivityPendingIntent(
                    data.baseId.toInt(),
                    0,
                    appWidgetId,
                    bodyIntent
                )
            )

            // A size of 0 also gives 2, so the warning area stays clickable while its icon is
            // hidden.
            val warnPosition = if (alertSize > 1) 1 else 2
            // b. 预警点击逻辑 (多条预警 position = 1，否则 2)
            val warnIntent = MainActivity.createDesktopWidgetIntent(
                type = data.targetId.toInt(),
                warnPosition
            )
            setOnClickPendingIntent(
                R.id.lly_warning,
                getActivityPendingIntent(
                    data.baseId.toInt(),
                    warnPosition,
                    appWidgetId,
                    warnIntent
                )
            )

            // The hook runs last, so subclass edits can replace anything set above.
            this@WeatherWidgetProvider.applyExtraParams(this, params)
        }
    }

    // 预留给子类扩展的钩子
    open fun applyExtraParams(remoteViews: RemoteViews, params: Map<String, String>) {}
}
