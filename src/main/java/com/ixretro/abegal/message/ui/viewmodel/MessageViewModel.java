/*
 * Backs the event and system message pages. Each loader builds a parameter map and sends it
 * through HttpUtil, and the results arrive on LiveData that the pages observe. Event lists are
 * filtered by device assignment ids, mode and the range mStartTime to mEndTime. They use the base
 * class's paging state PAGE, PAGE_TOTAL and TOTAL_NUM together with obtainList, which stores the
 * total from each response. Delete, accept, refuse and clear go through ActionCallback, which
 * posts success and, for system actions, reloads the system list.
 */
package com.ixretro.abegal.message.ui.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.abegal.message.MessageWrapper;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.callback.ErrorMessageHelper;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.callback.LoadingHttpCallback;
import com.ixretro.common.core.LibPageViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.data.message.MessageListResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 消息：事件消息（按设备、类型、时间筛选，分页，删除）与系统消息（分享邀请的接受、拒绝，清空）
 */
public class MessageViewModel extends LibPageViewModel {
    /**
     * Each load posts one page; an empty list means either no more rows or none at all.
     */
    private final MutableLiveData<List<MessageItemBean>> mMessageData = new MutableLiveData<>();
    /**
     * Days that have event messages, as posted by obtainAllMessageIndex.
     */
    private final MutableLiveData<List<String>> mIndexArr = new MutableLiveData<>();

    /** 事件类型："" 全部，2 移动侦测，6 SOS，4 低电量 */
    public String mModel = "";
    /**
     * Millisecond bounds sent as startDate and endDate; a start of 0 is the earliest instant.
     */
    public long mStartTime = 0;
    public long mEndTime;

    public MessageViewModel(@NonNull Application application) {
        super(application);
        // Gives mEndTime its default, so the first event query ends at 23:59:59 today.
        endTimeReset();
    }

    public MutableLiveData<List<MessageItemBean>> getMessageData() {
        return mMessageData;
    }

    public MutableLiveData<List<String>> getIndexArr() {
        return mIndexArr;
    }

    /** 结束时间回到今天的最后一秒 */
    public void endTimeReset() {
        // Formats now as a date only, appends 23:59:59 and parses the result back to millis. Any
        // moment of a day therefore yields that day's last second.
        mEndTime = ABTimeUtil.string2Millis(ABTimeUtil.millis2String(new Date().getTime(), ABTimeUtil.YYYY_MM_DD) + " 23:59:59", ABTimeUtil.YYYY_MM_DD_HH_MM_SS);
    }

    /** 有事件消息的日期（yyyy-MM-dd） */
    public void obtainAllMessageIndex(String assignmentIds) {
        // Uses only the device and type filters; mode and time range are not sent for the index.
        HashMap<String, String> params = eventParams(assignmentIds);
        HttpUtil.getInstance().subscribe(MessageWrapper.obtainMessageService().obtainMessageIndex(params))
                .notLoading()
                .Execute(new HttpResultCallback<List<String>>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // On error the page only gets a toast; mIndexArr keeps its previous value.
                        CustomToast.showServerError(e.getErrorCode(), ErrorMessageHelper.buildErrorMessage(e.getErrorCode(), e.getMessage()));
                    }

                    @Override
                    protected void _onNext(List<String> days) {
                        mIndexArr.postValue(days);
                    }
                });
    }

    /** 事件消息的第 PAGE 页 */
    public void obtainMessageList(String assignmentIds) {
        // Loading page 1 forgets the old total, so a new filter starts fresh.
        if (PAGE == 1) TOTAL_NUM = 0;
        // 已全部加载：不再请求，给出空页
        if (TOTAL_NUM != 0 && TOTAL_NUM <= PAGE_TOTAL * (PAGE - 1)) {
            // Say PAGE_TOTAL is 20 and TOTAL_NUM is 40. Page 3 tests 40 <= 40 and is skipped,
            // while page 2 still loads. A TOTAL_NUM of 0 means no total is known yet, and then
            // nothing is skipped.
            mMessageData.postValue(new ArrayList<>());
            return;
        }
        HashMap<String, String> params = eventParams(assignmentIds);
        // An empty mModel sends no mode key, so no type filter is applied.
        if (!TextUtils.isEmpty(mModel)) params.put("mode", mModel);
        params.put("startDate", String.valueOf(mStartTime));
        params.put("endDate", String.valueOf(mEndTime));
        obtainList(params);
    }

    public void deleteMessage(String ids, FragmentManager fragmentManager) {
        // No reload manager is passed, so success only posts to getSuccess and no list is
        // refetched.
        HttpUtil.getInstance().subscribe(MessageWrapper.obtainMessageService().deleteMessage(ids))
                .showViewLoading()
                .Execute(new ActionCallback(fragmentManager, null));
    }

    /** 系统消息（分享邀请） */
    public void obtainSystemMessageList(FragmentManager fragmentManager) {
        HashMap<String, String> params = new HashMap<>();
        // Only source is set; none of the event filters are sent.
        params.put("source", "System");
        // Uses the same PAGE counter as the event list.
        obtainList(params);
    }

    public void clearMessage(FragmentManager fragmentManager) {
        // The manager doubles as the reload argument, so the system list is fetched again on
        // success.
        HttpUtil.getInstance().subscribe(MessageWrapper.obtainMessageService().clearMessage("System"))
                .showViewLoading()
                .Execute(new ActionCallback(fragmentManager, fragmentManager));
    }

    /** 接受分享：绑定分享的设备，刷新设备列表 */
    public void bindShareDevice(String id, String shareToken, FragmentManager fragmentManager) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mine", "0");
        HttpUtil.getInstance().subscribe(MessageWrapper.obtainShareService().bindShareDevice(
                ABParametersUtil.getInstance()
                        .addParameters("shareToken", shareToken)
                        .addParameters("metadata", new JSONObject(map))
                        .build()))
                .showViewLoading()
                .Execute(new ActionCallback(fragmentManager, fragmentManager) {
                    @Override
                    protected void _onNext(String s) {
                        // ARouter looks up the service by interface, and the result may be null.
                        // The device refresh runs before the base handling, which posts success
                        // and reloads the system list.
                        IRefreshDeviceService refreshDeviceService = ARouter.getInstance().navigation(IRefreshDeviceService.class);
                        if (refreshDeviceService != null) refreshDeviceService.refreshDevice();
                        super._onNext(s);
                    }
                });
    }

    /** 拒绝分享 */
    public void refuseMessage(String id, FragmentManager fragmentManager) {
        // On success the system list is reloaded.
        HttpUtil.getInstance().subscribe(MessageWrapper.obtainMessageService().updateMessageStatus(id))
                .showViewLoading()
                .Execute(new ActionCallback(fragmentManager, fragmentManager));
    }

    private HashMap<String, String> eventParams(String assignmentIds) {
        HashMap<String, String> params = new HashMap<>();
        // An empty id string sends no device filter.
        if (!TextUtils.isEmpty(assignmentIds)) params.put("deviceAssignmentId", assignmentIds);
        params.put("messageType", "Event");
        params.put("source", "Device");
        return params;
    }

    private void obtainList(HashMap<String, String> params) {
        // PAGE is read here and never advanced.
        params.put("page", String.valueOf(PAGE));
        params.put("pageSize", String.valueOf(PAGE_TOTAL));
        HttpUtil.getInstance().subscribe(MessageWrapper.obtainMessageService().obtainMessageList(params))
                .notLoading()
                .Execute(new HttpResultCallback<MessageListResultBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // E.g. a failed page 3 leaves PAGE at 2; page 1 stays at 1.
                        PAGE = PAGE > 1 ? PAGE - 1 : 1;
                        String message = ErrorMessageHelper.buildErrorMessage(e.getErrorCode(), e.getMessage());
                        CustomToast.showServerError(e.getErrorCode(), message);
                        // Observers of getException learn of the failure along with the toast.
                        getException().postValue(message);
                    }

                    @Override
                    protected void _onNext(MessageListResultBean result) {
                        // This total drives the end-of-list check in obtainMessageList.
                        TOTAL_NUM = result.getNumResults();
                        // A null list becomes an empty one, so observers never get null.
                        mMessageData.postValue(result.getResults() == null ? new ArrayList<>() : result.getResults());
                    }
                });
    }

    /** 操作的结果：成功通知页面（系统消息页随后重新取列表），失败提示 */
    private class ActionCallback extends LoadingHttpCallback<String> {
        /**
         * Null means no reload after success; otherwise this is the manager passed to
         * obtainSystemMessageList.
         */
        private final FragmentManager reloadSystemList;

        ActionCallback(FragmentManager fragmentManager, FragmentManager reloadSystemList) {
            super(fragmentManager);
            this.reloadSystemList = reloadSystemList;
        }

        @Override
        protected void _onError(NetWorkException e) {
            // On failure there is only a toast: no success is posted and nothing reloads.
            CustomToast.showServerError(e.getErrorCode(), ErrorMessageHelper.buildErrorMessage(e.getErrorCode(), e.getMessage()));
        }

        @Override
        protected void _onNext(String s) {
            // The same value 0 is posted for every action, so observers cannot tell from it which
            // action succeeded.
            getSuccess().postValue(0);
            // The reload sends the current PAGE; it does not reset it.
            if (reloadSystemList != null) obtainSystemMessageList(reloadSystemList);
        }
    }
}
