package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the lifecycle library's LiveData (shrunk name). The real one observes through the
 * AndroidX lifecycle runtime of fragments and activities, which this app does not use: its dialog
 * fragments are its own small ones, whose view owner ends the observers when the view is destroyed.
 */
public class f0_2 {
    /** What an observation is tied to: it runs the given action when it ends. */
    public interface Owner {
        void onEnd(Runnable action);
    }

    /** Called with each value set. */
    public interface Observer {
        void onChanged(Object value);
    }

    private final List<Observer> observers = new ArrayList<>();
    private Object value;
    private boolean set;

    public f0_2() {
    }

    public f0_2(Object value) {
        i(value);
    }

    /** Observes until the owner ends; a value already set is delivered at once. */
    public void e(Owner owner, Observer observer) {
        observers.add(observer);
        owner.onEnd(() -> observers.remove(observer));
        if (set) {
            observer.onChanged(value);
        }
    }

    /** The current value, null while none is set. */
    public Object d() {
        return value;
    }

    /** Sets the value and delivers it to the observers. */
    public void i(Object value) {
        this.value = value;
        set = true;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }
}
