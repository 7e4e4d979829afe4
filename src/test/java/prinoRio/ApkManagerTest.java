package prinoRio;

import static demo.MainActivityTest.click;
import static demo.MainActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.util.Log;

import demo.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApkManagerTest {

    @After
    public void reset() {
        ApkManager.setBackBtnPress(false);
    }

    @Test
    public void pressBackPromptsOnceUntilCancelled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second PressBack while the prompt is open adds no dialog; cancelling with the negative
        // button lets the next PressBack prompt again, and the positive button finishes the
        // activity.
        int shown = ShadowDialog.getShownDialogs().size();
        ApkManager.PressBack();
        ApkManager.PressBack();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        click(AlertDialog.BUTTON_NEGATIVE);
        ApkManager.PressBack();
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkChannelAnswersThree() {
        // CheckChannel answers the fixed value 3 through the bridge.
        ApkManager.CheckChannel();
        assertEquals("ApkManager.CheckChannel: 3\n", log("ExportJavaFunction"));
    }

    @Test
    public void gameLinesGoToGameLog() {
        // Lines go under the GameLog tag with a GameLog prefix, debug for plain lines and error
        // for errors, in call order.
        ApkManager.LogFromGame("loaded");
        ApkManager.ErrorFromGame("failed");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("GameLog");
        assertEquals(Log.DEBUG, items.get(0).type);
        assertEquals("GameLog: loaded", items.get(0).msg);
        assertEquals(Log.ERROR, items.get(1).type);
        assertEquals("GameLog: failed", items.get(1).msg);
    }
}
