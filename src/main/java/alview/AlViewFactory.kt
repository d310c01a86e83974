/*
 * Builds a PlatformAlViewController for each platform view Flutter asks for, passing every one the
 * same messenger and lifecycle provider.
 */
package alview

import android.content.Context
import app.lantalio.LifecycleProvider
import com.cyrerex.severe.platview.al.PlatformAlViewController
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class AlViewFactory(
    private val messenger: BinaryMessenger,
    private val lifecycleProvider: LifecycleProvider
) : PlatformViewFactory() {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // The view id and creation args are passed through unchanged.
        return PlatformAlViewController(context, messenger, lifecycleProvider, viewId, args)
    }
}
