package standin.server;

/** Ends a call of the stand-in server with an HTTP error code and {"status":"error","message":...}. */
final class Fail extends RuntimeException {

    final int code;

    Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
