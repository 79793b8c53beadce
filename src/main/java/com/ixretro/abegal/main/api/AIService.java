/*
 * Retrofit declarations for labelled people and their cloud videos, each returning an RxJava
 * Observable of an HttpResult envelope. As with any Retrofit Observable, no request is sent until
 * something subscribes. The single resource path ai/label/{labelIds} is reached with PUT, DELETE,
 * GET and a multipart POST, so the HTTP verb alone picks the action.
 */
package com.ixretro.abegal.main.api;

import com.ixretro.database.ai.AIAllPeopleItemBean;
import com.ixretro.database.ai.AIPersonInfo;
import com.ixretro.database.ai.AISimilarityDataBean;
import com.ixretro.database.data.cloud.CloudVideoResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface AIService {

    @PUT("ai/label/{labelIds}")
    Observable<HttpResult<String>> putAiMarkedPeople(@Path("labelIds") String labelId,@Body RequestBody labels);

    @POST("ai/label")
    Observable<HttpResult<String>> editLabel(@Body RequestBody userNodeBean);

    @DELETE("ai/label/{labelIds}")
    Observable<HttpResult<String>> deleteAiMarkedPeople(@Path("labelIds") String labelId);

    @GET("ai/labels")
    Observable<HttpResult<List<AIAllPeopleItemBean>>> obtainAIAllPeople();

    @GET("ai/label/{labelIds}")
    Observable<HttpResult<AIPersonInfo>> obtainAIPersonInfo(@Path("labelIds") String labelIds);

    @GET("ai/judge/{featureId}")
    Observable<HttpResult<List<AISimilarityDataBean>>> obtainSimilarityPersonInfo(@Path("featureId") String featureId);

    @GET("cloud/video")
    Observable<HttpResult<CloudVideoResultBean>> obtainAIPersonCloudVideo(@QueryMap HashMap<String, String> items);

    @DELETE("cloud/video/{id}")
    Observable<HttpResult<String>> deleteCloudVideo(@Path("id") String id);

    /**
     * Multipart POST to the same label path used by the edits above; the single file part carries
     * the image, with no other fields.
     */
    @Multipart
    @POST("ai/label/{labelIds}")
    Observable<HttpResult<String>> uploadAvatar(@Path("labelIds") String labelIds, @Part MultipartBody.Part file);
}
