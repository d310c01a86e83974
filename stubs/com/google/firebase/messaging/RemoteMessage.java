// Stand-in for the incoming push message class of the Firebase SDK: not the real library. It only
// carries the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    /** The data payload is every String value in the bundle; other values are skipped. */
    @SuppressWarnings("deprecation")
    public RemoteMessage(Bundle bundle) {
        Map<String, String> map = new LinkedHashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    map.put(key, (String) value);
                }
            }
        }
        this.data = Collections.unmodifiableMap(map);
    }

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(
                data == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(data));
    }

    /** Never null; read-only. */
    public Map<String, String> getData() {
        return data;
    }
}
