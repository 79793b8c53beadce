/*
 * Binds each cloud event message to a list row: mode badges, the trigger time split into date and
 * time, a still thumbnail or a one-shot preview GIF, and up to two recognised-person avatars.
 * Person data comes from a network lookup keyed by the item's labels. The result is written to the
 * local person store and cached on the item as a summary list, so later bindings of that item draw
 * from the cache until a refresh is requested. Callers pick which item shows the play animation
 * and which item plays its GIF through the choose-id setters, then rebind. The shared gifDrawable
 * field holds the last loaded GIF, so stop and restart act on it, and the finish listener hears
 * the GIF id when a single playback ends.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.callback.GifFinishCallBackInterface;
import com.ixretro.abegal.main.ui.main.viewmodel.AIWrapper;
import com.ixretro.abegal.main.util.AppManager;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.ai.AIPersonInfo;
import com.ixretro.database.ai.AIPersonSomeInfoBean;
import com.ixretro.database.ai.AiPersonDataBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.wrapper.ABAIPersonWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The row layout is fixed in the constructor. All rows share the selection ids, device flag, GIF
 * drawable, touch offset and playback flags held below, so a change to one of them affects
 * whichever row binds next.
 */
public class MainCloudAdapter extends LibBaseAdapter<MessageItemBean, BaseViewHolder> {

    private final String TAG = MainCloudAdapter.class.getName();

    // 当前需要点击播放的 GIF ID
    private String mChooseId = "";
    /**
     * Id of the item whose preview GIF is loaded and played in convert. It is also the id passed
     * to the finish listener when that playback ends. The field above holds the id of the item
     * whose image is swapped for the play animation.
     */
    private String mGifChooseId = "";

    /**
     * Receives gifAnimationEnd only when the ending playback was started while no earlier one was
     * running. It may stay null, and then no notice is sent.
     */
    private GifFinishCallBackInterface gifFinishCallBackInterface;
    /**
     * When true, the next row with labels that binds drops its cached person summaries, refetches
     * them and clears this flag.
     */
    private boolean needRefresh = false;
    /**
     * Only the value "no" is checked. It hides both unknown-person notes and keeps preview GIFs
     * from loading; any other value counts as the user's own device.
     */
    private String mDeviceMine = "yes";

    /**
     * The getter creates an empty map when none is held, so convert can look up labels before any
     * map has been supplied.
     */
    private Map<String, AiPersonDataBean> aiPersonDataBeanMap;

    /**
     * Last GIF delivered by Glide to any row. Because it is shared, stopGif and restartGif act on
     * the most recent one; it stays null until the first GIF loads.
     */
    private GifDrawable gifDrawable;
    /**
     * Vertical offset measured at touch-down and sent as pointerH with the long-press route; zero
     * until the first touch.
     */
    private int pointerH = 0;

    /**
     * These two flags gate the finish notice. currentGifIsFinish is false from a start until an
     * animation end, and canCallBack is copied from it at each start.
     */
    private boolean currentGifIsFinish = true;
    private boolean canCallBack = true;

    public Map<String, AiPersonDataBean> getAiPersonDataBeanMap() {
        if (aiPersonDataBeanMap == null)
            aiPersonDataBeanMap = new HashMap<>();

        return aiPersonDataBeanMap;
    }

    public void setAiPersonDataBeanMap(Map<String, AiPersonDataBean> aiPersonDataBeanMap) {
        this.aiPersonDataBeanMap = aiPersonDataBeanMap;
    }


    public MainCloudAdapter(List<MessageItemBean> data) {
        super(R.layout.main_item_cloud, data);
    }

    /**
     * Writes the people to the local store on the calling thread, before the observable is built.
     * The observable afterwards only emits one log message on an io thread and never completes.
     */
    public void insertAiPersonDataBean(List<AiPersonDataBean> aiPersonDataBeanList) {
        ABAIPersonWrapper.getInstance().insertPersonList(aiPersonDataBeanList);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext("AiPersonDataBean --insertAiPersonDataBean ");
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull String GifUrlBean) {
                        ABLogUtil.LOGI(TAG, " GifUrlBean onNext ==" + GifUrlBean, false);
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * 设置通知 选中的 GIF id
     */
    public void setChooseId(String chooseId) {
        this.mChooseId = chooseId;
    }

    public void setmGifChooseId(String chooseId) {
        this.mGifChooseId = chooseId;
    }

    public void setNeedRefresh(boolean yesOrNo) {
        ABLogUtil.LOGI("onActivityResult", "setNeedRefresh=" + yesOrNo, false);
        this.needRefresh = yesOrNo;
    }

    public void setDeviceMine(String deviceMine) {
        mDeviceMine = deviceMine;
    }

    public void setGifFinishCallBackInterfaceListener(GifFinishCallBackInterface gifFinishCallBackInterface) {
        this.gifFinishCallBackInterface = gifFinishCallBackInterface;
    }

    public void obtainCloudVideoInfoForAI(String labelId, BaseViewHolder helper, MessageItemBean item) {
        // An empty label string leaves nothing to look up, so size 0 hides the whole person area.
        if (TextUtils.isEmpty(labelId)) {
            setPersonView(helper, 0);
            return;
        }
        // Marks the holder with this item. When the response arrives, views are written only if
        // the holder still carries the same item, because a recycled holder may by then show
        // another row.
        helper.itemView.setTag(R.id.rl_ai_person, item);
        // Looks up person info for the comma-joined labels without a loading indicator. On failure
        // only a server-error toast is shown, and the row keeps whatever person views it had.
        HttpUtil.getInstance().subscribe(AIWrapper.obtainAIService().obtainAIPersonInfo(labelId)).notLoading().Execute(new HttpResultCallback<AIPersonInfo>() {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(AIPersonInfo data) {
                List<AiPersonDataBean> list = null;
                List<AIPersonSomeInfoBean> aiPersonSomeInfoBeanList = new ArrayList<>();
                List<AiPersonDataBean> aiPersonInfoList = data.getData();
                list = new ArrayList<>();
                // Stored before the filtering below, so a status-2 entry's match_lid can be
                // resolved from the store even when the matched person arrives in this same list.
                insertAiPersonDataBean(aiPersonInfoList);
                // Checked once per response. When it is false the summary list is still built and
                // saved on the item, so the row is drawn from the cache the next time it binds.
                boolean bound = helper != null && helper.itemView.getTag(R.id.rl_ai_person) == item;
                //去除未注册的
                for (int i = 0; i < aiPersonInfoList.size(); i++) {
                    AiPersonDataBean dataBean = aiPersonInfoList.get(i);
                    // Status 0 and 1 entries are always kept. Any other status survives only with
                    // a meta match_lid, which the status-2 branches below rely on when they call
                    // getMeta() without a null check.
                    if (dataBean.getStatus() == 0 || dataBean.getStatus() == 1) {
                        list.add(dataBean);
                    } else {
                        if (dataBean.getMeta() != null && dataBean.getMeta().getMatch_lid() != null) {
                            list.add(dataBean);
                            ABLogUtil.LOGI("dataBean.getMeta", dataBean.getMeta().getMatch_lid(), false);

                        }
                    }
                }
                // Only the first two kept entries fill views. Index 0 drives person_one, the name
                // and note_one; index 1 drives person_two and note_two.
                for (int i = 0; i < list.size(); i++) {
                    AiPersonDataBean dataBean = list.get(i);
                    if (i == 0 && bound) {
                        AiPersonDataBean matchLid = null;

                        // For status 2 the matched person from the store supplies label, id and
                        // cover. If it is not found, the note, name and avatar of person_one are
                        // left as they were.
                        if (dataBean.getStatus() == 2) {
                            matchLid = ABAIPersonWrapper.getInstance().getAiPersonInfo(dataBean.getMeta().getMatch_lid());
                        }
                        if (dataBean.getStatus() == 0) {
                            helper.setGone(R.id.note_one, true);
                            helper.setText(R.id.tv_person_name, dataBean.getLabel());
                            helper.setTag(R.id.person_one, R.id.note_one, "0");
                        } else if (dataBean.getStatus() == 1) {
                            helper.setGone(R.id.note_one, false);
                            helper.setText(R.id.tv_person_name, dataBean.getLabel());
                            helper.setTag(R.id.person_one, R.id.note_one, "1");
                        } else {
                            if (matchLid != null) {
                                helper.setGone(R.id.note_one, false);
                                helper.setText(R.id.tv_person_name, matchLid.getLabel());
                                helper.setTag(R.id.person_one, R.id.note_one, "1");
                            }
                        }
                        if (dataBean.getStatus() == 2) {
                            if (matchLid != null) {
                                helper.setTag(R.id.person_one, R.id.person_one, matchLid.getLid());
                                ABGlideUtil.loadCircleCrop(helper.getView(R.id.person_one), matchLid.getCover(), R.drawable.ic_cloud_album_normal, 6);
                            }
                        } else {
                            helper.setTag(R.id.person_one, R.id.person_one, dataBean.getLid());
                            ABGlideUtil.loadCircleCrop(helper.getView(R.id.person_one), dataBean.getCover(), R.drawable.ic_cloud_album_normal, 6);
                        }
                    }
                    // Unlike index 0, every status other than 0 hides note_two here, and no name
                    // text is set for the second person.
                    if (i == 1 && bound) {
                        if (dataBean.getStatus() == 0) {
                            helper.setGone(R.id.note_two, true);
                            helper.setTag(R.id.person_two, R.id.note_two, "0");
                        } else {
                            helper.setGone(R.id.note_two, false);
                            helper.setTag(R.id.person_two, R.id.note_two, "1");
                        }
                        if (dataBean.getStatus() == 2) {
                            AiPersonDataBean aiPersonInfo = ABAIPersonWrapper.getInstance().getAiPersonInfo(dataBean.getMeta().getMatch_lid());
                            if (aiPersonInfo != null) {
                                helper.setTag(R.id.person_two, R.id.person_two, aiPersonInfo.getLid());
                                ABGlideUtil.loadCircleCrop(helper.getView(R.id.person_two), aiPersonInfo.getCover(), R.drawable.ic_cloud_album_normal, 6);
                            }
                        } else {
                            helper.setTag(R.id.person_two, R.id.person_two, dataBean.getLid());
                            ABGlideUtil.loadCircleCrop(helper.getView(R.id.person_two), dataBean.getCover(), R.drawable.ic_cloud_album_normal, 6);
                        }
                    }
                }

                // Summaries cover every kept entry, not just the two shown, so setPersonView sees
                // the full count. For example, three kept entries give size 3 and show
                // person_more_three.
                for (int i = 0; i < list.size(); i++) {
                    AiPersonDataBean dataBean = list.get(i);
                    AIPersonSomeInfoBean aiPersonSomeInfoBean = new AIPersonSomeInfoBean();
                    aiPersonSomeInfoBean.setImageUrl(dataBean.getCover());
                    aiPersonSomeInfoBean.setLabel(dataBean.getLabel());
                    aiPersonSomeInfoBean.setLid(dataBean.getLid());
                    aiPersonSomeInfoBean.setStatus(dataBean.getStatus());
                    // Status-2 summaries keep match_lid for the click tag. They take the matched
                    // person's cover and label when the store has that person, and otherwise keep
                    // the entry's own values.
                    if (dataBean.getStatus() == 2) {
                        if (dataBean.getMeta() != null && dataBean.getMeta().getMatch_lid() != null) {
                            AiPersonDataBean aiPersonInfo = ABAIPersonWrapper.getInstance().getAiPersonInfo(dataBean.getMeta().getMatch_lid());
                            aiPersonSomeInfoBean.setMatch_lid(dataBean.getMeta().getMatch_lid());
                            if (aiPersonInfo != null) {
                                aiPersonSomeInfoBean.setImageUrl(aiPersonInfo.getCover());
                                aiPersonSomeInfoBean.setLabel(aiPersonInfo.getLabel());
                            }

                        }
                    }
                    aiPersonSomeInfoBeanList.add(aiPersonSomeInfoBean);
                }
                if (bound) {
                    setPersonView(helper, list.size());
                }
                // Saved even when the holder has been rebound, so convert takes the cached branch
                // next time and makes no second request for this item.
                item.setSomeInfoBeanList(aiPersonSomeInfoBeanList);
            }
        });
    }


    /**
     * Sets person-area visibility by count; setGone(id, true) shows a view and false removes it.
     * One person shows avatar and name, two show both avatars without the name, three or more add
     * the more marker, and zero or less hides the whole area. Example: size 2 leaves
     * tv_person_name gone and person_two visible.
     */
    public void setPersonView(BaseViewHolder helper, int size) {
        if (size == 1) {
            helper.setGone(R.id.person_one, true);
            helper.setGone(R.id.tv_person_name, true);
            helper.setGone(R.id.person_two, false);
            helper.setGone(R.id.note_two, false);
            helper.setGone(R.id.person_more_three, false);
        } else if (size == 2) {
            helper.setGone(R.id.person_one, true);
            helper.setGone(R.id.tv_person_name, false);
            helper.setGone(R.id.person_two, true);
            helper.setGone(R.id.person_more_three, false);
        } else if (size > 2) {
            helper.setGone(R.id.person_one, true);
            helper.setGone(R.id.tv_person_name, false);
            helper.setGone(R.id.person_two, true);
            helper.setGone(R.id.person_more_three, true);
        } else {
            helper.setGone(R.id.rl_ai_person, false);
        }

        //判断非我的设备就隐藏未知标记
        if (mDeviceMine.equals("no")) {
            helper.setGone(R.id.note_two, false);
            helper.setGone(R.id.note_one, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageItemBean item) {
        ABLogUtil.LOGI("helper.getAdapterPosition", "item.getMetadata().getRf();" + item.getMetadata().getRf(), false);

        // This is the same tag that obtainCloudVideoInfoForAI compares against. It is set on every
        // bind, so a pending response for the holder's previous item no longer matches.
        helper.itemView.setTag(R.id.rl_ai_person, item);
        // Every badge is hidden first because holders are recycled. The mode then shows one pair
        // again: 1 and 6 the call badge, 2 the PIR badge, 30 the fence badge, and other modes
        // none.
        helper.setGone(R.id.iv_cloud_call, false);
        helper.setGone(R.id.iv_cloud_call_bg, false);
        helper.setGone(R.id.iv_cloud_pir, false);
        helper.setGone(R.id.iv_cloud_pir_bg, false);
        helper.setGone(R.id.iv_cloud_fence, false);
        helper.setGone(R.id.iv_cloud_fence_bg, false);
        if (item.getMetadata() != null) {
            if (item.getMetadata().getMode().equals("0")) {

            } else if (item.getMetadata().getMode().equals("1")) {
                helper.setGone(R.id.iv_cloud_call, true);
                helper.setGone(R.id.iv_cloud_call_bg, true);
            } else if (item.getMetadata().getMode().equals("2")) {
                helper.setGone(R.id.iv_cloud_pir, true);
                helper.setGone(R.id.iv_cloud_pir_bg, true);
            } else if (item.getMetadata().getMode().equals("3")) {

            } else if (item.getMetadata().getMode().equals("4")) {

            } else if (item.getMetadata().getMode().equals("6")) {
                helper.setGone(R.id.iv_cloud_call, true);
                helper.setGone(R.id.iv_cloud_call_bg, true);
            } else if (item.getMetadata().getMode().equals("30")) {
                helper.setGone(R.id.iv_cloud_fence, true);
                helper.setGone(R.id.iv_cloud_fence_bg, true);
            }
        }

        try {
            String pattern = "MM.dd,HH:mm";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());

            // The pattern yields the day part and the time part joined by a comma. Splitting on
            // the comma puts the date text at index 0 and the time text at index 1. If formatting
            // or splitting throws, both texts keep their previous values.
            String date = simpleDateFormat.format(new Date(item.getTriggeredDate()));
            String[] dateArr = date.split(",");

            helper.setText(R.id.tv_cloud_date, dateArr[0]);
            helper.setText(R.id.tv_cloud_time, dateArr[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stream icon appears only when the metadata has a stream id; the same test gates GIF
        // loading below.
        if (TextUtils.isEmpty(item.getMetadata().getStreamId())) {
            helper.setGone(R.id.iv_cloud_icon, false);
        } else {
            helper.setGone(R.id.iv_cloud_icon, true);
        }

        // 判断当前 GIF 播放
        ABLogUtil.LOGI(TAG, " item id : " + item.getId() + " , chooseId : " + mChooseId + " equals : " + item.getId().equals(mChooseId), false);

        // 判断当前图片是否需要加载GIF
        if (item.getId().equals(mGifChooseId)) {
            //有 streamId 且是自己的设备时才加载 GIF
            if (!TextUtils.isEmpty(item.getMetadata().getStreamId()) && !mDeviceMine.equals("no")) {
                // The GIF view is shown and the preview path is loaded into it as a GIF. When the
                // stream id is empty or the device is not the user's, this branch does nothing
                // more.
                helper.setGone(R.id.iv_cloud_gif, true);
                RequestBuilder<GifDrawable> gifDrawableRequestBuilder = Glide.with(helper.getView(R.id.iv_cloud_img).getContext()).asGif();
                gifDrawableRequestBuilder.load(item.getPreviewPath());
                gifDrawableRequestBuilder.addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Stores the drawable in the shared field used by startGif, stopGif and
                        // restartGif. It is limited to one loop so the end callback fires after a
                        // single playback.
                        gifDrawable = resource;
                        gifDrawable.setLoopCount(1);
                        startGif(helper.getView(R.id.iv_cloud_gif));
                        // Returning false lets Glide go on to put the drawable into the target
                        // view.
                        return false;
                    }
                });
                gifDrawableRequestBuilder.into((ImageView) helper.getView(R.id.iv_cloud_gif));
            }

        } else {
            // Rows that are not the GIF choice hide the GIF view and show the rounded still image.
            helper.setGone(R.id.iv_cloud_gif, false);
            ABGlideUtil.loadCircleCrop(helper.getView(R.id.iv_cloud_img), item.getMetadata().getImage_1(), R.drawable.ic_cloud_album_normal, 20);
        }

        // Applied after the GIF branch. The item equal to mChooseId gets the play animation in the
        // image view with its GIF view hidden, which overrides a GIF shown above if both ids
        // match. Every other row reloads the still image.
        if (!item.getId().equals(mChooseId)) {
            ABGlideUtil.loadCircleCrop(helper.getView(R.id.iv_cloud_img), item.getMetadata().getImage_1(), R.drawable.ic_cloud_album_normal, 20);
        } else {
            helper.setGone(R.id.iv_cloud_gif, false);
            ABGlideUtil.loadGif(helper.getView(R.id.iv_cloud_img), R.drawable.main_cloud_play);
        }

        // A long press halts the shared GIF and opens the image viewer with the still image,
        // stream id, preview GIF path and the offset measured at touch-down. It then stops the
        // parent from intercepting the rest of the gesture and returns false.
        helper.getView(R.id.iv_cloud_img).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                stopGif();
                ARouter.getInstance().build("/main/ShowImageActivity")
                        .withString("imageUrl", item.getMetadata().getImage_1())
                        .withInt("pointerH", pointerH)
                        .withString("streamId", item.getMetadata().getStreamId())
                        .withString("gifUrl", item.getPreviewPath())
                        .navigation();
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Returns false for every action so the long-press listener and the adapter's child click
        // still receive the events.
        helper.getView(R.id.iv_cloud_img).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Takes a screenshot of the hosting activity only when none is held yet.
                        // The cast expects the view's context to be an Activity.
                        if (CommonUtils.getBitmap() == null) {
                            CommonUtils.activityShot((Activity) v.getContext());
                        }
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        // Screen y of the view minus its y inside the parent. For a view at screen
                        // y 600 with getY 400, this gives 200.
                        pointerH = location[1] - (int) v.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    // Release and cancel end the gesture the same way: AppManager finishes its
                    // activity, and parent interception is allowed again, undoing what the long
                    // press set.
                    case MotionEvent.ACTION_UP:
                        AppManager.getInstance().finishActivity();
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        AppManager.getInstance().finishActivity();
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        //加载绑定人员信息
        if (item.getLables() != null) {
            // Person labels are joined with commas in list order; labels a and b give "a,b". The
            // map lookup chooses a branch, but both branches append the label in the same way.
            helper.setGone(R.id.rl_ai_person, true);
            int size = item.getLables().size();

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                AiPersonDataBean personInfoBeanDataBean = getAiPersonDataBeanMap().get(item.getLables().get(i));
                if (personInfoBeanDataBean != null) {
                    if (stringBuilder.toString().length() == 0) {
                        stringBuilder.append(item.getLables().get(i));
                    } else {
                        stringBuilder.append(",");
                        stringBuilder.append(item.getLables().get(i));
                    }

                } else {
                    if (stringBuilder.toString().length() == 0) {
                        stringBuilder.append(item.getLables().get(i));
                    } else {
                        stringBuilder.append(",");
                        stringBuilder.append(item.getLables().get(i));
                    }
                }

            }
            // A pending refresh drops this item's cache. The flag is cleared here, so only the
            // first row with labels bound after setNeedRefresh(true) refetches.
            if (isNeedRefresh()) {
                setNeedRefresh(false);
                item.setSomeInfoBeanList(null);
            }
            // With no cache, a network lookup runs. Otherwise the first two summaries are drawn
            // straight from the cache without any request.
            if (item.getSomeInfoBeanList() == null) {
                obtainCloudVideoInfoForAI(stringBuilder.toString(), helper, item);
            } else {
                List<AIPersonSomeInfoBean> soneList = item.getSomeInfoBeanList();
                for (int i = 0; i < soneList.size(); i++) {
                    if (i == 0) {
                        // In the cached path, a note is shown when the summary label is empty and
                        // tagged "0". It is hidden when there is a label and tagged "1".
                        if (soneList.get(i).getLabel().isEmpty()) {
                            helper.setGone(R.id.note_one, true);
                            helper.setTag(R.id.person_one, R.id.note_one, "0");
                        } else {
                            helper.setGone(R.id.note_one, false);
                            helper.setTag(R.id.person_one, R.id.note_one, "1");
                        }
                        helper.setText(R.id.tv_person_name, soneList.get(i).getLabel());
                        // Status-2 summaries are tagged with the matched person's id, the same
                        // value the network path set.
                        if (soneList.get(i).getStatus() == 2) {
                            helper.setTag(R.id.person_one, R.id.person_one, soneList.get(i).getMatch_lid());
                        } else {
                            helper.setTag(R.id.person_one, R.id.person_one, soneList.get(i).getLid());
                        }

                        ABGlideUtil.loadCircleCrop(helper.getView(R.id.person_one), soneList.get(i).getImageUrl(), R.drawable.ic_cloud_album_normal, 6);
                    }
                    if (i == 1) {
                        if (soneList.get(i).getLabel().isEmpty()) {
                            helper.setGone(R.id.note_two, true);
                            helper.setTag(R.id.person_two, R.id.note_two, "0");
                        } else {
                            helper.setGone(R.id.note_two, false);
                            helper.setTag(R.id.person_two, R.id.note_two, "1");
                        }
                        if (soneList.get(i).getStatus() == 2) {
                            helper.setTag(R.id.person_two, R.id.person_two, soneList.get(i).getMatch_lid());
                        } else {
                            helper.setTag(R.id.person_two, R.id.person_two, soneList.get(i).getLid());
                        }
                        ABGlideUtil.loadCircleCrop(helper.getView(R.id.person_two), soneList.get(i).getImageUrl(), R.drawable.ic_cloud_album_normal, 6);
                    }
                }
                setPersonView(helper, soneList.size());
            }


        } else {
            // Items without labels hide the person area entirely.
            helper.setGone(R.id.rl_ai_person, false);
        }
        // 点击事件
        helper.addOnClickListener(R.id.iv_cloud_img);
        helper.addOnClickListener(R.id.iv_cloud_gif);
        helper.addOnClickListener(R.id.person_one);
        helper.addOnClickListener(R.id.person_two);
        helper.addOnClickListener(R.id.cl_main_item_bg);

    }

    /**
     * Acts on the last GIF loaded in any row and does nothing before one has loaded.
     */
    public void restartGif() {
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    /**
     * Also called on long press, so the shared GIF halts before the viewer opens.
     */
    public void stopGif() {
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    /**
     * Called from the Glide ready callback with the row's GIF view. If the previous playback has
     * not ended, canCallBack turns false. For example, start A, then start B before A ends: the
     * next end fires with canCallBack false and calls no listener, and the following start sets it
     * back to true.
     */
    public void startGif(ImageView gifImageView) {
        if (!currentGifIsFinish) {
            canCallBack = false;
        } else {
            canCallBack = true;
        }
        gifDrawable.setLoopCount(1);
        gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                super.onAnimationStart(drawable);

            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                gifDrawable.unregisterAnimationCallback(this);
                // Hiding the GIF view at the end reveals the still image underneath. It also marks
                // playback finished for the next start.
                gifImageView.setVisibility(View.GONE);
                currentGifIsFinish = true;
                ABLogUtil.LOGI(TAG, " getPreviewPath : canCallBack=" + canCallBack, false);
                // The id reported is whatever mGifChooseId holds when the animation ends, not when
                // it started.
                if (canCallBack && gifFinishCallBackInterface != null) {
                    gifFinishCallBackInterface.gifAnimationEnd(mGifChooseId);
                }
                ABLogUtil.LOGI(TAG, " getPreviewPath : onAnimationEnd", false);
            }
        });
        // The view is made visible before starting and the flag is cleared afterwards, so any
        // start made during this playback suppresses the end notice.
        gifImageView.setVisibility(View.VISIBLE);
        gifDrawable.start();
        currentGifIsFinish = false;
    }

    /**
     * Only logs the detached holder's adapter position after the base handling.
     */
    @Override
    public void onViewDetachedFromWindow(@androidx.annotation.NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ABLogUtil.LOGI("holder.getAdapterPosition()", "holder.getAdapterPosition();" + holder.getAdapterPosition(), false);
    }
}
