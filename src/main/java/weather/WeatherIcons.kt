package weather

import com.forecast.weather.severe.wind.R

/**
 * Placeholder weather icons and widget backgrounds.
 *
 * Codes are the lower-case strings "sunny", "cloudy", "rain", "snow", "thunder" and "fog"
 * (matched after trimming, ignoring case); any other code gets [R.drawable.ic_weather_unknown].
 * Background ids are 0..5 in declaration order; [bg1ResId] is an optional overlay.
 */
enum class WeatherIcons(
    val code: String,
    val bgId: Int,
    val dayIconResId: Int,
    val nightIconResId: Int,
    val bgResId: Int,
    val bg1ResId: Int?
) {
    SUNNY("sunny", 0, R.drawable.ic_weather_sunny, R.drawable.ic_weather_clear_night, R.drawable.bg_weather_sunny, null),
    CLOUDY("cloudy", 1, R.drawable.ic_weather_cloudy, R.drawable.ic_weather_cloudy, R.drawable.bg_weather_cloudy, null),
    RAIN("rain", 2, R.drawable.ic_weather_rain, R.drawable.ic_weather_rain, R.drawable.bg_weather_rain, R.drawable.bg1_weather_rain),
    SNOW("snow", 3, R.drawable.ic_weather_snow, R.drawable.ic_weather_snow, R.drawable.bg_weather_snow, R.drawable.bg1_weather_snow),
    THUNDER("thunder", 4, R.drawable.ic_weather_thunder, R.drawable.ic_weather_thunder, R.drawable.bg_weather_rain, R.drawable.bg1_weather_thunder),
    FOG("fog", 5, R.drawable.ic_weather_fog, R.drawable.ic_weather_fog, R.drawable.bg_weather_cloudy, null);

    companion object {
        /** The icon for [code], the night variant when [night]; an unknown code gives the default icon. */
        fun getIconRes(code: String, night: Boolean): Int {
            val entry = values().firstOrNull { it.code == code.trim().lowercase() }
                ?: return R.drawable.ic_weather_unknown
            return if (night) entry.nightIconResId else entry.dayIconResId
        }

        /** The entry whose background id is [id], or null for an unknown id. */
        fun fromBgId(id: Int): WeatherIcons? = values().firstOrNull { it.bgId == id }
    }
}
