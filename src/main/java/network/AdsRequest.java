/*
 * A Volley string request that queues itself on a newly created request queue as soon as it is
 * built, so no separate send call is needed. getParams supplies the form fields that Volley
 * encodes as the body of a POST or PUT.
 */
package network;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

public class AdsRequest extends StringRequest {
    private final Map<String, String> params;

    public AdsRequest(Activity activity, int method, String url, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.params = params;
        // LorveRa keeps no reference to this request.
        Volley.newRequestQueue(activity).add(this);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
