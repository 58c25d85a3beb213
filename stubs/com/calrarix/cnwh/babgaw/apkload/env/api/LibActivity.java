package com.calrarix.cnwh.babgaw.apkload.env.api;

import android.app.Activity;

/**
 * Stand-in for the plugin host's Activity base class, which is not part of this library.
 */
public abstract class LibActivity extends Activity {
}
