package prinoRio;

import static demo.MainActivityTest.log;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @After
    public void reset() {
        AdManager.setBannerAdShow(false);
        AdManager.setVideoShow(false);
    }

    @Test
    public void bannerCountsOnce() {
        // The first banner call logs nothing under the tag and the second logs once, so the tag
        // marks a repeated call.
        AdManager.ShowBannerAd();
        assertEquals(0, ShadowLog.getLogsForTag("只显示1次").size());
        AdManager.ShowBannerAd();
        assertEquals(1, ShadowLog.getLogsForTag("只显示1次").size());
    }

    @Test
    public void gameGetsVideoFlagAndAdResults() {
        // The video check reports the current flag, false and then true after setVideoShow; the ad
        // results pass through unchanged.
        AdManager.CheckVideoAdStatus();
        AdManager.setVideoShow(true);
        AdManager.CheckVideoAdStatus();
        AdManager.VideoCallbackToJs("finished");
        AdManager.InterstitialCallbackToJs(0);
        assertEquals("AdManager.CheckVideoAdStatus: false\nAdManager.CheckVideoAdStatus: true\n"
                + "AdManager.ShowVideoAd: finished\nAdManager.ShowInterstitial: 0\n",
                log("ExportJavaFunction"));
    }
}
