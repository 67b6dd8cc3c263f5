// Stand-in for the map.ir service SDK's MapirError: why a MapService request failed.
package ir.map.servicesdk.model.base;

public class MapirError {
    private final int code;
    private final String message;

    public MapirError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MapirError{code=" + code + ", message=" + message + "}";
    }
}
