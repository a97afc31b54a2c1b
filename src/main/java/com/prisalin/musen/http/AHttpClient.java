package com.prisalin.musen.http;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * One form POST to a url, sent once through MyApp's Volley queue; success(result) or failed() runs
 * on the main thread. Anonymous subclasses read context, dismissProgress, adapter and such from
 * their outer classes, so this class declares no non-private members of those names.
 */
public abstract class AHttpClient {
    private final String url;
    private final Map<String, String> params = new HashMap<>();

    public AHttpClient(Context ctx, String url) {
        this.url = url;
    }

    public void addParameter(String name, String value) {
        params.put(name, value);
    }

    public void post() {
        HttpVolley.RequestPostOnlyOne(null, url, null, params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                success(result);
            }

            @Override
            public void onError(VolleyError error) {
                failed();
            }
        });
    }

    public abstract void success(String result);

    public abstract void failed();
}
