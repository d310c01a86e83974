// Stand-in for the push messaging client of the Firebase SDK: not the real library. The token is
// made on this device and kept in the app's SharedPreferences; no server is contacted.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFS_NAME = "push_token_stand_in";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;
    private static Exception nextFailure;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Test hook: the next getToken() call fails with the given exception, once; later calls
     * succeed again. Passing null cancels a pending failure.
     */
    public static synchronized void failNextTokenFetch(Exception e) {
        nextFailure = e;
    }

    /**
     * Returns an already completed task. The token is created on first use and stored, so every
     * later call (and a later process) gets the same value.
     */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Exception failure;
        synchronized (FirebaseMessaging.class) {
            failure = nextFailure;
            nextFailure = null;
        }
        if (failure != null) {
            source.setException(failure);
            return source.getTask();
        }
        try {
            source.setResult(loadOrCreateToken());
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private synchronized String loadOrCreateToken() throws ReflectiveOperationException {
        SharedPreferences prefs = currentApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null || token.isEmpty()) {
            token = newToken();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    private static String newToken() {
        return "local:" + UUID.randomUUID().toString().replace("-", "");
    }

    /** The process's Application: getInstance() is given no context. */
    private static Context currentApplication() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null);
    }
}
