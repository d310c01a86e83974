/*
 * Draws the widget background named by weatherBgId from the matching WeatherIcons entry. The base
 * image always replaces iv_bg. The overlay view iv_bg1 is made visible with the entry's second
 * image, or set to GONE when that image is null.
 */
package com.cyrerex.severe.desktopwidget.provider

import android.view.View
import android.widget.RemoteViews

import com.forecast.weather.severe.wind.R
import weather.WeatherIcons

import app.widget.WeatherWidgetProvider

class DesktopWidgetStyle4BgProvider : WeatherWidgetProvider(40) {
    override fun applyExtraParams(remoteViews: RemoteViews, params: Map<String, String>) {
        // A missing or malformed id falls back to background 0.
        val bgId = try {
            params["weatherBgId"]!!.toInt()
        } catch (e: Exception) {
            0
        }
        // When no entry matches the id, nothing on the widget is changed.
        val icon = WeatherIcons.fromBgId(bgId) ?: return
        remoteViews.setImageViewResource(R.id.iv_bg, icon.bgResId)
        val overlay = icon.bg1ResId
        // The view is shown and filled only when the entry has an overlay, so an older overlay
        // cannot stay on screen.
        if (overlay != null) {
            remoteViews.setViewVisibility(R.id.iv_bg1, View.VISIBLE)
            remoteViews.setImageViewResource(R.id.iv_bg1, overlay)
        } else remoteViews.setViewVisibility(R.id.iv_bg1, View.GONE)
    }
}
