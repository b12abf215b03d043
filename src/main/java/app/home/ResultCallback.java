package app.home;

import org.json.JSONObject;

/**
 * Receives a list reply together with the three filter values of the request that produced it.
 */
public interface ResultCallback {
    void onResult(JSONObject response, String reseller, String jam, String tujuanFilter);
}
