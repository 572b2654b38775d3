package app.control;

import kotlinx.coroutines.Job;

/**
 * The state of the check shown in a dialog: whether the dialog was dismissed, and the running task
 * that dismissal cancels.
 */
public final class DialogController {
    public boolean dismissed;
    public Job task;
}
