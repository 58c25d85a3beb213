package com.calrarix.cnwh.babgaw.hj.ps.reflect;

import android.content.res.AssetManager;
import com.calrarix.cnwh.babgaw.plugin.codec.StringDecoder;

public class AssetLoader {


    /** 创建AssetManager对象并传入apk文件路径 */
    public static AssetManager loadAssets(String apkFilePath) {
        Reflector reflector = Reflector.forName(StringDecoder.decode("", "")).newInstance();
        reflector.call(StringDecoder.decode("", ""), apkFilePath);
        return reflector.get();
    }

}
