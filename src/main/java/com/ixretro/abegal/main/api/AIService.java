package com.ixretro.abegal.main.api;

import com.ixretro.database.ai.AIAllPeopleItemBean;
import com.ixretro.database.ai.AIPersonInfo;
import com.ixretro.database.ai.AISimilarityDataBean;
import com.ixretro.database.data.cloud.CloudVideoResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.l;

import java.util.HashMap;
import java.util.List;

import okhttp3.c0;
import okhttp3.g0;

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
    l<HttpResult<String>> putAiMarkedPeople(@Path("labelIds") String labelId,@Body g0 labels);

    @POST("ai/label")
    l<HttpResult<String>> editLabel(@Body g0 userNodeBean);

    @DELETE("ai/label/{labelIds}")
    l<HttpResult<String>> deleteAiMarkedPeople(@Path("labelIds") String labelId);

    @GET("ai/labels")
    l<HttpResult<List<AIAllPeopleItemBean>>> obtainAIAllPeople();

    @GET("ai/label/{labelIds}")
    l<HttpResult<AIPersonInfo>> obtainAIPersonInfo(@Path("labelIds") String labelIds);

    @GET("ai/judge/{featureId}")
    l<HttpResult<List<AISimilarityDataBean>>> obtainSimilarityPersonInfo(@Path("featureId") String featureId);

    @GET("cloud/video")
    l<HttpResult<CloudVideoResultBean>> obtainAIPersonCloudVideo(@QueryMap HashMap<String, String> items);

    @DELETE("cloud/video/{id}")
    l<HttpResult<String>> deleteCloudVideo(@Path("id") String id);

    @Multipart
    @POST("ai/label/{labelIds}")
    l<HttpResult<String>> uploadAvatar(@Path("labelIds") String labelIds, @Part c0.b_2 file);
}
