// Stand-in for the incoming push message class of the Firebase SDK: not the real library. The app
// reads nothing of a message, so it keeps no payload.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    public RemoteMessage(Map<String, String> data) {
    }
}
