/*
 * Scans a folder for media files that end in a given suffix, turning each into an album section
 * row. Files are gathered recursively by listFilesInDirWithFilter and, when a user ID is known,
 * only names starting with it are kept. Non-png files are probed for duration, retried, and
 * deleted when they are too short. Each name is split into device ID, grouping stamp and time, and
 * device names are looked up once per device and cached. The whole scan runs on a new thread and
 * delivers one list on the Android main thread.
 */
package com.ixretro.abegal.local.album.utils;

import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import com.blankj.utilcode.util.FileUtils;
import com.ixretro.abegal.local.album.data.LocalAlbumItemDataBean;
import com.ixretro.abegal.local.album.data.LocalAlbumItemSectionBean;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 相册文件处理工具类
 */
public class ABLocalFileUtil {

    private static SimpleDateFormat SIMPLEDATEFORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//大写的MM代表一年之中的月份，小写的mm则代表一小时中的哪一分钟

    /**
     * Returns an empty list when dir is not a directory. Matches come in listing order, and each
     * directory's matches are added before the matches found inside it.
     */
    public static List<File> listFilesInDirWithFilter(File dir, FileFilter fileFilter, boolean recursive) {
        List<File> fileList = new ArrayList<>();
        if (!FileUtils.isDir(dir)) {
            return fileList;
        }
        File[] files = dir.listFiles();
        if (files == null) return fileList;// 判断目录下是不是空的
        for (File file : files) {
            if (fileFilter.accept(file)) {
                fileList.add(file);
            }
            // A directory is both tested against the filter and searched, so a filter that also
            // accepts directories returns them too.
            if (recursive && file.isDirectory()) {
                //递归目录下的所有文件
                fileList.addAll(listFilesInDirWithFilter(file, fileFilter, true));
            }
        }
        return fileList;
    }

    public static Observable<ArrayList<LocalAlbumItemSectionBean>> obtainLocalFilterFile(String fileEnd, String filePath) {
		return Observable.<ArrayList<LocalAlbumItemSectionBean>>create(emitter -> {
			ArrayList<LocalAlbumItemSectionBean> listFile1 = new ArrayList<LocalAlbumItemSectionBean>();
			// The folder is created if missing, so the existence check below fails only when
			// creation fails.
			FileUtils.createOrExistsDir(filePath);
			MediaMetadataRetriever mediaMetadataRetriever = null;
			File file1 = new File(filePath);
			if (file1.exists() == false) {
				emitter.onError(new Throwable("Folder not exists"));
				return;
			}
			// An unreadable folder gives one empty list and returns without calling onComplete.
			if (file1.listFiles() == null) {
				emitter.onNext(listFile1);
				return;
			}
			// Caches device names by device ID. Only successful lookups are stored, so unknown
			// devices are queried again for each file.
			HashMap<String, String> pinMap = new HashMap<>();
			//通过ID前缀过滤当前用户视频
			String userID = ABUserWrapper.getInstance().getUserId();
			// An empty user ID falls back to matching the suffix alone and logs an error.
			List<File> files1 = listFilesInDirWithFilter(file1, (file2) -> {
                if (userID.equals("")) {
                    ABLogUtil.LOGE(ABLocalFileUtil.class.getName(), " userID is null", false, true);
                    return file2.isFile() && file2.getName().endsWith(fileEnd);
                }
                ABLogUtil.LOGI("filterSource", "**getNameendsWith" + file2.getName().endsWith(fileEnd) + "**getNamestartsWith" + file2.getName().startsWith(userID) + "**getName=" + file2.getName(), false);
                return file2.isFile() && file2.getName().endsWith(fileEnd) && file2.getName().startsWith(userID);
            }, true);
			try {
			for (File file : files1) {
				if (file != null && file.exists()) {
					// Any name without "png" in it is treated as a video and must pass the
					// duration check.
					if (!file.getName().contains("png")) {
						// A single retriever is made on demand, reused for every file and released
						// in the finally block.
						if (mediaMetadataRetriever == null) {
							mediaMetadataRetriever = new MediaMetadataRetriever();
						}
						String duration = "";
						try {
							mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
							duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

						} catch (Exception e) {
							e.printStackTrace();
						}
						// A missing, empty or under-3000 ms duration triggers up to four more
						// reads spaced 500 ms apart, so one file can add about two seconds. If it
						// is still short after that, the file is deleted and skipped. A
						// non-numeric duration makes parseInt throw, which Observable.create
						// passes on to onError.
						if (duration == null || duration.equals("") || Integer.parseInt(duration) < 3000) {
							for (int i = 0; i < 4; i++) {
								if (duration == null || duration.equals("") || Integer.parseInt(duration) < 3000) {
									ABLogUtil.LOGE(ABLocalFileUtil.class.getName(), " duration : " + duration + " , i : " + i + " sleep 500 ", false, false);
									SystemClock.sleep(500);
									try {
										mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
										duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									break;
								}
							}
							ABLogUtil.LOGE(ABLocalFileUtil.class.getName(), " duration : " + duration, false, false);
							if (duration == null || duration.equals("") || Integer.parseInt(duration) < 3000) {
								if (file.delete()) {
									ABLogUtil.LOGE(ABLocalFileUtil.class.getName(), "duration : " + duration + " delete success", false, false);
								} else {
									ABLogUtil.LOGE(ABLocalFileUtil.class.getName(), "duration : " + duration + " delete error", false, false);
								}
								continue;
							}
						}
					}
					// The name without the suffix is split on underscores, reading from the end:
					// "uid_dev_stamp_12345" gives time 12345, timeStamp "stamp" and deviceID
					// "dev". A name with fewer than three parts throws an index exception, which
					// also ends in onError.
					String[] names = file.getName().replace(fileEnd, "").split("_");
					ABLogUtil.LOGI("file.getName", file.getName(), false);
					long time;
					try {
						time = Long.parseLong(names[names.length - 1]);
					} catch (Exception e) {
						// A last part that is not a number falls back to the file's last-modified
						// time.
						time = file.lastModified();
					}
					String deviceID = names[names.length - 3];
					String timeStamp = names[names.length - 2];
					LocalAlbumItemDataBean localAlbumItemDataBean = new LocalAlbumItemDataBean();
					localAlbumItemDataBean.setTime(time);
					// The type comes from the requested suffix, not from the per-file png check
					// above.
					if (fileEnd.equals(".png")) {
						localAlbumItemDataBean.setType(LocalAlbumItemDataBean.LOCAL_IMAGE);
					}else {
						localAlbumItemDataBean.setType(LocalAlbumItemDataBean.LOCAL_VIDEO);
					}
					localAlbumItemDataBean.setCover(file.getAbsolutePath());
					String CSID = ABUtil.obtainCSid(deviceID);
					ABLogUtil.LOGI("file.getName+obtainCSid", CSID + "deviceID=" + deviceID, false);
					// The value from ABUtil.obtainCSid is shown when no stored device matches the
					// ID.
					String DeviceName = CSID;
					if (pinMap.get(deviceID) == null) {
						DeviceBean deviceBean = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDid(deviceID);
						if (deviceBean != null) {
							DeviceName = deviceBean.getMetadata().getDeviceName();
							pinMap.put(deviceID, DeviceName);
						}
					} else {
						DeviceName = pinMap.get(deviceID);
					}
					localAlbumItemDataBean.setDeviceName(DeviceName);
					LocalAlbumItemSectionBean localAlbumItemSectionBean = new LocalAlbumItemSectionBean(timeStamp, deviceID, localAlbumItemDataBean);
					listFile1.add(localAlbumItemSectionBean);
				}
			}
			} finally {
				if (mediaMetadataRetriever != null) {
					mediaMetadataRetriever.release();
				}
			}
			// The list is emitted unsorted, in scan order; ordering is left to the section beans'
			// compareTo.
			emitter.onNext(listFile1);
			emitter.onComplete();
		}).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
	}
}
