/*
 * Starts a ServerStub, points the abegal.check.url system property at it and builds a Retrofit
 * LoginService on its API URL. A wrong password must reach the HttpUtil callback once, as a
 * NetWorkException with code 40100; the right one delivers the login result and then "complete".
 * The returned tokens open SocketManager's connection, a command is sent to the device added on
 * the server, and the test waits for its answer on the topic listener. tearDown disconnects and
 * releases the SocketManager singleton and stops the server, so no connection carries over to the
 * next test.
 */
package com.ixretro.network.http;

import static com.ixretro.abegal.configure.SignedIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.ixretro.abegal.login.api.LoginService;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.database.data.login.LoginResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.socket.SocketManager;
import com.ixretro.stubs.server.ServerStub;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A REST call through HttpUtil and the app's callbacks reaches the server stand-in and
 * comes back (once, error or success), and a device command goes through SocketManager's STOMP
 * websocket to the stand-in's device and its answer comes back to the topic listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerRoundTripTest {
    private ServerStub server;

    @After
    public void tearDown() {
        SocketManager.getInstance().disconnect();
        SocketManager.getInstance().release();
        server.stop();
    }

    @Test
    public void signInThenADeviceCommandIsAnsweredOnTheUsersTopic() throws Exception {
        server = ServerStub.start(0);
        System.setProperty("abegal.check.url", server.checkUrl());
        JsonObject user = server.addUser("5550100", null, "secret");
        // The device's token is read from the "device" object of the JSON that addDevice returns;
        // the command below is addressed by it.
        String deviceToken = server.addDevice(user, "Door", "abegal-c1").getAsJsonObject("device").get("token").getAsString();
        LoginService login = RetrofitWrapper.getInstance(server.apiUrl(), null).create(LoginService.class);

        List<Object> wrong = call(login.userLogin(ABParametersUtil.getInstance()
                .addParameters("mobile", "5550100").addParameters("password", "guess").build()));
        // Exactly one delivery: the error, with no result and no "complete".
        assertEquals(1, wrong.size());
        assertEquals(40100, ((NetWorkException) wrong.get(0)).getErrorCode());

        List<Object> signedIn = call(login.userLogin(ABParametersUtil.getInstance()
                .addParameters("mobile", "5550100").addParameters("password", "secret").build()));
        // The result comes first, then "complete"; the size check rules out a second delivery.
        assertEquals("complete", signedIn.get(1));
        assertEquals(2, signedIn.size());
        LoginResultBean result = (LoginResultBean) signedIn.get(0);
        assertEquals(user.get("token").getAsString(), result.getUser().getToken());

        List<String> topic = new ArrayList<>();
        SocketManager.getInstance().subscribeListener(new SocketManager.TopicListener() {
            @Override
            public void onTopicNextListener(String payload) {
                topic.add(payload);
            }

            @Override
            public void onTopicErrorListener() {
            }
        });
        // Connects with both the login's auth token and the user's token from the result.
        SocketManager.getInstance().connect(server.wsUrl(), result.getAuthToken(), result.getUser().getToken());
        Disposable sending = SocketManager.getInstance().sendDeviceCommand(deviceToken, "command-1", "{\"night_mode\":1}").subscribe();
        idleUntil(() -> topic.stream().anyMatch(p -> p.contains("night_mode"))); // the device also reports its state as it connects
        // Disposing ends the command subscription once the answer is in.
        sending.dispose();
        // Other payloads reach the topic too, so the first one mentioning night_mode is taken as
        // the answer.
        String answer = topic.stream().filter(p -> p.contains("night_mode")).findFirst().get();
        // The payload is the failure message, so a wrong status shows the whole answer.
        assertTrue(answer, answer.startsWith("{\"status\":0"));
    }

    /** Runs the request through HttpUtil; what reached the callback: the result or the error, then "complete". */
    private static List<Object> call(Observable<?> request) throws InterruptedException {
        List<Object> got = new ArrayList<>();
        HttpUtil.getInstance().subscribe(request).notLoading().Execute(new HttpResultCallback<Object>() {
            @Override
            protected void _onNext(Object o) {
                got.add(o);
            }

            @Override
            protected void _onError(NetWorkException e) {
                got.add(e);
            }

            @Override
            public void onComplete() {
                got.add("complete");
            }
        });
        // Stops waiting at an error or once "complete" has come; a result alone is not enough,
        // because "complete" follows it.
        idleUntil(() -> !got.isEmpty() && (got.get(0) instanceof NetWorkException || got.contains("complete")));
        idleUntil(() -> true); // lets a second delivery, if any, arrive
        return got;
    }
}
