package app.lantalio

import androidx.lifecycle.Lifecycle

/** Gives the lifecycle of the activity the plugin is attached to, or null when there is none. */
interface LifecycleProvider {
    fun getLifecycle(): Lifecycle?
}
