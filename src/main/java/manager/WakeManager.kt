package manager

import com.cyrerex.severe.WTFlutterEngine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Wakes the Dart side. It exists only while the engine runs.
 */
class WakeManager private constructor() {

    companion object {
        private val instance = WakeManager()

        fun getInstance(): WakeManager? = if (WTFlutterEngine.getFlutterMain() != null) instance else null
    }

    fun onWake() {
        MainScope().launch {
            WTFlutterEngine.getFlutterMain()?.notifyWork { }
        }
    }
}
