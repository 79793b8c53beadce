/*
 * Stand-in for a camera being added (a device that can't be had here), on this machine's loopback:
 * its set-up side as the phone meets it on the local network. It serves TCP on a free port (in AP
 * mode the camera's own hotspot address; the app's settings abegal.device.tcp.host/port point there)
 * and answers "##Get_wifi_list" with the networks it sees, and a JSON configuration (ssid, pwd,
 * uuid, ...) with {"did","type","sub_chan"}, after which it goes online at the server stand-in with
 * the uuid as its bind token. Shown a QR code (scanQr), it reads {"r","s","p","u"} from it and goes
 * online with the bind code "u". Once online it announces itself on the LAN every 300 ms as the
 * UDP text "i=<ip>&p=<port>&u=<uuid>" to the port the app listens on (abegal.device.udp.port).
 */
package com.ixretro.stubs.camera;

import android.graphics.Bitmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixretro.stubs.server.ConfigureApi;
import com.ixretro.stubs.server.ServerStub;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class LanCamera {
    public final String did = "DID" + ServerStub.newId().substring(0, 12).toUpperCase();
    private final ServerStub server;
    private final String type;
    private final String[] networks;
    private final ServerSocket tcp;
    private volatile boolean running = true;
    private volatile JsonObject config;
    private volatile String uuid = "";

    /** A camera of the device type that sees the given Wi-Fi networks. */
    public LanCamera(ServerStub server, String type, String... networks) throws Exception {
        this.server = server;
        this.type = type;
        this.networks = networks;
        tcp = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "lan-camera");
        t.setDaemon(true);
        t.start();
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    /** The Wi-Fi settings the camera was given (null until then). */
    public JsonObject config() {
        return config;
    }

    /**
     * The camera reads the QR code on the phone's screen and goes online with its settings. It is
     * given the screen's own bitmap, a pure QR code: ZXing's finder-pattern search misreads about one
     * in seventy of those, so the code is read as a pure one.
     */
    public void scanQr(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        JsonObject qrConfig = JsonParser.parseString(text).getAsJsonObject();
        config = qrConfig;
        online(qrConfig.get("u").getAsString());
    }

    /** Starts announcing itself on the LAN to the UDP port. */
    public void announce(int udpPort) {
        Thread t = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                while (running) {
                    byte[] text = ("i=127.0.0.1&p=" + tcpPort() + "&u=" + uuid).getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(text, text.length, InetAddress.getLoopbackAddress(), udpPort));
                    Thread.sleep(300);
                }
            } catch (Exception ignored) {
            }
        }, "lan-camera-udp");
        t.setDaemon(true);
        t.start();
    }

    public void stop() throws Exception {
        running = false;
        tcp.close();
    }

    private void online(String bindToken) {
        uuid = bindToken;
        ConfigureApi.deviceOnline(server, did, type, bindToken);
    }

    private void serve() {
        while (running) {
            try (Socket s = tcp.accept()) {
                InputStream in = s.getInputStream();
                OutputStream out = s.getOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    String request = new String(buffer, 0, n, StandardCharsets.UTF_8).trim();
                    JsonObject reply = new JsonObject();
                    if (request.equals("##Get_wifi_list")) {
                        JsonArray list = new JsonArray();
                        for (String ssid : networks) {
                            JsonObject net = new JsonObject();
                            net.addProperty("ssid", ssid);
                            list.add(net);
                        }
                        reply.add("wifi_list", list);
                    } else {
                        JsonObject received = JsonParser.parseString(request).getAsJsonObject();
                        config = received;
                        reply.addProperty("did", did);
                        reply.addProperty("type", 1);
                        reply.addProperty("sub_chan", 0);
                        out.write(reply.toString().getBytes(StandardCharsets.UTF_8));
                        out.flush();
                        online(received.has("uuid") ? received.get("uuid").getAsString() : uuid);
                        continue;
                    }
                    out.write(reply.toString().getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (Exception e) {
                if (running) System.out.println("[camera] " + e);
            }
        }
    }
}
