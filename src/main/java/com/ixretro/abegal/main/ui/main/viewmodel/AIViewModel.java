/*
 * Serves the AI person screens: it lists recognized people, uploads a face picture, edits and
 * renames labels, finds similar people, deletes people or cloud videos, and pages through one
 * person's cloud videos. Each request goes through HttpUtil to the service from
 * AIWrapper.obtainAIService(). Its success result is posted to a lazily created MutableLiveData
 * that the screen observes, and most failures show a server error toast. Paged loading uses the
 * inherited PAGE, PAGE_TOTAL and TOTAL_NUM fields; this class only resets TOTAL_NUM and steps PAGE
 * back, and never advances PAGE itself.
 */
package com.ixretro.abegal.main.ui.main.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.callback.LoadingHttpCallback;
import com.ixretro.common.core.LibPageViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.ai.AIAllPeopleItemBean;
import com.ixretro.database.ai.AISimilarityDataBean;
import com.ixretro.database.data.cloud.CloudVideoResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AIViewModel extends LibPageViewModel {
    /**
     * Filled by getAIAllPeople with the full list of people returned by the server.
     */
    private MutableLiveData<List<AIAllPeopleItemBean>> mAIAllPeopleItemBean;
    /**
     * Receives the server's reply string after putAiMarkedPeople renames a label.
     */
    private MutableLiveData<String> mChangeMarkAiPeople;

    /**
     * Receives the server's reply string after uploadAvatar succeeds; a null reply is never posted
     * here.
     */
    private MutableLiveData<String> mNewAiPic;

    /**
     * Filled by obtainSimilarityPersonInfo with the people the server matches to one person id.
     */
    private MutableLiveData<List<AISimilarityDataBean>> mAISimilarityDataBeanList;
    /**
     * Receives the reply of editLabel; the reply of putAiMarkedPeople goes to mChangeMarkAiPeople
     * instead.
     */
    private MutableLiveData<String>                     mMarkAiPeople;
    private MutableLiveData<String>                     mDeleteAiPeople;
    /**
     * Receives the reply of deleteCloudVideo.
     */
    private MutableLiveData<String>                     mDeleteAiVideo;
    /**
     * Receives each page of one person's cloud videos, or an empty bean once the paging guard
     * decides that no pages remain.
     */
    private MutableLiveData<CloudVideoResultBean>       mCloudVideoResultBeanMutableLiveData;

    public AIViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Every getter in this class creates its LiveData on first use and then returns that same
     * instance, so all observers and request callbacks share one object per field.
     */
    public MutableLiveData<List<AIAllPeopleItemBean>> getAIAllPeopleItemBeanList() {
        if (mAIAllPeopleItemBean == null) {
            mAIAllPeopleItemBean = new MutableLiveData<>();
        }
        return mAIAllPeopleItemBean;
    }

    public MutableLiveData<String> getChangeMarkAiPeople() {
        if (mChangeMarkAiPeople == null) {
            mChangeMarkAiPeople = new MutableLiveData<>();
        }
        return mChangeMarkAiPeople;
    }

    public MutableLiveData<String> getDeleteAiPeople() {
        if (mDeleteAiPeople == null) {
            mDeleteAiPeople = new MutableLiveData<>();
        }
        return mDeleteAiPeople;
    }

    public MutableLiveData<String> getNewAiPic() {
        if (mNewAiPic == null) {
            mNewAiPic = new MutableLiveData<>();
        }
        return mNewAiPic;
    }

    public MutableLiveData<String> getMarkAiPeople() {
        if (mMarkAiPeople == null) {
            mMarkAiPeople = new MutableLiveData<>();
        }
        return mMarkAiPeople;
    }

    public MutableLiveData<String> getDeleteAiVideo() {
        if (mDeleteAiVideo == null) {
            mDeleteAiVideo = new MutableLiveData<>();
        }
        return mDeleteAiVideo;
    }

    public MutableLiveData<CloudVideoResultBean> getCloudVideoResultBeanMutableLiveData() {
        if (mCloudVideoResultBeanMutableLiveData == null) {
            mCloudVideoResultBeanMutableLiveData = new MutableLiveData<>();
        }
        return mCloudVideoResultBeanMutableLiveData;
    }

    public MutableLiveData<List<AISimilarityDataBean>> getAISimilarityDataBeanList() {
        if (mAISimilarityDataBeanList == null) {
            mAISimilarityDataBeanList = new MutableLiveData<>();
        }
        return mAISimilarityDataBeanList;
    }

    /**
     * Requests every recognized person with the view loading shown; on success it posts the list
     * and logs its size.
     */
    public void getAIAllPeople() {
        HttpUtil.getInstance().subscribe(AIWrapper.obtainAIService().obtainAIAllPeople()).showViewLoading().Execute(new HttpResultCallback<List<AIAllPeopleItemBean>>() {
            @Override protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(),e.getMessage());
            }

            @Override protected void _onNext(List<AIAllPeopleItemBean> o) {
                getAIAllPeopleItemBeanList().postValue(o);
                ABLogUtil.LOGI("editLabel", "o。size=" + o.size(), false);
            }
        });
    }

    public void uploadAvatar(String deviceId, String filePath, FragmentManager fm) {
        ABLogUtil.LOGI("uploadAvatar", "uploadAvatar=" + filePath, false);
        File file = new File(filePath);
        if (!file.exists()) return;
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HttpUtil.getInstance().subscribe(AIWrapper.obtainAIService().uploadAvatar(deviceId, body)).showViewLoading()
                .Execute(new LoadingHttpCallback<String>(fm) {
                    @Override protected void _onError(NetWorkException e) {
                        CustomToast.showErrorToast(ABResourcesUtil.getString(R.string.server_error_40420));
                    }

                    @Override protected void _onNext(String o) {
                        ABLogUtil.LOGI("uploadAvatar", o, false);
                        // A null reply ends here: nothing is posted and no success toast appears.
                        if (o == null) return;
                        getNewAiPic().postValue(o);
                        CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.self_update_user_face_update_success));
                    }
                });
    }

    /**
     * Sends labelId together with labelIds when that list is non-empty, or with the single label
     * text otherwise. Both labelIds and label must be non-null, because isEmpty() and length() are
     * called on them. For example, labelIds ["a","b"] sends labelId and labelIds and leaves label
     * out. The reply is posted to getMarkAiPeople().
     */
    public void editLabel(String labelId, String label, List<String> labelIds, FragmentManager fm) {
        RequestBody reqBody = null;

        if (!labelIds.isEmpty()) {
            reqBody = ABParametersUtil.getInstance().addParameters("labelId", labelId).addParameters("labelIds", labelIds).build();
        } else {
            reqBody = ABParametersUtil.getInstance().addParameters("labelId", labelId).addParameters("label", label).build();
        }


        // Logging only: the line includes labelIds only when label is empty.
        if (label.isEmpty())
            ABLogUtil.LOGI("editLabel_erro", "labelId=" + labelId + "labelsize=" + label.length() + "label=" + label + "labelIds = " + labelIds, false);
        else
            ABLogUtil.LOGI("editLabel_erro", "labelId=" + labelId + "labelsize=" + label.length() + "label=" + label, false);


        HttpUtil.getInstance().subscribe(AIWrapper.obtainAIService().editLabel(reqBody)).showViewLoading().Execute(new LoadingHttpCallback<String>(fm, "") {
            @Override protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(),e.getMessage());
                ABLogUtil.LOGI("editLabel", e.getMessage(), false);
            }

            @Override protected void _onNext(String o) {
                ABLogUtil.LOGI("editLabel", o, false);
                getMarkAiPeople().postValue(o);
            }
        });
    }

    /**
     * Renames the person labelId by sending the id with the call and a body that holds only label;
     * the reply is posted to getChangeMarkAiPeople().
     */
    public void putAiMarkedPeople(String labelId, String label, FragmentManager fm) {
        RequestBody reqBody = ABParametersUtil.getInstance().addParameters("label", label).build();


        HttpUtil.getInstance().subscribe(AIWrapper.obtainAIService().putAiMarkedPeople(labelId, reqBody)).showViewLoading().Execute(new LoadingHttpCallback<String>(fm, "") {
            @Override protected void _onError(NetWorkException e) {
                // Error code 40011 shows its own label error message instead of the generic server
                // error toast; every error is also logged.
                if (e.getErrorCode() == 40011){
                    CustomToast.showToast(Utils.getApp().getString(R.string.ai_label_error));
                }else {
                    CustomToast.showServerError(e.getErrorCode(),e.getMessage());
                }
                ABLogUtil.LOGI("editLabel", e.getMessage(), false);
            }

            @Override protected void _onNext(String o) {
                ABLogUtil.LOGI("editLabel", o, false);
                getChangeMarkAiPeople().postValue(o);
            }
        });
    }

    /**
     * A null or empty personId returns before any request is made.
     */
    public void obtainSimilarityPersonInfo(String personId) {
        if (TextUtils.isEmpty(personId)) return;
        HttpUtil.getInstance().subscribe(AIWrapper.obtainAIService().obtainSimilarityPersonInfo(personId)).showViewLoading().Execute(new HttpResultCallback<List<AISimilarityDataBean>>() {
            @Override protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(),e.getMessage());
            }

            @Override protected void _onNext(List<AISimilarityDataBean> aiSimilarityDataBeans) {
                getAISimilarityDataBeanList().postValue(aiSimilarityDataBeans);
            }
        });
    }

    /**
     * Deletes the person aiPersonId and posts the server reply to getDeleteAiPeople(); a failure
     * only shows a toast.
     */
    public void deleteAiPeople(String aiPersonId, FragmentManager fm) {

        HttpUtil.getInstance().subscribe(AIWrapper.obtainAIService().deleteAiMarkedPeople(aiPersonId)).showViewLoading().Execute(new LoadingHttpCallback<String>(fm, "") {
            @Override protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(),e.getMessage());
            }

            @Override protected void _onNext(String o) {
                ABLogUtil.LOGI("deleteAiPeople", "o=" + o, false);
                getDeleteAiPeople().postValue(o);
            }
        });

    }

    /**
     * Deletes the cloud video identified by messageId and posts the reply to getDeleteAiVideo().
     */
    public void deleteCloudVideo(String messageId, FragmentManager fm) {
        HttpUtil.getInstance().subscribe(AIWrapper.obtainAIService().deleteCloudVideo(messageId)).showViewLoading().Execute(new LoadingHttpCallback<String>(fm, "") {
            @Override protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(),e.getMessage());
            }

            @Override protected void _onNext(String o) {
                ABLogUtil.LOGI("deleteCloudVideo", "o=" + o, false);
                getDeleteAiVideo().postValue(o);
            }
        });

    }

    /**
     * Loads the current PAGE of cloud videos for one person, PAGE_TOTAL items per page, with no
     * view loading. The request sends aiPersonId as labels, startDate "0", endDate, PAGE and
     * PAGE_TOTAL.
     */
    public void getAIPersonCloudVideo(String aiPersonId, int stepPosition, int sourceType, String starDate, String endDate, FragmentManager fm) {
        // Page 1 starts a new listing, so the stored total is cleared and the guard below always
        // lets the first request through.
        if (PAGE == 1) {
            TOTAL_NUM = 0;
        }
        // All pages already loaded: post an empty result instead of requesting again
        if (TOTAL_NUM < PAGE_TOTAL * (PAGE > 1 ? PAGE - 1 : 1) && TOTAL_NUM != 0) {
            // With PAGE_TOTAL 20 and PAGE 3, the guard compares TOTAL_NUM with 40: a stored 35
            // ends here with an empty bean, while 45 or 0 goes on to the request.
            mCloudVideoResultBeanMutableLiveData.postValue(new CloudVideoResultBean());

            return;
        }
        // The service takes every query value as a string, so the numbers are turned into text
        // here.
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("labels", aiPersonId);
        map1.put("startDate", "0");
        map1.put("endDate", "" + endDate);
        map1.put("page", "" + PAGE);
        map1.put("pageSize", "" + PAGE_TOTAL);

        HttpUtil.getInstance().subscribe(AIWrapper.obtainAIService().obtainAIPersonCloudVideo(map1)).notLoading().Execute(new LoadingHttpCallback<CloudVideoResultBean>(fm) {
            @Override protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(),e.getMessage());
                // Steps PAGE back by one but never below 1 (3 becomes 2, 1 stays 1), then posts an
                // empty string to getException() so observers learn of the failure.
                PAGE = PAGE > 1 ? PAGE - 1 : 1;
                getException().postValue("");
            }

            @Override protected void _onNext(CloudVideoResultBean o) {
                // The count in this reply becomes TOTAL_NUM, which the guard checks on the next
                // call.
                TOTAL_NUM = o.getNumResults();
                getCloudVideoResultBeanMutableLiveData().postValue(o);
            }
        });
    }
}
