// Stand-in for one severity channel of the analytics logger (library code not available here).
package measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogChannel {
    public final int priority;
    // Every line logged on this channel, oldest first.
    public final List<String> lines = Collections.synchronizedList(new ArrayList<>());

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        lines.add(message);
        Log.println(priority, "Measurement", message);
    }

    public void logArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logTwoArgs(String message, Object a, Object b) {
        log(message + ": " + a + ", " + b);
    }

    public void logThreeArgs(String message, Object a, Object b, Object c) {
        log(message + ": " + a + ", " + b + ", " + c);
    }
}
