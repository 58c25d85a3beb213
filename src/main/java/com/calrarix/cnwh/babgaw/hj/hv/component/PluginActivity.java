package com.calrarix.cnwh.babgaw.hj.hv.component;

import com.calrarix.cnwh.babgaw.apkload.env.api.LibActivity;

/**
 * 插件中Activity的基类.
 */
public abstract class PluginActivity extends LibActivity {
}
