package com.prisalin.musen.utils;

import com.prisalin.musen.http.MyProgressCallBack;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * xUtils download helper.
 */
public class XUtil {

    /** Downloads params' URL to savePath, resuming from the bytes already there. */
    public static Callback.Cancelable DownLoadFile(String savePath, RequestParams params, MyProgressCallBack<File> callBack) {
        params.setSaveFilePath(savePath);
        params.setAutoResume(true);
        return x.http().get(params, callBack);
    }
}
