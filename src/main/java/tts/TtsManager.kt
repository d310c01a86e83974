package tts

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.cyrerex.severe.MyApplication
import java.util.Locale

/**
 * One TextToSpeech engine for the app, created on the first speak. Only the latest utterance
 * counts: callbacks for an utterance that was replaced or stopped are dropped, so each speak ends
 * in exactly one of onCompletion, onError or onCancel. Listeners are always called on the main
 * thread.
 */
object TtsManager {

    interface Listener {
        fun onError(msg: String)
        fun onCompletion()
        fun onCancel()
    }

    private val listeners = mutableListOf<Listener>()

    private var tts: TextToSpeech? = null
    // The application the engine was created with; a new application gets a new engine.
    private var ttsContext: Context? = null
    private var ready = false

    // Text and language waiting for the engine to finish initialising.
    private var pending: Pair<String, String>? = null

    // Id of the utterance currently speaking, null when idle.
    private var currentId: String? = null
    private var nextId = 0

    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
        }

        override fun onDone(utteranceId: String?) {
            onMain {
                if (finish(utteranceId)) {
                    dispatch { it.onCompletion() }
                }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            onMain {
                if (finish(utteranceId)) {
                    dispatch { it.onError("TTS error") }
                }
            }
        }

        override fun onError(utteranceId: String?, errorCode: Int) {
            onMain {
                if (finish(utteranceId)) {
                    dispatch { it.onError("TTS error $errorCode") }
                }
            }
        }

        // A stop through stop() has already cleared currentId and called onCancel, so only a stop
        // from elsewhere reaches the listeners here.
        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            onMain {
                if (finish(utteranceId)) {
                    dispatch { it.onCancel() }
                }
            }
        }
    }

    @Synchronized
    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @Synchronized
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Speaks text, replacing whatever is being spoken. lang is a language tag such as "en-US";
     * empty keeps the engine's current language. Before the engine is ready the text waits and
     * is spoken once initialisation succeeds; a later speak replaces it.
     */
    fun speak(text: String, lang: String) {
        val engine = tts
        if (engine == null || ttsContext !== MyApplication.app) {
            engine?.let { kotlin.runCatching { it.shutdown() } }
            currentId = null
            pending = text to lang
            ttsContext = MyApplication.app
            createEngine()
            return
        }
        if (!ready) {
            pending = text to lang
            return
        }
        speakNow(engine, text, lang)
    }

    /**
     * Stops speaking and drops any text waiting for the engine. Listeners get onCancel once.
     */
    fun stop() {
        pending = null
        currentId = null
        tts?.stop()
        onMain { dispatch { it.onCancel() } }
    }

    private fun createEngine() {
        ready = false
        var created: TextToSpeech? = null
        val engine = TextToSpeech(MyApplication.app) { status ->
            val self = created
            if (self == null) {
                // Answered from inside the constructor (an immediate failure): handled once the
                // engine is stored.
                Handler(Looper.getMainLooper()).post { created?.let { onInit(it, status) } }
            } else {
                onMain { onInit(self, status) }
            }
        }
        created = engine
        engine.setOnUtteranceProgressListener(progressListener)
        tts = engine
    }

    private fun onInit(engine: TextToSpeech, status: Int) {
        // A late answer from an engine already replaced is ignored.
        if (engine !== tts) {
            return
        }
        val waiting = pending
        pending = null
        if (status == TextToSpeech.SUCCESS) {
            ready = true
            waiting?.let { speakNow(engine, it.first, it.second) }
        } else {
            // The next speak creates a new engine and tries again.
            tts = null
            ttsContext = null
            ready = false
            kotlin.runCatching { engine.shutdown() }
            dispatch { it.onError("TTS init failed: $status") }
        }
    }

    private fun speakNow(engine: TextToSpeech, text: String, lang: String) {
        if (lang.isNotBlank()) {
            val locale = Locale.forLanguageTag(lang.trim().replace('_', '-'))
            if (locale.language.isNotEmpty()) {
                engine.setLanguage(locale)
            }
        }
        val id = "tts_${++nextId}"
        currentId = id
        val result = engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, id)
        if (result != TextToSpeech.SUCCESS && currentId == id) {
            currentId = null
            dispatch { it.onError("TTS speak failed: $result") }
        }
    }

    /**
     * Ends the utterance if it is the current one; false for a replaced or stopped utterance.
     */
    private fun finish(utteranceId: String?): Boolean {
        if (utteranceId == null || utteranceId != currentId) {
            return false
        }
        currentId = null
        return true
    }

    private fun dispatch(call: (Listener) -> Unit) {
        val snapshot = synchronized(this) { listeners.toList() }
        snapshot.forEach(call)
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post { block() }
        }
    }
}
