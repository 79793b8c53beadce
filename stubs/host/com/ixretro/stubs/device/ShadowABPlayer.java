/*
 * Stand-in for the camera (a device that can't be had here): a Robolectric shadow of the native
 * methods of ABPlayer, which libABPlayer, the camera's P2P library, implements on a phone. Each
 * handle from contextCreate is one simulated session with a camera: connect, login and live answer
 * 0, and the camera's events come back through ABPlayer.onEventCallback from the device's own
 * thread, as the native layer reports them (1 first frame, 4 bitrate; on SD-card playback 2 seek
 * max, 3 progress each second, 6 end). snap gives a plain solid RGB_565 frame of the video size,
 * local recording writes a small MP4 file at the path, intercom takes the PCM packets (-51 while
 * another session talks), and a sleeping camera (sleep) answers -6 until woken up. The SD card is
 * a small simulated card (a few recordings on two days, or what setCard puts there); its listings
 * are the NUL-padded JSON the app parses.
 */
package com.ixretro.stubs.device;

import com.google.gson.Gson;
import com.ixretro.abegal.abplayer.jni.ABPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps each simulated session in a static map keyed by the handle that contextCreate returns, and
 * userLogin needs a successful deviceConnect first. startLivePlay, snap, startLocalRec,
 * startIntercom, startRecordPlay and the three card listings answer -5 (snap gives null) unless
 * the handle has logged in. Events are sent on one daemon scheduler thread 50 ms after the call
 * that causes them, and card playback moves the session's position on by one each second on that
 * same thread. The card, the sleeping DIDs and the sessions are shared by all handles; reset stops
 * playback, clears the sessions and sleep marks, and puts the default card back.
 */
@Implements(ABPlayer.class)
public class ShadowABPlayer {
    public static final int VIDEO_WIDTH = 640;
    public static final int VIDEO_HEIGHT = 360;
    private static final double KBPS = 512;

    /** One recording on the card: day yyyyMMdd, start HHmmss, length in seconds, type. */
    public static class Recording {
        final String day;
        final String file;
        final int last;
        final String type;

        public Recording(String day, String file, int last, String type) {
            this.day = day;
            this.file = file;
            this.last = last;
            this.type = type;
        }
    }

    private static class Session {
        String did;
        boolean connected;
        boolean loggedIn;
        boolean live;
        boolean talking;
        long intercomBytes;
        String recordPath;
        Recording playing;
        int position;
        boolean paused;
        ScheduledFuture<?> ticker;
    }

    private static final ScheduledExecutorService device = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camera-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, Session> sessions = new ConcurrentHashMap<>();
    private static final Set<String> asleep = ConcurrentHashMap.newKeySet();
    private static final List<Recording> card = new CopyOnWriteArrayList<>(defaultCard());

    private static List<Recording> defaultCard() {
        DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
        String today = LocalDate.now().format(f);
        String before = LocalDate.now().minusDays(2).format(f);
        return Arrays.asList(new Recording(before, "211000", 20, "2"), new Recording(today, "080000", 60, "2"),
                new Recording(today, "083015", 30, "0"), new Recording(today, "120500", 45, "5"));
    }

    /** Puts these recordings on the card instead. */
    public static void setCard(List<Recording> recordings) {
        card.clear();
        card.addAll(recordings);
    }

    /** The camera goes to sleep: connecting answers -6 until deviceWakeUp. */
    public static void sleep(String did) {
        asleep.add(did);
    }

    /** Whether the camera still sleeps, that is, no deviceWakeUp has reached it since sleep. */
    public static boolean isAsleep(String did) {
        return asleep.contains(did);
    }

    /** PCM bytes the camera took from the intercom of this handle. */
    public static long intercomBytes(long handle) {
        Session s = sessions.get(handle);
        return s == null ? 0 : s.intercomBytes;
    }

    @Resetter
    public static void reset() {
        for (Session s : sessions.values()) {
            stopPlayback(s);
        }
        sessions.clear();
        asleep.clear();
        setCard(defaultCard());
    }

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    private static void event(long h, int msg, int value, double kbps) {
        device.schedule(() -> ABPlayer.onEventCallback(h, msg, value, kbps), 50, TimeUnit.MILLISECONDS);
    }

    private static Session ready(long h) {
        Session s = sessions.get(h);
        return s != null && s.loggedIn ? s : null;
    }

    @Implementation
    protected static long contextCreate(int broadType) {
        long h = handles.incrementAndGet();
        sessions.put(h, new Session());
        return h;
    }

    @Implementation
    protected static int contextDestroy(long p2pHelper) {
        Session s = sessions.remove(p2pHelper);
        if (s != null) {
            stopPlayback(s);
        }
        return 0;
    }

    @Implementation
    protected static String checkCession(long pppHelper) {
        return "";
    }

    @Implementation
    protected static String getVersion() {
        return "camera stand-in";
    }

    @Implementation
    protected static String getPpcsApiInformation() {
        return "";
    }

    @Implementation
    protected static int getVideoWidth(long pppHelper) {
        return sessions.containsKey(pppHelper) ? VIDEO_WIDTH : 0;
    }

    @Implementation
    protected static int getVideoHeight(long pppHelper) {
        return sessions.containsKey(pppHelper) ? VIDEO_HEIGHT : 0;
    }

    @Implementation
    protected static int changeSurfaceSize(long pppHelper, int mWidth, int mHeight) {
        return 0;
    }

    @Implementation
    protected static int deleteSurface(long pppHelper) {
        return 0;
    }

    @Implementation
    protected static int setSurface(long pppHelper, Object mSurface) {
        return 0;
    }

    @Implementation
    protected static int deviceConnect(long pppHelper, String did, String password) {
        // the app passes (initStr or null, DID)
        Session s = sessions.get(pppHelper);
        if (s == null || password == null || password.isEmpty()) {
            return -5;
        }
        if (asleep.contains(password)) {
            return -6;
        }
        s.did = password;
        s.connected = true;
        return 0;
    }

    @Implementation
    protected static int deviceWakeUp(long pppHelper, String did, String password) {
        if (!sessions.containsKey(pppHelper) || password == null || password.isEmpty()) {
            return -5;
        }
        asleep.remove(password);
        return 0;
    }

    @Implementation
    protected static int deviceDisConnect(long pppHelper) {
        Session s = sessions.get(pppHelper);
        if (s != null) {
            stopPlayback(s);
            s.connected = s.loggedIn = s.live = s.talking = false;
        }
        return 0;
    }

    @Implementation
    protected static int userLogin(long pppHelper, String user) {
        Session s = sessions.get(pppHelper);
        if (s == null || !s.connected || user == null || user.isEmpty()) {
            return -5;
        }
        s.loggedIn = true;
        return 0;
    }

    @Implementation
    protected static int startLivePlay(long pppHelper) {
        Session s = ready(pppHelper);
        if (s == null) {
            return -5;
        }
        s.live = true;
        event(pppHelper, 1, 0, KBPS);
        event(pppHelper, 4, 0, KBPS);
        return 0;
    }

    @Implementation
    protected static int stopLivePlay(long pppHelper) {
        Session s = sessions.get(pppHelper);
        if (s != null) {
            s.live = false;
        }
        return 0;
    }

    @Implementation
    protected static byte[] snap(long pppHelper) {
        Session s = ready(pppHelper);
        if (s == null || (!s.live && s.playing == null)) {
            return null;
        }
        byte[] frame = new byte[VIDEO_WIDTH * VIDEO_HEIGHT * 2];
        for (int i = 0; i < frame.length; i += 2) {
            frame[i] = (byte) 0xEF; // RGB_565 0x3AEF, a blue grey, little-endian
            frame[i + 1] = (byte) 0x3A;
        }
        return frame;
    }

    @Implementation
    protected static int startLocalRec(long pppHelper, String path) {
        Session s = ready(pppHelper);
        if (s == null || path == null || path.isEmpty()) {
            return -5;
        }
        File file = new File(path);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // an MP4 'ftyp' box: brand isom, version 0x200, compatible isom and mp42
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                    'i', 's', 'o', 'm', 'm', 'p', '4', '2'});
        } catch (IOException e) {
            return -1;
        }
        s.recordPath = path;
        return 0;
    }

    @Implementation
    protected static int stopLocalRec(long pppHelper) {
        Session s = sessions.get(pppHelper);
        if (s != null) {
            s.recordPath = null;
        }
        return 0;
    }

    @Implementation
    protected static int startIntercom(long pppHelper) {
        Session s = ready(pppHelper);
        if (s == null) {
            return -5;
        }
        for (Session other : sessions.values()) {
            if (other != s && other.talking && s.did.equals(other.did)) {
                return -51;
            }
        }
        s.talking = true;
        return 0;
    }

    @Implementation
    protected static int stopIntercom(long pppHelper) {
        Session s = sessions.get(pppHelper);
        if (s != null) {
            s.talking = false;
        }
        return 0;
    }

    @Implementation
    protected static int sendIntercomData(long pppHelper, byte[] pcmData) {
        Session s = sessions.get(pppHelper);
        if (s == null || !s.talking || pcmData == null) {
            return -5;
        }
        s.intercomBytes += pcmData.length;
        return 0;
    }

    @Implementation
    protected static int startRecordPlay(long pppHelper, String filePath, String offset) {
        // the app passes (yyyyMMdd, HHmmss); a time inside a recording plays it from there
        Session s = ready(pppHelper);
        if (s == null || filePath == null || offset == null) {
            return -5;
        }
        int at = seconds(offset);
        for (Recording r : card) {
            int start = seconds(r.file);
            if (r.day.equals(filePath) && at >= start && at < start + r.last) {
                stopPlayback(s);
                s.playing = r;
                s.position = at - start;
                s.paused = false;
                event(pppHelper, 2, r.last, KBPS);
                event(pppHelper, 1, 0, KBPS);
                s.ticker = device.scheduleAtFixedRate(() -> tick(pppHelper, s), 1, 1, TimeUnit.SECONDS);
                return 0;
            }
        }
        return -210;
    }

    private static void tick(long h, Session s) {
        if (s.paused || s.playing == null) {
            return;
        }
        s.position++;
        if (s.position >= s.playing.last) {
            stopPlayback(s);
            ABPlayer.onEventCallback(h, 6, 0, 0);
        } else {
            ABPlayer.onEventCallback(h, 3, s.position, KBPS);
        }
    }

    private static void stopPlayback(Session s) {
        if (s.ticker != null) {
            s.ticker.cancel(false);
            s.ticker = null;
        }
        s.playing = null;
    }

    @Implementation
    protected static int stopRecordPlay(long pppHelper) {
        Session s = sessions.get(pppHelper);
        if (s != null) {
            stopPlayback(s);
        }
        return 0;
    }

    @Implementation
    protected static int recordPause(long pppHelper) {
        Session s = sessions.get(pppHelper);
        if (s == null || s.playing == null) {
            return -5;
        }
        s.paused = true;
        return 0;
    }

    @Implementation
    protected static int recordReStart(long pppHelper) {
        Session s = sessions.get(pppHelper);
        if (s == null || s.playing == null) {
            return -5;
        }
        s.paused = false;
        return 0;
    }

    @Implementation
    protected static int recordSeek(long pppHelper, int seekSec) {
        Session s = sessions.get(pppHelper);
        if (s == null || s.playing == null || seekSec < 0 || seekSec >= s.playing.last) {
            return -5;
        }
        s.position = seekSec;
        return 0;
    }

    @Implementation
    protected static int getRecordYears(long pppHelper, byte[] data) {
        if (ready(pppHelper) == null) {
            return -5;
        }
        Set<String> years = new TreeSet<>();
        for (Recording r : card) {
            years.add(r.day.substring(0, 4));
        }
        return write(years, data);
    }

    @Implementation
    protected static int getRecordMonths(long pppHelper, String year, byte[] dataValue) {
        if (ready(pppHelper) == null) {
            return -5;
        }
        // year -> month -> days; "-1" asks for every year
        Map<String, Map<String, Set<String>>> tree = new TreeMap<>();
        for (Recording r : card) {
            String y = r.day.substring(0, 4);
            if ("-1".equals(year) || y.equals(year)) {
                tree.computeIfAbsent(y, k -> new TreeMap<>())
                        .computeIfAbsent(r.day.substring(4, 6), k -> new TreeSet<>()).add(r.day.substring(6));
            }
        }
        List<Object> years = new ArrayList<>();
        for (Map.Entry<String, Map<String, Set<String>>> y : tree.entrySet()) {
            List<Object> months = new ArrayList<>();
            for (Map.Entry<String, Set<String>> m : y.getValue().entrySet()) {
                months.add(map("month", m.getKey(), "date", m.getValue()));
            }
            years.add(map("year", y.getKey(), "datelist", months));
        }
        return write(years, dataValue);
    }

    @Implementation
    protected static int getRecordFiles(long pppHelper, String fileName, String startTime, String endTime,
                                        int fileIndex, int daysMask, int version, byte[] data) {
        // the app passes (yyyyMMdd, start HHmm[ss], end HHmm[ss], page, page size, type or -1, buffer)
        if (ready(pppHelper) == null || daysMask <= 0 || fileIndex < 0) {
            return -5;
        }
        String from = (startTime + "00").substring(0, 6);
        String to = (endTime + "59").substring(0, 6);
        List<Recording> day = new ArrayList<>();
        for (Recording r : card) {
            if (r.day.equals(fileName) && r.file.compareTo(from) >= 0 && r.file.compareTo(to) <= 0
                    && (version == -1 || r.type.equals(String.valueOf(version)))) {
                day.add(r);
            }
        }
        day.sort((a, b) -> a.file.compareTo(b.file));
        List<Object> page = new ArrayList<>();
        int first = fileIndex * daysMask;
        for (int i = first; i < Math.min(day.size(), first + daysMask); i++) {
            Recording r = day.get(i);
            page.add(map("file", r.file, "last", String.valueOf(r.last), "type", r.type));
        }
        return write(map("end", first + daysMask >= day.size() ? 1 : 0, "data", page), data);
    }

    private static int seconds(String hhmmss) {
        String t = (hhmmss + "000000").substring(0, 6);
        return Integer.parseInt(t.substring(0, 2)) * 3600 + Integer.parseInt(t.substring(2, 4)) * 60
                + Integer.parseInt(t.substring(4, 6));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Writes the JSON into the buffer, NUL-padded; -5 when it doesn't fit. */
    private static int write(Object value, byte[] buffer) {
        byte[] json = new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
        if (buffer == null || json.length >= buffer.length) {
            return -5;
        }
        Arrays.fill(buffer, (byte) 0);
        System.arraycopy(json, 0, buffer, 0, json.length);
        return 0;
    }
}
