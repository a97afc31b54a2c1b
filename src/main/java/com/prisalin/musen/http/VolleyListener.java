package com.prisalin.musen.http;

import com.android.volley.VolleyError;

/**
 * The answer of an HttpVolley request, delivered on the main thread.
 */
public interface VolleyListener {
    void onSuccess(String result);

    void onError(VolleyError error);
}
