/*
 * Wraps one shared location client in an RxJava Observable and reports results through one shared
 * MutableLiveData. Each subscribe call builds an Observable whose body creates a listener and
 * registers it with setLocationListener(). The listener turns a location into either a two-string result or an
 * error. The subscriber posts that result, or null on error, to the LiveData and then passes the
 * same listener to unRegisterLocationListener(). Callers get the LiveData back at once and observe it for the later value.
 */
package com.ixretro.abegal.lbs

import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.Utils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * GaoDe 定位类
 */
class LocationObserver {


    /**
     * Assigned inside the Observable body on every subscribe call; it holds the most recently
     * registered listener.
     */
    lateinit var mAMapLocationListener: AMapLocationListener
    /**
     * This single instance is returned by every subscribe call. Its value is the last two-string
     * result, or null after a failure.
     */
    var mMutableLiveData = MutableLiveData<Array<String>?>()


    var mLocationClient: AMapLocationClient? = null

    companion object {

        private const val TAG = "LocationObserver_GaoDe"

        /**
         * Created on the first getInstance call; every later call returns that same object, so the
         * client and the LiveData are shared.
         */
        internal var INSTANCE: LocationObserver? = null
        fun getInstance(): LocationObserver {
            if (INSTANCE == null) {
                INSTANCE = LocationObserver()
            }
            return INSTANCE!!
        }
    }

    /**
     * The client is built once per instance, with Utils.getApp() as its argument.
     */
    init {
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(Utils.getApp())
        }
    }

    //定位服务
    fun subscribe(locationManager: LocationManager): MutableLiveData<Array<String>?> {
        lateinit var listener: AMapLocationListener
        Observable.create(
            ObservableOnSubscribe<Array<String>> { emitter ->
                listener =
                    object : AMapLocationListener {
                        override fun onLocationChanged(aMapLocation: AMapLocation?) {
                            // A null location is ignored: nothing is emitted, and the listener
                            // stays registered.
                            aMapLocation?.let {
                                // Only errorCode == 0 takes the success branch. Any other value becomes
                                // onError with an Error whose message is errorInfo.
                                if (aMapLocation.errorCode == 0) {
                                    // The first string concatenates province, city and district. The second
                                    // concatenates street and aoiName.
                                    val result = arrayOf(
                                        aMapLocation.province + aMapLocation.city + aMapLocation.district,
                                        aMapLocation.street + aMapLocation.aoiName
                                    )
                                    emitter.onNext(result)
                                    // stopLocation() is called on the client right after the first successful
                                    // emission.
                                    mLocationClient!!.stopLocation()
                                } else {
                                    val error = Error(aMapLocation.errorInfo)
                                    mLocationClient!!.stopLocation()
                                    emitter.onError(error)
                                }
                            }
                        }
                    }

                mAMapLocationListener = listener
                mLocationClient!!.setLocationListener(listener)
            }
        ).doOnSubscribe(
            Consumer<Disposable> {
                mLocationClient?.run {
                    this.startLocation()
                }
            }
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Array<String>> {
                    // postValue hands the value to observers on the main thread. The same listener
                    // is then passed to unRegisterLocationListener().
                    mMutableLiveData.postValue(it)
                    mLocationClient!!.unRegisterLocationListener(listener)
                },
                Consumer<Throwable> {
                    // Null is how observers tell a failed lookup from a result.
                    mMutableLiveData.postValue(null)
                    mLocationClient!!.unRegisterLocationListener(listener)
                }
            )

        // This returns before any location arrives; the value comes later through observers.
        return mMutableLiveData
    }
}
