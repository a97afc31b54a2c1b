/*
 * Builds Volley StringRequests that post a form and adds them to MyApp.getHttpQueue(). The two
 * public entry points differ only in their retry policy. build copies the usable parameters into
 * its own map, which getParams returns. It decodes the body itself, turns off response caching and
 * sets the tag. Both the success and the error outcome go to the one VolleyListener.
 */
package com.prisalin.musen.http;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.prisalin.musen.MyApp;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Form POSTs through MyApp's Volley queue, tagged so that getHttpQueue().cancelAll(tag) stops them.
 * Parameters whose value is null are left out; answers are read as UTF-8 unless the server names
 * another charset.
 */
public class HttpVolley {

    /**
     * Keeps the request's default Volley retry policy, so a request that times out can be sent
     * again.
     */
    public static void RequestPost(Context context, String url, String tag, Map<String, String> params,
                                   VolleyListener listener) {
        MyApp.getHttpQueue().add(build(url, tag, params, listener));
    }

    /** Sent once, never retried: for requests that change data. */
    public static void RequestPostOnlyOne(Context context, String url, String tag, Map<String, String> params,
                                          VolleyListener listener) {
        Request<String> request = build(url, tag, params, listener);
        // Zero retries with the default timeout and backoff multiplier: on a timeout the error
        // listener fires instead of the request being sent a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApp.getHttpQueue().add(request);
    }

    private static Request<String> build(String url, String tag, Map<String, String> params,
                                         final VolleyListener listener) {
        // Copied at build time, so later changes to the caller's map don't alter what is sent.
        // Entries with a null key or value are dropped: {a:"1", b:null} posts only a=1.
        final Map<String, String> form = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.put(e.getKey(), e.getValue());
                }
            }
        }
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }) {
            // Volley reads this map when it encodes the request body as a URL-encoded form.
            @Override
            protected Map<String, String> getParams() {
                return form;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String text;
                try {
                    // parseCharset takes the charset from the Content-Type header and falls back
                    // to UTF-8 when none is named. For example, "text/html; charset=GBK" decodes
                    // as GBK.
                    text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // A charset name the runtime doesn't know falls back to the platform default
                    // charset.
                    text = new String(response.data);
                }
                return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // Responses are neither stored in nor served from Volley's cache, even though cache
        // headers are still parsed above.
        request.setShouldCache(false);
        // A null tag is accepted; such a request just can't be cancelled by tag.
        request.setTag(tag);
        return request;
    }
}
