package com.ixretro.abegal.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class ABFileShareUtil {

    // image/*
    public static final String TYPE_IMAGE = "image/*";
    // video/*
    public static final String TYPE_VIDEO = "video/*";
    // text/plain
    public static final String TYPE_TEXT = "text/plain";
    // *  / *
    public static final String TYPE_ALL = "*/*";

    /**
     * 分享单个文件
     *
     * @param context         上下文
     * @param realFilePath    要共享的文件
     * @param title           分享出去的标题
     * @param type            Util内置 TYPE_IMAGE等等
     */
    public static void share(Context context, File realFilePath, String title, String type) {
        Intent share_intent = new Intent();
        //set the action of the intent to send a file
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType(type);
        Uri uriFile = FileProvider.getUriForFile(
                context, Utils.getApp().getApplicationContext().getPackageName() + ".fileprovider", realFilePath);
        share_intent.putExtra(Intent.EXTRA_STREAM, uriFile);
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share_intent, TextUtils.isEmpty(title) ? "Share" : title));
    }
    /**
     * 分享文本
     *
     * @param context    上下文
     * @param text       分享的文本内容
     * @param title      分享的标题
     * @param type       类型，内置TYPE_TEXT
     */
    public static void shareText(Context context, String text, String title, String type) {
        Intent share_intent = new Intent();
        //set the action of the intent to send text
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType(type);
        share_intent.putExtra(Intent.EXTRA_TEXT, text);
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share_intent, TextUtils.isEmpty(title) ? "Share" : title));
    }
}
