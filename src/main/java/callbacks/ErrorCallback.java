package callbacks;

import android.util.Log;

import functions.ResultConsumer;

public final class ErrorCallback implements ResultConsumer {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 3:
                // Error slot of a caller with no error handling of its own: the error is only logged.
                Log.w("ErrorCallback", (Throwable) value);
                break;
        }
    }
}
