// Stand-in for Firebase Cloud Messaging's client: hands out one token and keeps the subscribed
// topics in topics for a test to read; every task it returns is already complete.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import R2.i;
import R2.j_2;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public i getToken() {
        return completed(token);
    }

    public i subscribeToTopic(String topic) {
        topics.add(topic);
        return completed(null);
    }

    public i unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return completed(null);
    }

    private static i completed(Object result) {
        j_2 source = new j_2();
        source.b(result);
        return source.a;
    }
}
