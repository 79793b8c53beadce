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

import okhttp3.a0;
import okhttp3.d0;
import okhttp3.l;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.o;

import retrofit2.adapter.rxjava2.g;
import retrofit2.r;
import retrofit2.u.a.a_2;

public class RetrofitWrapper {

    static RetrofitWrapper instance;
    private static d0.b_2 builder;

    private static r mRetrofit;

    private static final String TAG = "RetrofitWrapper";

    public RetrofitWrapper(String httpUrl) {

        /** http请求 日志配置 **/
        HttpLoggingInterceptor interceptor = InterceptorUtils.getHttpLoggingInterceptor(false);
        /** 配置http请求build *****/
        builder = new d0.b_2();
        builder.a(interceptor);
        initBuilder(httpUrl, builder);
    }

    private static a_2 buildGsonConverterFactory() {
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
        return a_2.g(gsonBuilder.create());
    }

    public static RetrofitWrapper getInstance(String host) {
        synchronized (RetrofitWrapper.class) {
            instance = new RetrofitWrapper(host);
            return instance;
        }
    }


    public static RetrofitWrapper getInstance(String httpUrl, ArrayList<a0> fs) {
        synchronized (RetrofitWrapper.class) {
            instance = new RetrofitWrapper(httpUrl, fs);
            return instance;
        }
    }

    public RetrofitWrapper(String httpUrl, ArrayList<a0> fs) {
        /** http请求 日志配置 **/
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.a_2() {
            @Override
            public void log(String message) {
                ABLogUtil.LOGI("RetrofitWrapper-http", message, false);
            }
        });
        interceptor.d(HttpLoggingInterceptor.Level.BODY);
        /** 配置http请求build *****/
        builder = new d0.b_2();
        builder.a(InterceptorUtils.getHttpLoggingInterceptor(false));
        o connectionPool = new o(4, 20, TimeUnit.SECONDS);
        builder.h(connectionPool);
        if (fs != null && fs.size() > 0) {
            for (int i = 0; i < fs.size(); i++) {
                if (i == 0) {
                    builder.b(fs.get(i));
                } else {
                    builder.a(fs.get(i));
                }
            }
        }

        InterceptorUtils.addCookie(builder);
        initBuilder(httpUrl, builder);
    }


    private void initBuilder(String httpUrl, d0.b_2 builder) {

        initTimeOut();
        // 证书锁定
        l.a_2 pinnerBuilder = new l.a_2();
        pinnerBuilder.a("*.pinned-host.example", HttpsCrt.getKey2());
        pinnerBuilder.a("*.pinned-host.example", HttpsCrt.getKey3());
        builder.f(pinnerBuilder.b());
        builder.s(false);
        d0 okHttpClient = builder.d();
        r.b_2 retBuilder = new r.b_2();
        retBuilder.c(httpUrl);
        retBuilder.b(a_2.g(JsonUtils.getJson()));
        retBuilder.a(g.d());
        retBuilder.g(okHttpClient);
        mRetrofit = retBuilder.e();
    }


    public static SSLContext initSSL() {
        SSLContext sslContext = null;
        String Key = HttpsCrt.getKey();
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

        return sslContext;
    }

    /**
     * 初始化超时时间
     */
    private void initTimeOut() {
        builder.r(20, TimeUnit.SECONDS);
        builder.g(10, TimeUnit.SECONDS);
        builder.u(20, TimeUnit.SECONDS);
    }

    /**
     * 创建请求对象
     */
    public <T> T create(final Class<T> service) {
        return mRetrofit.b(service);
    }
}
