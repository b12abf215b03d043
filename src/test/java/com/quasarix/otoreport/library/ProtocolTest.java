package com.quasarix.otoreport.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void requestsTheAppEncryptsAreUnderstoodAndItsEncryptedRepliesReadBack() throws Exception {
        BackendServer server = new BackendServer(0).start();
        setting.apiUrl = server.url();
        server.addMember("M001", "Budi", "150000", "2500", "40");
        server.addBanner("471", "a.png", "4", "445933");
        server.addBanner("837", "b.png", "1", "");

        JSONObject banners = new ApiHelper().sendRequest("M001", null, "sldr2", "", "paralel", "471", "", "0", "0", "", "");
        assertEquals("00", banners.getString("0001"));
        assertEquals(1, banners.getInt("1001"));
        assertEquals("445933", banners.getJSONArray("0101").getJSONObject(0).getString("linkweb"));

        JSONObject refused = new ApiHelper().sendRequest("M999", null, "sldr2", "", "paralel", "471", "", "0", "0", "", "");
        assertEquals("04", refused.getString("0001"));
        assertEquals("Sesi Berakhir", new String(new Decryptor().decrypt(refused.getString("0101"), "")));

        server.stop();
        assertNull(new ApiHelper().sendRequest("M001", null, "sldr2", "", "paralel", "471", "", "0", "0", "", ""));
    }

    @Test
    public void sessionKeyedTextsReadBackOnlyWithTheirKeyAndNullEncryptsEmpty() throws Exception {
        Decryptor cipher = new Decryptor();
        String sealed = Decryptor.encode(cipher.encrypt("445933", "session-key"));
        assertEquals("445933", new String(cipher.decrypt(sealed, "session-key")));
        assertNotEquals(sealed, Decryptor.encode(cipher.encrypt("445933", "session-key")));
        try {
            assertNotEquals("445933", new String(cipher.decrypt(sealed, "")));
        } catch (Exception refused) {
            // a wrong key usually fails the padding check
        }
        assertEquals("", Decryptor.encode(cipher.encrypt(null, "")));
    }

    @Test
    public void containsAndIsJsonArrayOnTheirEdges() {
        assertTrue(ApiHelper.contains("|PPOB GAS|", "|PPOB GAS|"));
        assertFalse(ApiHelper.contains("|PPOB TV|", "|PPOB GAS|"));
        assertFalse(ApiHelper.contains("", "||"));
        ApiHelper helper = new ApiHelper();
        assertTrue(helper.isJsonArray("[]"));
        assertTrue(helper.isJsonArray("[{\"id\":\"1\"}]"));
        assertFalse(helper.isJsonArray("{\"id\":\"1\"}"));
        assertFalse(helper.isJsonArray("Data tidak ditemukan"));
        assertFalse(helper.isJsonArray(""));
        assertFalse(helper.isJsonArray(null));
    }
}
