package com.calrarix.cnwh.babgaw.hj.hw.marker;

/**
 * 插件标记接口.
 */
public interface PluginMarker {
}
