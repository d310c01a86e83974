/*
 * Checks that map platform views made through the cached engine's registry follow the lifecycle of
 * whichever activity the engine is attached to. show creates a view from a view type and
 * coordinates, drains the main looper so queued lifecycle work runs, and returns the MapView. The
 * test then drives the activity controller and reads the map's state after each step.
 */
package app.lantalio

import android.content.Context
import android.os.Looper
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.WTFlutterEngine
import com.google.android.gms.maps.MapView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LantaLioPluginTest {

    /**
     * The same view id 1 is passed on every call. The cast throws if the factory for type returns
     * anything but a MapView.
     */
    private fun show(type: String, context: Context): MapView {
        val registry = WTFlutterEngine.getFlutterEngine().platformViewRegistry
        val view = registry.createView(context, type, 1, mapOf("lat" to 1.0, "lon" to 2.0))
        shadowOf(Looper.getMainLooper()).idle()
        return view.view as MapView
    }

    @Test
    fun viewsJoinTheActivityThePluginIsAttachedToAcrossAConfigurationChange() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = show("platform_al_view", controller.get())
        assertTrue(first.isResumed)

        controller.recreate() // the engine detaches for the change and reattaches to the new activity
        assertTrue(first.isDestroyed)
        val second = show("platform_rd_view", controller.get())
        assertTrue(second.isResumed)
        controller.pause()
        assertFalse(second.isResumed)
        controller.stop().destroy()
        assertTrue(second.isDestroyed)
    }
}
