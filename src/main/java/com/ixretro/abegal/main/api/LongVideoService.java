/*
 * Retrofit declarations for recorded video, covering long videos under cloud/lvideo and event
 * clips under cloud/video. Paged lists and deletes come in matching pairs, one per path. All
 * results are RxJava Observables of an HttpResult that run only when subscribed.
 */
package com.ixretro.abegal.main.api;

import com.ixretro.database.long_video.EventVideoBean;
import com.ixretro.database.long_video.LongVideoTimeBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LongVideoService {

    /**
     * Paged with page and pageSize; the date strings are passed through unchanged. getVideoList
     * has the same parameters and response type but a different path.
     */
    @GET("cloud/lvideo")
    Observable<HttpResult<EventVideoBean>> getLongVideoList(@Query("deviceToken") String deviceToken, @Query("startDate") String startDate,
                                                   @Query("endDate") String endDate, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Summary for one device over a date range; offSet is a string, like the alarm summary in
     * CloudService.
     */
    @GET("cloud/video/summary")
    Observable<HttpResult<List<LongVideoTimeBean>>> getTotalEventList(@Query("deviceToken") String deviceToken,
                                                             @Query("startDate") String startDate,
                                                             @Query("endDate") String endDate,
                                                             @Query("offSet") String offSet);
    /**
     * Deletes from cloud/lvideo; deleteVideo below removes from cloud/video, so use the one that
     * matches the list the id came from.
     */
    @DELETE("cloud/lvideo/{id}")
    Observable<HttpResult<String>> deleteLongVideo(@Path("id") String id);

    @DELETE("cloud/video/{id}")
    Observable<HttpResult<String>> deleteVideo(@Path("id") String id);

    /**
     * Shares its GET path with AIService.obtainAIPersonCloudVideo, which sends a free-form query
     * map and parses a different result type.
     */
    @GET("cloud/video")
    Observable<HttpResult<EventVideoBean>> getVideoList(@Query("deviceToken") String deviceToken, @Query("startDate") String startDate,
                                               @Query("endDate") String endDate, @Query("page") int page, @Query("pageSize") int pageSize);

}
