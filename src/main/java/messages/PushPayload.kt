package messages

/**
 * Messages exchanged with the Dart side. Each converts to and from the map that travels on the
 * method channel.
 */
class PushPayload {

    fun interface Callback<T> {
        fun onResult(result: T)
    }

    /** A notification tap: its type and the parameters built by MainActivity.handleIntent. */
    class Request(val type: Long?, val params: Map<String, String>?) {
        fun toMap(): Map<String, Any?> = mapOf("type" to type, "params" to params)

        class Builder {
            private var type: Long? = null
            private var params: Map<String, String>? = null
            fun setType(type: Long) = apply { this.type = type }
            fun setParams(params: Map<String, String>) = apply { this.params = params }
            fun build() = Request(type, params)
        }
    }

    /** A desktop widget tap: its type and the parameters built by MainActivity.handleIntent. */
    class Option(val type: Long?, val params: Map<String, String>?) {
        fun toMap(): Map<String, Any?> = mapOf("type" to type, "params" to params)

        class Builder {
            private var type: Long? = null
            private var params: Map<String, String>? = null
            fun setType(type: Long) = apply { this.type = type }
            fun setParams(params: Map<String, String>) = apply { this.params = params }
            fun build() = Option(type, params)
        }
    }

    /** A permission answer: whether the feature is on and whether the permission is granted. */
    class Response(val enabled: Boolean?, val granted: Boolean?) {
        fun toMap(): Map<String, Any?> = mapOf("enabled" to enabled, "granted" to granted)

        class Builder {
            private var enabled: Boolean? = null
            private var granted: Boolean? = null
            fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }
            fun setGranted(granted: Boolean) = apply { this.granted = granted }
            fun build() = Response(enabled, granted)
        }
    }

    /** What a notifier builds a notification from. */
    class PushData(
        val type: Long = 0,
        val isFromNotify: Boolean = false,
        val channelId: String = "",
        val requestCode: Long = 0,
        val notificationId: Long = 0,
        val isAlarm: Boolean = false,
        val title: String? = null,
        val params: Map<String, String>? = null
    )

    /** The data Dart answers a widget's request with. */
    class Data(val params: Map<String, String>?, val targetId: Long, val baseId: Long) {
        companion object {
            @Suppress("UNCHECKED_CAST")
            fun fromMap(map: Map<*, *>) = Data(
                map["params"] as Map<String, String>?,
                (map["targetId"] as Number?)?.toLong() ?: 0,
                (map["baseId"] as Number?)?.toLong() ?: 0
            )
        }
    }
}
