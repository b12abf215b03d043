package com.quasarix.otoreport.library;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests that carry only the member id, and the tests the screens run on replies and tags.
 */
public class ApiHelper {

    /**
     * Posts operation "D0001" = action for the member. The four request values go under "P001"
     * to "P004"; like every value here they are encrypted with the app's key, and sent empty when
     * blank.
     */
    public JSONObject sendRequest(String memberId, String regId, String action, String value1, String value2,
                                           String value3, String value4, String cellId, String lac, String mcc, String mnc) {
        HashMap params = new HashMap();
        params.put("D0001", action);
        params.put("1001", encrypted(memberId));
        params.put("1111", encrypted(regId));
        params.put("P001", encrypted(value1));
        params.put("P002", encrypted(value2));
        params.put("P003", encrypted(value3));
        params.put("P004", encrypted(value4));
        params.put("2020", encrypted(cellId));
        params.put("2121", encrypted(lac));
        params.put("2222", encrypted(mcc));
        params.put("1212", encrypted(mnc));
        params.put("K0101", setting.appKey);
        params.put("N0101", setting.appName);
        params.put("N0111", setting.appTag);
        params.put("V1001", "11");
        params.put("V1002", "44");
        params.put("V1003", "1");
        return new ServerRequest().post(setting.apiUrl, params);
    }

    private static String encrypted(String value) {
        if (value == null || value.equals("")) {
            return "";
        }
        try {
            return Decryptor.encode(new Decryptor().encrypt(value, ""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True when the text is a JSON array, as the "0101" list of a reply is.
     */
    public boolean isJsonArray(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONArray(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
