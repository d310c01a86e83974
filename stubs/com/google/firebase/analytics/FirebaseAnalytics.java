// Stand-in for the analytics client of the Firebase SDK: not the real library. Events and consent
// are only recorded in memory so a run can read them back; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {

    public enum ConsentType {
        AD_STORAGE,
        ANALYTICS_STORAGE,
        AD_USER_DATA,
        AD_PERSONALIZATION
    }

    public enum ConsentStatus {
        GRANTED,
        DENIED
    }

    /** One recorded logEvent call. */
    public static final class LoggedEvent {
        private final String name;
        private final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        /** A copy of the bundle passed to logEvent, or null when none was passed. */
        public Bundle getParams() {
            return params;
        }

        @Override
        public String toString() {
            return "LoggedEvent{" + name + ", " + params + "}";
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);

    private FirebaseAnalytics() {
    }

    /** One instance per process; the context is not used. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
        }
    }

    /** Merges the given entries into the consent recorded so far. */
    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        if (consentSettings == null) {
            return;
        }
        synchronized (consent) {
            consent.putAll(consentSettings);
        }
    }

    /** Test hook: a snapshot of the events logged so far, oldest first. */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** Test hook: a snapshot of the consent set so far; empty until setConsent is called. */
    public Map<ConsentType, ConsentStatus> getConsent() {
        synchronized (consent) {
            return Collections.unmodifiableMap(new EnumMap<>(consent));
        }
    }

    /** Test hook: forgets recorded events and consent. */
    public void clearRecorded() {
        synchronized (events) {
            events.clear();
        }
        synchronized (consent) {
            consent.clear();
        }
    }
}
