/*
 * Keeps one static Toast and reuses it, so a new message replaces the text of the toast already
 * showing rather than queueing another one.
 */
package com.zentaria.iportal.api;

import android.content.Context;
import android.widget.Toast;

/**
 * <p>
 * 功能说明 :
 * 管理提示框的显示.保证只有一个toast消息.
 * </p>
 */
public class ToastUtil {
    /**
     * The first call creates this toast with its own context and duration. Later calls only change
     * the text, so the duration given to the three-argument showToast or to showLongToast takes
     * effect only on that first call.
     */
    private static Toast toast;

    public static void showToast(Context context, int resourceId) {
        if (toast == null) {
            toast = Toast.makeText(context, resourceId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resourceId);
        }
        toast.show();
    }

    public static void showToast(Context context, CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showToast(Context context, CharSequence text,
            int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showLongToast(Context context, CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
