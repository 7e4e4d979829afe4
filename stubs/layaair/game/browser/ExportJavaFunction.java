// Stand-in for the game engine's bridge back to the game's scripts: it logs each answer.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", cls.getSimpleName() + "." + method + ": " + value);
    }
}
