/*
 * Checks the headers that AppConfig's two interceptor lists put on an outgoing request, by running
 * each list in a real OkHttpClient whose last interceptor records the request and answers it
 * itself. The token is set on the shared ABTokenWrapper singleton first and emptied again in
 * finally, so later tests do not inherit it.
 */
package com.ixretro.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.database.wrapper.ABTokenWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void defaultRequestsCarryTheUserTokenLoginRequestsNone() throws Exception {
        // Set before the interceptors run, because the assertions below expect it as "Bearer jwt".
        ABTokenWrapper.getInstance().setToken("jwt");
        try {
            Request sent = send(AppConfig.INSTANCE.obtainDefaultInterceptor());
            assertEquals("Bearer jwt", sent.header("Authorization"));
            assertEquals(ABUtil.getCountryZipCode(), sent.header("accept-language"));

            // The login list runs with the same token set, yet must add no Authorization header.
            assertNull(send(AppConfig.INSTANCE.obtainLoginInterceptor()).header("Authorization"));
        } finally {
            ABTokenWrapper.getInstance().setTokenEmpty();
        }
    }

    /** The request as it leaves the given interceptors (answered here, not sent). */
    private static Request send(ArrayList<Interceptor> interceptors) throws Exception {
        // A one-element array, so the lambda below can store the request in a variable that stays
        // effectively final.
        Request[] sent = new Request[1];
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        interceptors.forEach(client::addInterceptor);
        // Added after the given interceptors, so it sees the request as they left it; it builds a
        // 200 response instead of calling chain.proceed, so nothing goes out to 127.0.0.1.
        client.addInterceptor(chain -> {
            sent[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
        });
        // Closing the response releases its empty body.
        client.build().newCall(new Request.Builder().url("http://127.0.0.1/").build()).execute().close();
        return sent[0];
    }
}
