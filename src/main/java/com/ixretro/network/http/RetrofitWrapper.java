/*
 * Builds an OkHttp client with logging, timeouts and certificate pinning, puts a Retrofit instance
 * on it with Gson conversion and RxJava2 call adapters, and exposes create for service interfaces.
 * Each getInstance call constructs a new wrapper and replaces the static instance. Each
 * constructor also replaces the static OkHttp builder before initBuilder configures and builds it.
 * initBuilder relies on that static builder already being set, because initTimeOut writes to the
 * static field rather than to the parameter. initSSL separately builds a TLS context that trusts
 * only the one certificate read from HttpsCrt.
 */
package com.ixretro.network.http;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.network.HttpsCrt;
import com.ixretro.network.interceptor.InterceptorUtils;
import com.ixretro.network.util.JsonUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitWrapper {

    static RetrofitWrapper instance;
    /**
     * Shared by all wrappers; initTimeOut configures whichever builder the most recent constructor
     * assigned.
     */
    private static OkHttpClient.Builder builder;

    private Retrofit mRetrofit;

    private static final String TAG = "RetrofitWrapper";

    public RetrofitWrapper(String httpUrl) {

        /** http请求 日志配置 **/
        HttpLoggingInterceptor interceptor = InterceptorUtils.getHttpLoggingInterceptor(false);
        /** 配置http请求build *****/
        builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        initBuilder(httpUrl, builder);
    }

    private static GsonConverterFactory buildGsonConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override

            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                if (json == null) {
                    return null;
                } else {
                    return new Date(json.getAsLong());
                }
            }
        });
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    public static RetrofitWrapper getInstance(String host) {
        synchronized (RetrofitWrapper.class) {
            // Not cached: every call builds a new client and Retrofit, so callers should keep the
            // wrapper it returns.
            instance = new RetrofitWrapper(host);
            return instance;
        }
    }


    public static RetrofitWrapper getInstance(String httpUrl, ArrayList<Interceptor> fs) {
        synchronized (RetrofitWrapper.class) {
            // Same as above, but with a list of extra interceptors passed to the constructor.
            instance = new RetrofitWrapper(httpUrl, fs);
            return instance;
        }
    }

    public RetrofitWrapper(String httpUrl, ArrayList<Interceptor> fs) {
        /** http请求 日志配置 **/
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                ABLogUtil.LOGI("RetrofitWrapper-http", message, false);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        /** 配置http请求build *****/
        builder = new OkHttpClient.Builder();
        builder.addInterceptor(InterceptorUtils.getHttpLoggingInterceptor(false));
        // Keeps at most 4 idle connections and evicts each after 20 idle seconds.
        ConnectionPool connectionPool = new ConnectionPool(4, 20, TimeUnit.SECONDS);
        builder.connectionPool(connectionPool);
        // The first interceptor becomes a network interceptor, which OkHttp runs once a connection
        // exists and on each network request, redirects included. The rest are application
        // interceptors, run once per call. For a list [a, b, c], a is network-level and b and c
        // are application-level.
        if (fs != null && fs.size() > 0) {
            for (int i = 0; i < fs.size(); i++) {
                if (i == 0) {
                    builder.addNetworkInterceptor(fs.get(i));
                } else {
                    builder.addInterceptor(fs.get(i));
                }
            }
        }

        // Cookie support is added to the same builder after the custom interceptors and before it
        // is built.
        InterceptorUtils.addCookie(builder);
        initBuilder(httpUrl, builder);
    }


    private void initBuilder(String httpUrl, OkHttpClient.Builder builder) {

        // Timeouts must be set before builder.build() below, because the built client copies the
        // builder's settings at that moment.
        initTimeOut();
        // 证书锁定
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        // Both pins share one host pattern, so a matching host is accepted if its chain matches
        // either key.
        pinnerBuilder.add("*.pinned-host.example", HttpsCrt.getKey2());
        pinnerBuilder.add("*.pinned-host.example", HttpsCrt.getKey3());
        builder.certificatePinner(pinnerBuilder.build());
        // OkHttp will not silently retry a failed connection, so failures reach the caller at
        // once.
        builder.retryOnConnectionFailure(false);
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder retBuilder = new Retrofit.Builder();
        retBuilder.baseUrl(httpUrl);
        // Responses are converted with the Gson instance supplied by JsonUtils.
        retBuilder.addConverterFactory(GsonConverterFactory.create(JsonUtils.getJson()));
        // Lets service methods return RxJava2 types such as Observable.
        retBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retBuilder.client(okHttpClient);
        mRetrofit = retBuilder.build();
    }


    public static SSLContext initSSL() {
        SSLContext sslContext = null;
        String Key = HttpsCrt.getKey();
        // The key text is turned into bytes with the platform default charset and parsed as one
        // X.509 certificate.
        InputStream inputSsl = new ByteArrayInputStream(Key.getBytes());
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X.509");
            //获取证书
            Certificate ca = cf.generateCertificate(inputSsl);
            //创建一个默认类型的KeyStore,存储我们信任的证书
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);
            // The key store holds only this certificate, under alias "0", so the trust manager
            // trusts only chains that lead to it.
            keyStore.setCertificateEntry(Integer.toString(0), ca);//添加ca证书
            //获取一个安全的SSL套接字工厂，用我们的信任管理者初始化
            sslContext = SSLContext.getInstance("TLS");
            //获取默认的X509算法的TrustManager管理工厂，用我们的KeyStore初始化
            //获取默认信任证书管理列表
            String algorithmType = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithmType);
            //使用KeyStore初始化证书管理器
            tmf.init(keyStore);
            //最后参数SecureRandom参数为指定请求的安全随机数来源
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // Each checked exception is printed and swallowed. The result is null if the failure came
        // before SSLContext.getInstance, or an uninitialised context if init itself threw.
        return sslContext;
    }

    /**
     * 初始化超时时间
     */
    private void initTimeOut() {
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
    }

    /**
     * 创建请求对象
     */
    public <T> T create(final Class<T> service) {
        // Delegates to Retrofit, which returns a proxy implementing the interface's annotated
        // request methods.
        return mRetrofit.create(service);
    }
}
