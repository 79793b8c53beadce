/*
 * Keeps one OSS client, bucket name and endpoint per key made by joining a device token and cloud
 * plan, so calls for different devices or plans reach their own storage. init builds and stores
 * all three from an STS auth bean, and it must run for a key before downloadVideo or
 * encryptionSource use that key; cacheClear empties all three maps. downloadVideo fetches an
 * object asynchronously into a local file, while encryptionSource returns a one-hour presigned URL
 * with the endpoint's port restored when one was set. Access goes through the lazily created
 * getInstance singleton.
 */
package com.ixretro.abegal.cloudstorage;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.data.cloud.CloudOSSAuthBean;

import java.io.FileOutputStream;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * 云存储
 **/
public class OSSWapper {
    private static final String TAG = "OSSWapper";

    /**
     * Created on first use by getInstance, under the class lock.
     */
    private static OSSWapper INSTANCE;

    /**
     * Filled only by init; downloadVideo and encryptionSource look it up with the same joined key.
     */
    private HashMap<String, OSS> mOSSMap = new HashMap<>();  // 云存储OSS映射表 <设备Token + 云存储套餐, OSS实例>

    private HashMap<String, String> mBucketNameMap = new HashMap<>();  // 云存储bucketname映射表 <设备Token + 云存储套餐, bucketname>

    private HashMap<String, URI> mEndPointMap = new HashMap<>();  // <设备Token + 云存储套餐, endpoint>: the SDK's URLs drop an endpoint's port


    /**
     * OSSWapper实例
     *
     * @return OSSWapper
     */
    public static OSSWapper getInstance() {
        // Locking on every call keeps two threads from each creating an instance on first use.
        synchronized (OSSWapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new OSSWapper();
            }
        }
        return INSTANCE;
    }

    public void cacheClear() {
        // Clears all three maps together, so no key keeps a client without its bucket or endpoint.
        synchronized (this) {
            if (mOSSMap != null) {
                mOSSMap.clear();
            }
            if (mBucketNameMap != null) {
                mBucketNameMap.clear();
            }
            mEndPointMap.clear();
        }
    }

    /**
     * Key is getDeviceToken() + getCloudPlan(); calling again with the same key replaces the
     * earlier client, bucket and endpoint.
     */
    public void init(CloudOSSAuthBean bean) {
        String accessKeyId = bean.getAccessKeyId();
        String endPoint = bean.getEndPoint();
        String securityToken = bean.getSecurityToken();
        String accessKeySecret = bean.getAccessKeySecret();
        String bucketName = bean.getBucketName();

        if (!endPoint.startsWith("http")) endPoint = "https://" + endPoint;

        // Each time the SDK asks for a token, the provider builds it from this bean's getters.
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    // Expiration is read as UTC in yyyy-MM-dd'T'HH:mm:ss form; parse reads only
                    // the leading text, so a trailing suffix does not stop it.
                    try {
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); //RFC3339
                        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date expirationDate = dateFormatter.parse(bean.getExpiration());
                        long expirationTime = expirationDate.getTime();
                        long currentTime = System.currentTimeMillis();
                        // Past expiry, a synchronous local broadcast with action oss_federation
                        // reaches its receivers before the token is returned; that token is still
                        // built from this bean's getters.
                        if (currentTime > expirationTime) { // make sure is expired. 请确保鉴权过期
                            try {
                                Intent intent = new Intent("oss_federation");
                                LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcastSync(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    return new OSSFederationToken(
                            bean.getAccessKeyId(),
                            bean.getAccessKeySecret(),
                            bean.getSecurityToken(),
                            bean.getExpiration());
                }

                return new OSSFederationToken(
                        bean.getAccessKeyId(),
                        bean.getAccessKeySecret(),
                        bean.getSecurityToken(),
                        bean.getExpiration());
            }
        };

        // Each client allows five concurrent requests, two retries, and 15 s connect and socket
        // timeouts.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // connection timeout 15s
        conf.setSocketTimeout(15 * 1000); // socket timeout 15s
        conf.setMaxConcurrentRequest(5); // max concurrent requests
        conf.setMaxErrorRetry(2); // max retries

        OSS oss = new OSSClient(Utils.getApp(), endPoint, ossStsTokenCredentialProvider, conf);
        mOSSMap.put(bean.getDeviceToken() + bean.getCloudPlan(), oss);

        mBucketNameMap.put(bean.getDeviceToken() + bean.getCloudPlan(), bucketName);
        mEndPointMap.put(bean.getDeviceToken() + bean.getCloudPlan(), URI.create(endPoint));
    }

    /**
     * 原视频下载
     *
     * @param deviceId     设备Token + 云存储套餐
     * @param objectKey    视频绝对地址key
     * @param downloadPath 下载地址
     */
    public void downloadVideo(String deviceId, String objectKey, String downloadPath) {
        // deviceId must be the same joined key string that init stored.
        OSS client = mOSSMap.get(deviceId);
        String bucketName = mBucketNameMap.get(deviceId);
        GetObjectRequest getObjectRequest = new GetObjectRequest(bucketName, objectKey);
        // The request is asynchronous: this method returns at once, and the outcome shows only in
        // the log and the written file.
        client.asyncGetObject(getObjectRequest, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // The whole object is buffered in memory, sized from Content-Length, before
                // anything is written to disk.
                long fileSize = result.getContentLength();
                byte[] buffer = new byte[(int) fileSize];
                int length = 0;
                // read may return fewer bytes than asked, so this loops until the buffer is full;
                // e.g. 1000 bytes arriving as 600 then 400 ends with length 1000. End of stream or
                // a read error closes the stream and ends the download without creating the file.
                while (length < fileSize) {
                    try {
                        int read = result.getObjectContent().read(buffer, length, buffer.length - length);
                        if (read < 0) {
                            closeContent(result);
                            return;
                        }
                        length += read;
                    } catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                        closeContent(result);
                        return;
                    }
                }
                // Closed before the file write, so the stream is released even if writing fails.
                closeContent(result);

                ABLogUtil.LOGI(TAG, "downloadVideo onSuccess  " + downloadPath, false);

                try {
                    // Overwrites any existing file at downloadPath; a write failure is only
                    // logged.
                    FileOutputStream outputStream = new FileOutputStream(downloadPath);
                    try {
                        outputStream.write(buffer);
                    } finally {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    OSSLog.logInfo(e.toString());
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String msg = "downloadVideo onFailure ";
                // Either exception may be null, so both messages are guarded and a missing one
                // logs as null.
                String serviceMessage = serviceException != null ? serviceException.getMessage() : null;
                String clientMessage = clientException != null ? clientException.getMessage() : null;
                ABLogUtil.LOGI(TAG, msg + serviceMessage + "     " + clientMessage, false);
            }
        });

    }



    /**
     * Close errors are logged and swallowed, so every exit path can call this without its own try.
     */
    private static void closeContent(GetObjectResult result) {
        try {
            result.getObjectContent().close();
        } catch (Exception e) {
            OSSLog.logInfo(e.toString());
        }
    }

    /**
     * 获取资源URL (云厂商加密地址)
     *
     * @param objectKey 视频绝对地址key
     * @param deviceId  设备Token + 云存储套餐
     * @return 资源URL, 获取失败返回空字符串
     */
    public String encryptionSource(String objectKey, String deviceId) {
        // Returns an empty string rather than throwing when the key is unknown, the bucket is
        // empty or objectKey is empty.
        OSS client = mOSSMap.get(deviceId);
        String bucketName = mBucketNameMap.get(deviceId);
        if (client == null) return "";
        if (TextUtils.isEmpty(bucketName)) return "";
        if (TextUtils.isEmpty(objectKey)) return "";

        // 一个设备对应一个bucket
        try {
            // Signing runs on the calculator pool while get() blocks the caller until it finishes;
            // the URL is valid for 3600 seconds.
            String url = ABThreadPoolUtil.getCalculator().submit(() -> {
                return client.presignConstrainedObjectURL(bucketName, objectKey, 60 * 60);
            }).get();
            ABLogUtil.LOGI(TAG, "encryptionSource presigned url created", false);
            URI endPoint = mEndPointMap.get(deviceId);
            if (endPoint != null && endPoint.getPort() != -1) {
                url = url.replaceFirst("//" + endPoint.getHost() + "/", "//" + endPoint.getHost() + ":" + endPoint.getPort() + "/");
            }
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
