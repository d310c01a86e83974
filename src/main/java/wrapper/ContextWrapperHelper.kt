package wrapper

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import storage.Prefs

object ContextWrapperHelper {
    private const val KEY_LANGUAGE = "key_app_language"

    /**
     * Applies the app language stored by UpOptions.setLanguage. Without one, base is returned
     * unchanged.
     */
    fun wrap(base: Context): Context {
        // Prefs itself needs MyApplication.app, which is not set yet in attachBaseContext, so its
        // file is read through base.
        val language = base.getSharedPreferences(Prefs.FILE_NAME, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null)
        if (language.isNullOrBlank()) {
            return base
        }
        // Tags such as "pt_BR" are accepted as well as "pt-BR".
        val locale = Locale.forLanguageTag(language.trim().replace('_', '-'))
        if (locale.language.isEmpty()) {
            return base
        }
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
