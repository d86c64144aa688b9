/*
 * getInstance makes a new helper on each call; it holds only the application context, and makeText
 * shows a short toast.
 */
package com.yht.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private final Context mContext;

    private ToastUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ToastUtil getInstance(Context context) {
        return new ToastUtil(context);
    }

    public void makeText(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
