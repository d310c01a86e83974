/*
 * Fills a clock-plus-weather layout from the string map in the pushed data, and missing keys fall
 * back to placeholders. It sets both clocks to the city's timezone and shows the location and
 * warning icons according to flags. It binds the body and warning areas to the main activity with
 * different positions and request codes. Subclasses can change the views further through
 * applyExtraParams, which runs last.
 */
package app.widget

import messages.PushPayload
import android.view.View
import android.widget.RemoteViews
import weather.WeatherIcons
import com.forecast.weather.severe.wind.R
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.MyApplication

abstract class TimezoneWidgetProvider(widgetId: Long) :
    BaseWidgetProvider(widgetId) {

    override suspend fun buildRemoteViews(
        appWidgetId: Int,
        data: PushPayload.Data
    ): RemoteViews {

        // 使用 data.params 获取数据
        val params = data.params ?: emptyMap()

        // 提取参数并设置默认值
        val cityTimezone = params["cityTimezone"] ?: ""
        // A missing code is passed to WeatherIcons.getIconRes as an empty string.
        val curCode = params["curCode"] ?: ""
        val cityName = params["cityName"] ?: "--"
        // A flag is true only for the exact string "1"; a missing value or any other value reads
        // as false.
        val cityIsLoc = params["cityIsLoc"] == "1"
        val isNight = params["isNight"] == "1"
        val curTemp = params["curTemp"] ?: "--"
        val curTempUnit = params["curTempUnit"] ?: ""
        val weatherCodeDesc = params["weatherCodeDesc"] ?: "--"
        val alertSize = try {
            // A missing "size" gives 0, and so does a non-numeric one such as "abc" through the
            // caught exception; "3" gives 3.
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
            R.layout.desktop_widget_style1
        ).apply {

            // 时钟时区
            if (cityTimezone.isNotEmpty()) {
                // setString makes each clock view call setTimeZone. When the zone is empty this is
                // skipped and the clocks keep their own zone.
                setString(R.id.tc_time1, "setTimeZone", cityTimezone)
                setString(R.id.tc_time2, "setTimeZone", cityTimezone)
            }

            // 图片
            setImageViewResource(R.id.iv_weather_icon, weatherIconRes)
            // For example, "21" and "°C" give "21°C". A missing temperature shows "--", followed
            // by the unit if one is present.
            setTextViewText(R.id.tv_weather_degree, "$curTemp$curTempUnit")
            setTextViewText(R.id.tv_weather_desc, weatherCodeDesc)
            // 定位 城市
            setViewVisibility(R.id.iv_loc, if (cityIsLoc) View.VISIBLE else View.GONE)
            setTextViewText(R.id.tv_city, cityName)


            // 预警
            setViewVisibility(R.id.iv_warning, if (alertSize > 0) View.VISIBLE else View.GONE)
            // The warning text is set even when the icon is hidden because alertSize is 0.
            setTextViewText(R.id.tv_warning, alertInfo)

            // 点击事件绑定 (同 Weather 逻辑)
            val bodyIntent = MainActivity.createDesktopWidgetIntent(
                type = data.targetId.toInt(),
                0
            )
            // The body uses position 0, so its request code is baseId plus appWidgetId.
            setOnClickPendingIntent(
                R.id.fly_body,
                getActivityPendingIntent(
                    data.baseId.toInt(),
                    0,
                    appWidgetId,
                    bodyIntent
                )
            )

            // A size of 3 gives 1, while a size of 1 or 0 gives 2, so one alert and no alerts open
            // the same target.
            val warnPosition = if (alertSize > 1) 1 else 2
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

            // This is called after all standard bindings, so a subclass's changes override them.
            this@TimezoneWidgetProvider.applyExtraParams(this, params)
        }
    }

    // 预留给子类扩展的钩子
    open fun applyExtraParams(remoteViews: RemoteViews, params: Map<String, String>) {}

}
