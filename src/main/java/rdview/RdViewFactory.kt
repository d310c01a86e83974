/*
 * Builds a PlatformRdViewController for each platform view Flutter asks for, giving every one the
 * same messenger and lifecycle provider.
 */
package rdview

import android.content.Context
import app.lantalio.LifecycleProvider
import com.cyrerex.severe.platview.rd.PlatformRdViewController
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RdViewFactory(
    private val messenger: BinaryMessenger,
    private val lifecycleProvider: LifecycleProvider
) : PlatformViewFactory() {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // The view id and creation args reach the controller unchanged.
        return PlatformRdViewController(context, messenger, lifecycleProvider, viewId, args)
    }
}
