package ua.naiksoftware.stomp.dto;

/**
 * Stand-in for StompProtocolAndroid 1.6.x (not served by Maven Central): a change of the STOMP
 * client's connection.
 */
public class LifecycleEvent {

    public enum Type {
        OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT
    }

    private final Type type;
    private final Exception exception;

    public LifecycleEvent(Type type, Exception exception) {
        this.type = type;
        this.exception = exception;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }

    public String getMessage() {
        return exception != null ? exception.getMessage() : type.name();
    }
}
