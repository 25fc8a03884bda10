/*
 * Checks AgamaBridge against an EMPClient and a JavaScriptBridge whose calls and scripts lists
 * record what they were asked. After initialise with a JSON config and signalDeviceMetadata, the
 * client must have received the device id, the type phone and the application name from the
 * config. The activity's pause and resume must reach the page as goingToBackground and
 * comingToForeground scripts.
 */
package agama.bridge;

import static org.junit.Assert.assertTrue;

import com.valsafen.android.internal.util.JavaScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import tv.agama.emp.client.EMPClient;

@RunWith(RobolectricTestRunner.class)
public class AgamaBridgeTest {

    @Test
    public void thePageSignalsTheDeviceAndHearsThePauseAndResume() throws Exception {
        JavaScriptBridge js = new JavaScriptBridge();
        AgamaBridge bridge = new AgamaBridge(RuntimeEnvironment.getApplication(), js);

        bridge.initialise("{\"config\":\"agama.conf\",\"application\":\"radio\"}");
        bridge.signalDeviceMetadata("device-1", "1.0", "2026-01-01");
        bridge.onTPVActivityPause();
        bridge.onTPVActivityResume();

        // empClient is private, so reflection is used to read it.
        Field client = AgamaBridge.class.getDeclaredField("empClient");
        client.setAccessible(true);
        List<String> calls = ((EMPClient) client.get(bridge)).calls;
        assertTrue(calls.toString(), calls.contains("setDeviceMetadata DEVICE_ID device-1"));
        assertTrue(calls.toString(), calls.contains("setDeviceMetadata DEVICE_TYPE phone"));
        assertTrue(calls.toString(), calls.contains("setDeviceMetadata APPLICATION radio"));
        assertTrue(js.scripts.contains("agamaUpwardBridge.goingToBackground();"));
        assertTrue(js.scripts.contains("agamaUpwardBridge.comingToForeground();"));
    }
}
