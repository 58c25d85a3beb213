package com.calrarix.cnwh.babgaw.hj.hv.component;

import com.calrarix.cnwh.babgaw.apkload.env.api.LibService;

/**
 * 插件中Service的基类.
 */

public abstract class PluginService extends LibService {
}
