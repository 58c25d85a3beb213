package com.calrarix.cnwh.babgaw.apkload.env.api;

import android.app.Service;

/**
 * Stand-in for the plugin host's Service base class, which is not part of this library.
 */
public abstract class LibService extends Service {
}
