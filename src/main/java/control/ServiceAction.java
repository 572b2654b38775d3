package control;

/**
 * The intent actions HysteriaService acts on besides a plain start.
 */
public enum ServiceAction {
    Stop("com.selnoza.service.STOP"),
    Restart("com.selnoza.service.RESTART");

    public final String action;

    ServiceAction(String action) {
        this.action = action;
    }

    public static ServiceAction fromAction(String action) {
        for (ServiceAction value : values()) {
            if (value.action.equals(action)) return value;
        }
        return null;
    }
}
