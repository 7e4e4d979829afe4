/*
 * Checks, under Robolectric, that the log text gathered for the UMConfigure and VivoUnionSDK tags
 * exactly matches the expected SDK calls and values.
 */
package demo;

import static demo.MainActivityTest.log;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdApplicationTest {

	@Test
	public void startInitsSdksWithManifestValues() {
		// deviceType=1 equals UMConfigure.DEVICE_TYPE_PHONE; because the whole text is compared,
		// init must be logged before setLogEnabled.
		assertEquals("init appkey=umeng-app-key channel=vivo deviceType=1\nsetLogEnabled true\n",
				log("UMConfigure"));
		assertEquals("initSdk appId=vivo-app-id debug=false\n", log("VivoUnionSDK"));
	}
}
