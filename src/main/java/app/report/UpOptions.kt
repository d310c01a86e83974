/*
 * Holds one shared set of report settings (app id, key, server, channel, language, user id and
 * time zone) and passes event work on to a ReportDelegate. Each setting is read lazily from Prefs
 * on first access and then kept in memory; the with* setters change only that in-memory copy, and
 * persistConfig writes the non-empty ones back to Prefs. Delegate-backed calls do nothing until
 * setListener supplies a delegate. Exceptions thrown by the delegate are caught and printed, not
 * passed to the caller.
 */
package app.report

import android.text.TextUtils
import com.google.gson.JsonArray
import java.util.TimeZone
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import reporter.ReportDelegate
import response.ReportResponse
import storage.Prefs

class UpOptions  {

    companion object {
        /**
         * Created eagerly when the class loads, so every caller shares the same cached settings
         * and delegate.
         */
        @JvmStatic
        val instance: UpOptions = UpOptions()

        /**
         * reportVersion is a compile-time constant and is inlined, so declaring it further down
         * does not leave version at 0.
         */
        @JvmStatic
        val version: Int = reportVersion

        // 非调试模式下 time 最小为 2
        @JvmStatic
        fun executeTime(time: Int): Int {
            // With debug off, executeTime(0) gives 2 and executeTime(5) gives 5; with debug on, 0
            // stays 0.
            return if (instance.debug) {
                time
            } else {
                max(2, time)
            }
        }

        private const val reportVersion = 5

        /**
         * Gives null for a null or empty id, or if getTimeZone throws. An unknown id does not
         * throw, because getTimeZone then returns GMT.
         */
        private fun parseTimeZone(id: String?): TimeZone? {
            if (!TextUtils.isEmpty(id)) {
                try {
                    return TimeZone.getTimeZone(id)
                } catch (th: Throwable) {
                    return null
                }
            }
            return null
        }
    }

    var debug: Boolean = false
        private set

    /**
     * A value of 0 means unset, so appId reads Prefs again on every access while the stored id is
     * also 0.
     */
    private var cachedAppId: Int = 0

    val appId: Int
        get() {
            if (cachedAppId == 0) {
                cachedAppId = Prefs.getInt("key_app_id", 0)
            }
            return cachedAppId
        }

    private var cachedAppKey: String? = null

    val appKey: String
        get() {
            // Here null means not yet loaded. An empty string read from Prefs is cached, so Prefs
            // is read only once. Passing null to withServer clears cachedServer, and the next read
            // goes back to Prefs.
            var value = cachedAppKey
            if (value == null) {
                value = Prefs.getString("key_app_key", "") ?: ""
                cachedAppKey = value
            }
            return value
        }

    private var cachedServer: String? = null

    val server: String
        get() {
            var value = cachedServer
            if (value == null) {
                value = Prefs.getString("key_server", "") ?: ""
                cachedServer = value
            }
            return value
        }

    var userId: String? = null
        get() {
            // There is no public setter, so the value can only come from Prefs. It can still be
            // null if Prefs returns null.
            if (field == null) {
                field = Prefs.getString("key_user_id", "")
            }
            return field
        }
        private set

    private var cachedChannel: String? = null

    val channel: String
        get() {
            var value = cachedChannel
            if (value == null) {
                value = Prefs.getString("key_channel", "") ?: ""
                cachedChannel = value
            }
            return value
        }

    private var cachedLanguage: String? = null

    val language: String
        get() {
            var value = cachedLanguage
            if (value == null) {
                value = Prefs.getString("key_app_language", "") ?: ""
                cachedLanguage = value
            }
            return value
        }

    var timeZone: TimeZone? = TimeZone.getTimeZone("GMT-5")
        get() {
            // The field has a non-null initial value, so this fallback runs only if the field
            // becomes null.
            if (field == null) {
                field = parseTimeZone("GMT-5")
            }
            return field
        }
        private set

    private var listener: ReportDelegate? = null

    /**
     * isAllowed checks for an exact match. While the set is empty, every key is rejected.
     */
    private val allowedKeys: MutableSet<String> = mutableSetOf()

    // 上传事件埋点
    suspend  fun upReport(key: String, value: String): ReportResponse {
        // With no delegate, or when the delegate throws, the caller gets ReportResponse(-1, 0,
        // null) instead of an exception. A cancellation still reaches the caller.
        listener?.let {
            try {
                // 执行上传操作
                return it.upReport(key, value)
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
        return ReportResponse(-1, 0, null)

    }

    /**
     * Passing null disables upReport, fetchConversionData, sendEvent, transformData,
     * startAutomaticReport and flush.
     */
    fun setListener(listener: ReportDelegate?): UpOptions {
        this.listener = listener
        return this
    }

    // 获取首次会话参数信息
    fun fetchConversionData(onConversionDataSuccess: (Map<String, Any>) -> Unit){
        // Without a delegate the callback is never called.
        try {
            listener?.fetchConversionData(onConversionDataSuccess)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // 发送事件
    fun sendEvent(key: String, params: Map<String, Any>?){
        try {
            listener?.sendEvent(key, params)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    fun withAppId(appid: Int): UpOptions {
        this.cachedAppId = appid
        return this
    }

    /**
     * Unlike withLanguage, this also writes to Prefs, but only when the value is non-empty.
     * Passing null clears the cache, so the next read brings back whatever Prefs still holds.
     * Passing "" caches "" and leaves Prefs unchanged.
     */
    fun setLanguage(language: String?) {
        this.cachedLanguage = language
        if (!TextUtils.isEmpty(language)) {
            Prefs.putString("key_app_language", language)
        }
    }

    /////////////// *** 事件管理  *** ///////////////

    fun transformData(args: JsonArray?): JsonArray? {
        // Returns the delegate's result when it is non-null, and otherwise the input unchanged. A
        // null input is returned without calling the delegate.
        if (args != null) {
            listener?.let {
                val jsonArray = it.transform(args)
                if (jsonArray != null) {
                    return jsonArray
                }
            }
        }
        return args
    }

    /////////////// *** 修改、配置 *** ///////////////
    fun withLanguage(lang: String): UpOptions {
        this.cachedLanguage = lang
        return this
    }

    fun withChannel(channel: String): UpOptions {
        this.cachedChannel = channel
        return this
    }

    fun withAppKey(key: String): UpOptions {
        this.cachedAppKey = key
        return this
    }

    fun withServer(server: String?): UpOptions {
        this.cachedServer = server
        return this
    }

    fun isAllowed(key: String): Boolean {
        return allowedKeys.contains(key)
    }

    /////////////// *** 操作方法 *** ///////////////
    // 设置开发者模式
    fun setDebug(debug: Boolean): UpOptions {
        this.debug = debug
        return this
    }

    // 初始化：将已设置的配置写入本地存储
    fun persistConfig() {
        if (instance.debug) {
            StringBuilder().append("init: url = ").append(this.server)
            StringBuilder().append("init: AppId = ").append(this.appId).append(", appKey = ").append(this.appKey)
        }
        // Only non-empty strings and a non-zero id are written, so an empty value never erases a
        // stored one. Call this after the with* setters, or their values are lost when the process
        // restarts.
        if (!TextUtils.isEmpty(this.cachedServer)) {
            Prefs.putString("key_server", this.cachedServer)
        }
        if (0 != this.cachedAppId) {
            Prefs.putInt("key_app_id", this.cachedAppId)
        }
        if (!TextUtils.isEmpty(this.cachedAppKey)) {
            Prefs.putString("key_app_key", this.cachedAppKey)
        }
        if (!TextUtils.isEmpty(this.cachedLanguage)) {
            Prefs.putString("key_app_language", this.cachedLanguage)
        }
        if (!TextUtils.isEmpty(this.cachedChannel)) {
            Prefs.putString("key_channel", this.cachedChannel)
        }
    }

    fun setAllowedKeys(allowedKeys: List<String>?): UpOptions {
        // Clears first, so each call replaces the whole set. A null list leaves it empty.
        this.allowedKeys.clear()
        this.allowedKeys.addAll(allowedKeys.orEmpty())

        return this
    }

    fun startAutomaticReport() {
        listener?.let {
            // Creates a new MainScope on each call and returns right away. autoReport runs on the
            // main dispatcher.
            MainScope().launch {
                try {
                    it.autoReport()
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
        }
    }

    fun  flush(){
        // Errors from the delegate are printed, not rethrown, so the caller cannot tell whether
        // the flush succeeded.
        try {
            listener?.flush()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

}
