package ua.naiksoftware.stomp;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Stand-in for StompProtocolAndroid 1.6.x (not served by Maven Central): the factory of the STOMP
 * client, with the members the app calls.
 */
public class Stomp {

    public enum ConnectionProvider {
        OKHTTP
    }

    public static StompClient over(ConnectionProvider provider, String uri, Map<String, String> connectHttpHeaders,
                                   OkHttpClient okHttpClient) {
        return new StompClient(uri, connectHttpHeaders, okHttpClient != null ? okHttpClient : new OkHttpClient());
    }
}
