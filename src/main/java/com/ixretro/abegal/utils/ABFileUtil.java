/*
 * Builds paths for snapshots and recordings under the app's external media directory and writes
 * bitmaps there as image files. getLocalAlbumRootDir picks and creates the base folder. saveSnap
 * uses that folder to write a PNG inside an Observable, obtainVideoPath builds recording paths in
 * it, and saveVideoLastSnap writes a JPEG to a directory from ABConstant and returns its path.
 * File names join the given type and identifier with times from ABTimeUtil.
 */
package com.ixretro.abegal.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.ixretro.abegal.utils.helper.ABConstant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ABFileUtil {
    public static String getLocalAlbumRootDir(String dir){
        String rootPath = null;
        File[] externalMediaDirs = Utils.getApp().getApplicationContext().getExternalMediaDirs();
        // Takes the first media directory whose path contains media/ followed by the package name,
        // then appends dir to it.
        for (File mediaDir : externalMediaDirs) {
            String realPath = mediaDir.getAbsolutePath();
            ABLogUtil.LOGI("ABFileUtil"," mediaDir : " + realPath,false);
            if (realPath.contains("media/" + Utils.getApp().getPackageName())){
                rootPath = realPath + File.separator + dir;
                break;
            }
        }
        // When no listed media directory matches, a fixed primary-storage path of the same form is
        // used instead.
        if (rootPath == null) {
            rootPath = "/storage/emulated/0/Android/media/" + Utils.getApp().getApplicationContext().getPackageName() +
                    "/" + dir;
            ABLogUtil.LOGI("ABFileUtil", " mediaPath : " + rootPath,false);
        }
        File file = new File(rootPath);
        // Creates the folder and any missing parents; the result of mkdirs is not checked, so the
        // path is returned either way.
        if (!file.exists()) {
            file.mkdirs();
        }
        return rootPath;
    }

    /**
     * 保存视频快照
     * @param bitmap 需要保存的bitmap
     * @param typeName 那个播放窗口的快照
     * @param phone 附上唯一号标志
     * @param userIds  文件名中附加的标识
     * @param x  录像的宽
     * @param y   录像的高
     * @param dir  保存的目录名
     */
    public static Observable<String> saveSnap(Bitmap bitmap,String typeName, String phone, long userIds, int x, int y,String dir) {
        // The work runs only once the Observable is subscribed, on the io scheduler, and the path
        // or error is delivered on the main thread. A null bitmap ends the stream with an error
        // and writes nothing.
        return Observable.<String>create(emitter -> {
            if (bitmap == null) {
                emitter.onError(new Throwable("Bitmap is null"));
                return;
            }

            BufferedOutputStream bufferedOutputStream = null;

            try {
                StringBuffer sb = new StringBuffer();
                String rootPath = getLocalAlbumRootDir(dir) + File.separator;
                FileUtils.createOrExistsDir(rootPath);
                // The file name is typeName_phone_time_userIds.png under the root directory.
                sb.append(rootPath).append(typeName).append("_").append(phone).append("_")
                        .append(ABTimeUtil.obtainAlbumFolderTime()).append("_").append(userIds).append(".png");
                File file = new File(sb.toString());

                Matrix matrix = new Matrix();
                // Scales only when both target sizes are non-zero. For example, a 1920x1080 bitmap
                // with x 1280 and y 720 gets factors of about 0.667 on each axis, giving 1280x720.
                // If either target is zero, the matrix stays identity and the size is kept.
                if (x != 0 && y != 0) {
                    float scaleWidth = ((float) x * 1.0f) / (float) bitmap.getWidth();
                    float scaleHeight = ((float) y * 1.0f) / (float) bitmap.getHeight();

                    matrix.postScale(scaleWidth, scaleHeight);
                }
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                bufferedOutputStream.close();
                // Nulling the stream after closing it keeps the finally block from flushing and
                // closing it a second time.
                bufferedOutputStream = null;
                // ABAlbumNotifyUtil is called only after the file has been fully written and
                // closed.
                ABAlbumNotifyUtil.sendSystemAlbumScanFile(sb.toString());
                ABLogUtil.LOGI(ABFileUtil.class.getName()," save   snap success ",false);
                // Emits one value, the absolute file path, and then completes.
                emitter.onNext(file.getAbsolutePath());
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            } finally {
                //关闭流
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取拼接的视频文件名称
     *
     * @param recordType 录像的类型，是呼叫还是手动
     * @param phone      对方的标识
     */
    public static String obtainVideoName(String recordType, String phone) {
        StringBuffer stringBuffer = new StringBuffer();
        // Builds only a name; no folder is chosen or created here, unlike obtainVideoPath.
        stringBuffer.append(recordType).append("_")
                .append(phone).append("_")
                .append(ABTimeUtil.obtainAlbumFolderTime()).append("_")
                .append(ABTimeUtil.obtainDefaultTime())
                .append(".mp4");
        return stringBuffer.toString();
    }

    /**
     * 获取拼接的视频文件路径
     *
     * @param recordType 录像的类型，是呼叫还是手动
     * @param phone      对方的标识
     * @param dir        保存的目录名
     */
    public static String obtainVideoPath(String recordType, String phone, String dir) {
        // getLocalAlbumRootDir already creates the folder; this method only builds the full path
        // and creates no file.
        String TempDir = getLocalAlbumRootDir(dir) + File.separator;
        FileUtils.createOrExistsDir(TempDir);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TempDir)
            .append(recordType).append("_")
                .append(phone).append("_")
                .append(ABTimeUtil.obtainAlbumFolderTime()).append("_")
                .append(ABTimeUtil.obtainDefaultTime())
                .append(".mp4");//获取路径
        return stringBuffer.toString();
    }

    /**
     * 保存视频最后截图
     * @param bitmap 需要保存的bitmap
     * @param fileName 文件的名称
     */
    public static String saveVideoLastSnap(Bitmap bitmap,String fileName) {

        if (bitmap == null) {
            return null;
        }
        File file;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            FileUtils.createOrExistsDir(ABConstant.VIDEO_LAST_SNAP_DIR);
            File sFile = new File(ABConstant.VIDEO_LAST_SNAP_DIR);

            // An existing file with the same name is deleted and replaced.
            file = new File(sFile, fileName + ".jpg");

            if (file.exists())
                file.delete();

            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));

            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bufferedOutputStream);
            ABLogUtil.LOGI(ABFileUtil.class.getName()," save video last snap success ",false);
            // The finally block runs before this value reaches the caller, so the stream is
            // flushed and closed by then.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            ABLogUtil.LOGI(ABFileUtil.class.getName()," save video last snap error : " + e.getMessage(),false);

        } finally {
            //关闭流
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after an exception, which is logged rather than thrown; a null bitmap also
        // yields null.
        return null;
    }
}
