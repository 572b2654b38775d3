package app.control;

/**
 * Holds a dialog's controller for as long as the dialog lives.
 */
public final class DialogControllerHolder {
    public final DialogController controller = new DialogController();
}
