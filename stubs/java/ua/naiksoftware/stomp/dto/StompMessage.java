package ua.naiksoftware.stomp.dto;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for StompProtocolAndroid 1.6.x (not served by Maven Central): one STOMP frame, with the
 * frame text it is written as and read from.
 */
public class StompMessage {
    private final String stompCommand;
    private final Map<String, String> headers;
    private final String payload;

    public StompMessage(String stompCommand, Map<String, String> headers, String payload) {
        this.stompCommand = stompCommand;
        this.headers = headers;
        this.payload = payload;
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public String getPayload() {
        return payload;
    }

    public String findHeader(String key) {
        return headers.get(key);
    }

    /** The frame text: the command, "name:value" header lines, a blank line, the body and NUL. */
    public static String frame(String command, String body, String... headers) {
        StringBuilder text = new StringBuilder(command).append('\n');
        for (int i = 0; i + 1 < headers.length; i += 2) {
            text.append(headers[i]).append(':').append(headers[i + 1]).append('\n');
        }
        return text.append('\n').append(body == null ? "" : body).append('\0').toString();
    }

    /** Reads a frame; null for a heart-beat (an empty line) or text that is no frame. */
    public static StompMessage parse(String text) {
        int end = text.indexOf('\0');
        String frame = (end >= 0 ? text.substring(0, end) : text).replaceFirst("^[\r\n]+", "");
        int split = frame.indexOf("\n\n");
        if (split < 0) return null;
        String[] lines = frame.substring(0, split).split("\r?\n");
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
        }
        return new StompMessage(lines[0].trim(), headers, frame.substring(split + 2));
    }
}
