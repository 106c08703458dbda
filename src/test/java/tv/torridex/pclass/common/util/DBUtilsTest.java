/*
 * Exercises the DBUtils singleton over LitePal, using users parsed from a JSON reply with code 0.
 * One test stores a signed-in user with its identification, logs and third-party accounts, reads
 * each part back, and checks that a second save replaces the user. The other test stores a token,
 * clears everything with removeAll, and then stores a new token. LitePal is initialised against
 * the Robolectric application before each test.
 */
package tv.torridex.pclass.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tv.torridex.pclass.bean.user.Identificate;
import tv.torridex.pclass.bean.user.LoginInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoResultData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBUtilsTest {

    private final DBUtils db = DBUtils.getInstance();

    @Before
    public void openDatabase() {
        // LitePal needs a context before DBUtils can reach the database.
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a full UserInfo by parsing the reply through JsonUtils and taking getData(). The
     * nested more, identificate, logs and thirdpart objects all come from the parse.
     */
    private static UserInfo user(String uid, String name) {
        return JsonUtils.parseObject("{\"code\":0,\"data\":{\"uid\":\"" + uid + "\",\"displayName\":\"" + name
                + "\",\"gender\":true,\"more\":{\"remainTime\":120,\"isDistributor\":true},"
                + "\"identificate\":{\"status\":\"reject\",\"cardId\":\"110\",\"idPhotos\":[\"f\",\"b\",\"h\"],"
                + "\"logs\":[{\"reason\":\"blurry\"},{\"reason\":\"too dark\"}]},"
                + "\"thirdpart\":[{\"type\":\"appWx\",\"nickname\":\"tom\",\"unionid\":\"wx-1\"}]}}",
                UserInfoResultData.class).getData();
    }

    /** What a sign-in stores (as Pclass.saveInfo does) is read back, and the next sign-in replaces it. */
    @Test
    public void keepsTheSignedInUser() {
        UserInfo signedIn = user("u1", "Tom");
        db.saveUserInfo(signedIn);
        db.saveIdentificate(signedIn.getIdentificate());
        // The logs are saved as a list of two, yet getIdentificateLogs returns a single log. The
        // test expects the last one, "too dark".
        db.saveIdentificateLogs(signedIn.getIdentificate().getLogs());
        db.saveThirdpart(signedIn.getThirdpart());

        UserInfo got = db.getUserInfo();
        assertEquals("u1", got.getUid());
        assertEquals("Tom", got.getDisplayName());
        assertTrue(got.isGender());
        assertEquals(120, got.getMore().getRemainTime());
        assertTrue(got.getMore().isDistributor());
        Identificate identificate = db.getIdentificate();
        assertEquals("reject", identificate.getStatus());
        // The JSON key cardId is read back through getIDCard, and idPhotos through getIDPhotos, in
        // the same order as in the JSON.
        assertEquals("110", identificate.getIDCard());
        assertEquals(Arrays.asList("f", "b", "h"), identificate.getIDPhotos());
        assertEquals("too dark", db.getIdentificateLogs().getReason());
        assertEquals("wx-1", db.getThirdpart().get(0).getUnionid());

        // The second user is saved without clearing, and getUserInfo is expected to return it in
        // place of the first.
        db.saveUserInfo(user("u2", "Ann"));
        assertEquals("Ann", db.getUserInfo().getDisplayName());
    }

    /** Logging out drops the token and the user; the next sign-in is stored again. */
    @Test
    public void logOutForgetsTheSession() {
        db.saveUserInfo(user("u1", "Tom"));
        db.saveToken(JsonUtils.parseObject("{\"code\":0,\"data\":{\"token\":\"t1\"}}", LoginInfo.class).getData());
        assertEquals("t1", db.getToken());

        db.removeAll();
        assertNull(db.getToken());
        // After removeAll, getUserInfo still returns an object, but its uid is null.
        assertNull(db.getUserInfo().getUid());

        db.saveToken(JsonUtils.parseObject("{\"code\":0,\"data\":{\"token\":\"t2\"}}", LoginInfo.class).getData());
        assertEquals("t2", db.getToken());
    }
}
