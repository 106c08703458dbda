/*
 * Stores plain text and a JSON string in ACache, reads them back as a string and as an
 * OrgDetailInfo, and checks two edge cases: an empty stored string reads as no object, and clear
 * removes the entries.
 */
package tv.torridex.pclass.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tv.torridex.pclass.bean.user.OrgDetailInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACacheTest {

    @Test
    public void keepsTextAndJsonObjectsUntilClearedAndReadsEmptyAsNoObject() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("PATCH_TIME", "1530000000");
        cache.put("ORG_INFO", "{\"introduce\":\"Org\"}");
        // Reading through a fresh ACache.get call on the same context still finds the value.
        assertEquals("1530000000", ACache.get(RuntimeEnvironment.getApplication()).getAsString("PATCH_TIME"));
        assertEquals("Org", cache.getAsObject("ORG_INFO", OrgDetailInfo.class).introduce);

        cache.put("ORG_INFO", "");
        // An empty stored string gives null, not an empty OrgDetailInfo.
        assertNull(cache.getAsObject("ORG_INFO", OrgDetailInfo.class));
        cache.clear();
        assertNull(cache.getAsString("PATCH_TIME"));
    }
}
