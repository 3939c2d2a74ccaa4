/*
 * Holds the Context passed at construction and exposes no methods.
 */
package com.galvirix.luchengjia.framework;

import android.content.Context;

public class HttpThread {
    private Context mContext;

    public HttpThread(Context context) {
        this.mContext = context;
    }
}
