/*
 * Builds the ongoing weather notification and manages the foreground service that carries it. The
 * companion object promotes a service to foreground with a titled notification on channel_forever,
 * and later removes it again. buildNotification chooses between a city layout and a generic layout
 * by the push parameter hasCity. The city path reads its values from pushParams up front and binds
 * them through shared lambdas into compact 64 and 48 views and an expanded view. Each clickable
 * region in those views opens MainActivity with its own request code and extra.
 */
package app.notify

import messages.PushPayload
import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import weather.WeatherIcons
import com.forecast.weather.severe.wind.R
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.MyApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import notifier.BaseNotifier
import notification.NotificationHelper
import notification.ChannelBuilder
import notification.NotificationBuilder
import notification.RemoteLayout
import notification.TapAction

class WeatherNotification2(pushData: PushPayload.PushData) : BaseNotifier(pushData) {
    companion object {
        /**
         * Creates the "channel_forever" channel before building, so the notification already has a
         * channel to post on. It then promotes the service to foreground under id 50100.
         */
        fun startForegroundNotification(service: Service) {
            // ChannelBuilder.build can return null. In that case no channel is created here, and
            // the notification is still built for the same channel id.
            val channel =
                ChannelBuilder("channel_forever", false).build()
            channel?.let { NotificationHelper.createChannel(it) }
            // The app name fills the title of both compact layouts. Unlike
            // buildDefaultNotification, this path never touches the subtitle view.
            val title = MyApplication.app.getString(R.string.weather_app_name)
            val notify = NotificationBuilder(
                "channel_forever",
                R.drawable.svg_ic_notify,
                default64 = RemoteLayout(
                    R.layout.notify_forever_default_64,
                    { view -> view.setTextViewText(R.id.tv_title, title) }),
                default48 = RemoteLayout(
                    R.layout.notify_forever_default_48,
                    { view -> view.setTextViewText(R.id.tv_title, title) }),
                tapAction = TapAction(
                    60100,
                    MainActivity.createNotificationIntent(
                        1, false
                    )
                ),
                autoCancel = true
            ).build()

            // 适配 Android 14+ 必须声明类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Both branches post under id 50100, the same id that stopForegroundNotification
                // later cancels.
                service.startForeground(
                    50100,
                    notify,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            } else {
                service.startForeground(50100, notify)
            }
        }

        fun stopForegroundNotification(service: Service) {
            // stopForeground(true) drops the foreground state and removes its notification before
            // stopSelf ends the service.
            service.stopForeground(true)
            service.stopSelf()
            // The extra cancel of id 50100 is launched in a new main-thread scope, so it can run
            // after this method has returned.
            MainScope().launch {
                NotificationHelper.cancelNotification(50100)
            }
        }
    }

    override suspend fun buildNotification(): Notification {
        // Only the exact string "1" chooses the city layout. A missing key or any other value,
        // such as "true", falls through to the default layout.
        return if ("1" == pushParams()["hasCity"]) {
            buildCityNotification()
        } else {
            buildDefaultNotification()
        }
    }

    suspend fun buildCityNotification(): Notification {
        val cityName = pushParams()["cityName"] ?: ""
        // These flags are true only for the string "1". isNight is passed with curCode to
        // WeatherIcons to pick the icon resource.
        val cityIsLoc = "1" == pushParams()["cityIsLoc"]
        val isNight = "1" == pushParams()["isNight"]

        val curTemp = pushParams()["curTemp"] ?: ""
        val curTempUnit = pushParams()["curTempUnit"] ?: ""

        val curCode = pushParams()["curCode"] ?: ""
        val icon = WeatherIcons.getIconRes(curCode, isNight)

        val weatherCodeDesc = pushParams()["weatherCodeDesc"] ?: ""
        val tempRange = pushParams()["tempRange"] ?: ""

        // A missing key gives null, and the elvis operator turns it into 0. A non-numeric value
        // such as "two" makes toInt throw, and the catch returns 0; "3" yields 3. size drives the
        // alarm row's visibility, the alarm click target and the body tap extra below.
        val size = try {
            pushParams()["size"]?.toInt()
        } catch (e: Exception) {
            0
        } ?: 0

        val alert = pushParams()["alert"]

        // These three texts appear only in the expanded layout, and missing keys bind empty
        // strings.
        val strHourly = pushParams()["strHourly"] ?: ""
        val strDaily = pushParams()["strDaily"] ?: ""
        val strAir = pushParams()["strAir"] ?: ""
        val strSet = pushParams()["strSet"]

        // All three layouts share this lambda. It binds the current weather, the city, the alarm
        // row and the settings button, so a change here affects the compact and expanded views
        // alike.
        val bindWeather: (RemoteViews) -> Unit = {
            it.setImageViewResource(R.id.iv_icon, icon)
            it.setTextViewText(R.id.tv_temp_desc, weatherCodeDesc)
            it.setTextViewText(R.id.tv_temp_range, tempRange)

            it.setViewVisibility(R.id.iv_loc, if (cityIsLoc) View.VISIBLE else View.GONE)
            it.setTextViewText(R.id.tv_city, cityName)

            it.setTextViewText(R.id.tv_temp, curTemp)
            it.setTextViewText(R.id.tv_temp_unit, curTempUnit)

            if (size == 0) {
                // With size 0 the alarm row is hidden, and bindCityRow shows the city row instead.
                // The compact layouts therefore display exactly one of the two rows.
                it.setViewVisibility(R.id.lly_alarm, View.GONE)
            } else {
                it.setViewVisibility(R.id.lly_alarm, View.VISIBLE)
                it.setTextViewText(R.id.tv_alarm, alert)
                // More than one alarm sends extra 1 under request code 1, and exactly one sends
                // extra 2 under code 2. A negative parsed size such as -1 is not 0, so it shows
                // the row and takes the code 2 branch.
                if (size > 1) {
                    it.setOnClickPendingIntent(
                        R.id.lly_alarm, createPendingIntent(
                            1,
                            MainActivity.createNotificationIntent(
                                mainSource(), isFromSource(), 1
                            )
                        )
                    )
                } else {
                    it.setOnClickPendingIntent(
                        R.id.lly_alarm, createPendingIntent(
                            2,
                            MainActivity.createNotificationIntent(
                                mainSource(), isFromSource(), 2
                            )
                        )
                    )
                }
            }

            it.setOnClickPendingIntent(
                R.id.iv_settings, createPendingIntent(
                    6,
                    MainActivity.createNotificationIntent(
                        mainSource(), isFromSource(), 6
                    )
                )
            )
        }
        // This lambda is applied only to the compact layouts and inverts the alarm row's
        // visibility. For example, size 2 hides lly_city while bindWeather shows lly_alarm.
        val bindCityRow: (RemoteViews) -> Unit = {
            if (size == 0) {
                it.setViewVisibility(R.id.lly_city, View.VISIBLE)
            } else {
                it.setViewVisibility(R.id.lly_city, View.GONE)
            }
        }
        // The 64 and 48 variants bind identically and differ only in the layout resource passed to
        // NotificationBuilder.
        val city64 = RemoteLayout(R.layout.notify_forever_city_64, { view ->
            bindWeather(view)
            bindCityRow(view)
        })
        val city48 = RemoteLayout(R.layout.notify_forever_city_48, { view ->
            bindWeather(view)
            bindCityRow(view)
        })

        // The expanded layout skips bindCityRow and adds the hourly, daily and air rows. Each row has
        // its own request code and an extra that matches it (3, 4, 5).
        val cityBig = RemoteLayout(R.layout.notify_forever_city_big, { view ->
            bindWeather(view)

            view.setOnClickPendingIntent(
                R.id.iv_settings, createPendingIntent(
                    6,
                    MainActivity.createNotificationIntent(
                        mainSource(), isFromSource(), 6
                    )
                )
            )

            view.setTextViewText(R.id.tv_hourly, strHourly)
            view.setTextViewText(R.id.tv_daily, strDaily)
            view.setTextViewText(R.id.tv_air, strAir)

            // Request codes 3, 4 and 5 differ from each other and from 1, 2 and 6. The
            // PendingIntents for these rows are therefore created separately, each carrying its
            // own extra.
            view.setOnClickPendingIntent(
                R.id.lly_hourly, createPendingIntent(
                    3,
                    MainActivity.createNotificationIntent(
                        mainSource(), isFromSource(), 3
                    )
                )
            )
            view.setOnClickPendingIntent(
                R.id.lly_daily, createPendingIntent(
                    4,
                    MainActivity.createNotificationIntent(
                        mainSource(), isFromSource(), 4
                    )
                )
            )
            view.setOnClickPendingIntent(
                R.id.lly_air, createPendingIntent(
                    5,
                    MainActivity.createNotificationIntent(
                        mainSource(), isFromSource(), 5
                    )
                )
            )
        })

        // The body tap carries extra 8 when there is no alarm and 7 otherwise, so size 0 gives 8
        // and size 2 gives 7.
        val action = TapAction(
            requestCode(), MainActivity.createNotificationIntent(
                mainSource(), isFromSource(),
                if (size == 0) 8 else 7
            )
        )
        // For example, "Cloudy" and "18~25" give "Cloudy,18~25". The result is used as the
        // contentText, not passed as the ticker.
        val ticker = "$weatherCodeDesc,$tempRange"
        return NotificationBuilder(
            channelId = channelId(),
            smallIconRes = R.drawable.svg_ic_notify,
            default64 = city64,
            default48 = city48,
            bigView = cityBig,
            tapAction = action,
            autoCancel = true,
            contentText = ticker
        ).build()
    }

    /**
     * Used when hasCity is not "1". It shows strAppName as the title and strTitle as a subtitle
     * that it makes visible, adds the settings button under code 6 in both compact layouts, and
     * provides no expanded view.
     */
    fun buildDefaultNotification(): Notification {
        val strAppName = pushParams()["strAppName"] ?: ""
        val strTitle = pushParams()["strTitle"] ?: ""
        val default64 = RemoteLayout(R.layout.notify_forever_default_64, { view ->
            view.setTextViewText(R.id.tv_title, strAppName)
            view.setViewVisibility(R.id.tv_subtitle, View.VISIBLE)
            view.setTextViewText(R.id.tv_subtitle, strTitle)
            view.setOnClickPendingIntent(
                R.id.iv_settings, createPendingIntent(
                    6,
                    MainActivity.createNotificationIntent(
                        mainSource(), isFromSource(), 6
                    )
                )
            )
        })
        val default48 = RemoteLayout(R.layout.notify_forever_default_48, { view ->
            view.setTextViewText(R.id.tv_title, strAppName)
            view.setViewVisibility(R.id.tv_subtitle, View.VISIBLE)
            view.setTextViewText(R.id.tv_subtitle, strTitle)
            view.setOnClickPendingIntent(
                R.id.iv_settings, createPendingIntent(
                    6,
                    MainActivity.createNotificationIntent(
                        mainSource(), isFromSource(), 6
                    )
                )
            )
        })

        // This tap passes only the source values, without the third argument that the city path
        // adds as 7 or 8.
        val action = TapAction(
            requestCode(),
            MainActivity.createNotificationIntent(mainSource(), isFromSource())
        )
        return NotificationBuilder(
            channelId = channelId(),
            smallIconRes = R.drawable.svg_ic_notify,
            default64 = default64,
            default48 = default48,
            tapAction = action,
            autoCancel = true,
            contentText = strTitle
        ).build()
    }
}
