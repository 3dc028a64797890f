package app.util;

import android.os.Handler;
import android.os.Looper;

/** The app's handler on the main thread, for work posted from elsewhere or delayed (ChooseNodeClick's reset). */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
