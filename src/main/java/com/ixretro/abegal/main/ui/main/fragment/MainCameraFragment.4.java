package com.ixretro.abegal.main.ui.main.fragment;

import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.callback.GifFinishCallBackInterface;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.database.ai.AIPersonSomeInfoBean;
import com.ixretro.database.ai.AiPersonDataBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.localplayer.Tvd;

import io.reactivex.android.b.a_2;
import io.reactivex.l;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel>
        implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, TextureView.SurfaceTextureListener {
    private LinearLayoutManager linearLayoutManager;
    private int mCloudItemChoosePosition;
    private BottomSheetBehavior mSheetBehavior;
    MainCloudAdapter mMainCloudAdapter;
    private boolean mIsLiveMute = false;
    private boolean mIsCloudMute = false;
    private boolean mIsSdRecordPlaying = false;
    private boolean mHasInitRecyclerViewHeight = false;
    private int mRingerVolume = 0;
    private String mDeviceMine = "yes";
    private Tvd.OnStateCallback mOnTVDStateCallback;
    private Map<String, AiPersonDataBean> maps;
    int currentPosition = 0;
    int distance = 0;
    int rcvItemHeight = 0;
    int dateChoseLayoutHeight = 0;
    boolean isDestroy = false;
    private int gifFirstPosition = 0;
    private int gifLastPosition = -1;
    private int gifCurrentPosition = 0;
    private String selectDate = "";
    private AudioManager mAudioManager;
    static final String TAG = MainCameraFragment.class.getName();
    private int mCurrentPositionSDPlay = -1;
    int recyclerviewHeight = 1136;
    private int currentSlidePanelState = BottomSheetBehavior.STATE_COLLAPSED;

    private void initMessageData() {
        ((CloudAlbumViewModel) viewModel).PAGE = 1;
        mMainCloudAdapter = new MainCloudAdapter(new ArrayList<>());

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        ((MainFragmentCameraBinding) binding).rvCameraCloud.setLayoutManager(linearLayoutManager);
        ((MainFragmentCameraBinding) binding).rvCameraCloud.setItemViewCacheSize(20);
        //开启DrawingCache
        ((MainFragmentCameraBinding) binding).rvCameraCloud.setDrawingCacheEnabled(true);
        ((MainFragmentCameraBinding) binding).rvCameraCloud.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        ((MainFragmentCameraBinding) binding).rvCameraCloud.setAdapter(mMainCloudAdapter);
        mMainCloudAdapter.setGifFinishCallBackInterfaceListener(new GifFinishCallBackInterface() {
            @Override
            public void gifAnimationEnd(String loid) {
                //gif播放完毕后，加载下一个动图
                ABLogUtil.LOGI(TAG, " getPreviewPath : onAnimationEnd  id=" + loid + "gifFirstPosition="
                        + gifFirstPosition + "gifLastPosition=" + gifLastPosition + "gifCurrentPosition=" + gifCurrentPosition, false);
                solveGifPosition();
                ABLogUtil.LOGI(TAG, " getPreviewPath : onAnimationEnd  id=" + loid, false);
            }
        });

        mOnTVDStateCallback = state -> {
            ABLogUtil.LOGI(TAG, " state : " + state, false);
            if (isDestroy) {
                if (binding == null || ((MainFragmentCameraBinding) binding).tsPlayerCameraCloud == null) {
                    return;
                }
            }
            if (state.equals("onPrepared")) {
                if (mIsCloudMute) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }
                ((MainFragmentCameraBinding) binding).clErrorPanel.setVisibility(View.GONE);
            } else if (state.equals("onError")) {
                showPlayerError(getString(R.string.main_cloud_load_error), getString(R.string.main_cloud_load_refresh),
                        v -> {
                            if (((MainFragmentCameraBinding) binding).tsPlayerCameraCloud.getMediaPlayer().getPlayWhenReady()) {
                                ((MainFragmentCameraBinding) binding).tsPlayerCameraCloud.getMediaPlayer().setPlayWhenReady(false);
                                v.postDelayed(() -> ((MainFragmentCameraBinding) binding).tsPlayerCameraCloud.getMediaPlayer().setPlayWhenReady(true), 200);
                            } else {
                                v.postDelayed(() -> ((MainFragmentCameraBinding) binding).tsPlayerCameraCloud.getMediaPlayer().setPlayWhenReady(true), 200);
                            }

                        });
            } else if (state.equals("onStateAutoComplete")) {
                autoPlayNextVideo();
            }
        };
        ((MainFragmentCameraBinding) binding).tsPlayerCameraCloud.setOnStateCallback(mOnTVDStateCallback);

        mMainCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_cloud_img || id == R.id.iv_cloud_gif || id == R.id.cl_main_item_bg) {
                    List<MessageItemBean> data = mMainCloudAdapter.getData();
                    if (data == null || data.size() == 0 || position >= data.size() || position == -1) {
                        return;
                    }
                    MessageItemBean itemData = data.get(position);
                    String streamId = itemData.getMetadata().getStreamId();
                    if (!TextUtils.isEmpty(streamId)) {
                        if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        mCloudItemChoosePosition = position;
                        mCurrentPositionSDPlay = position;
                        if (mIsLiveMute) {
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                            ((MainFragmentCameraBinding) binding).ivCameraMute.setImageResource(R.drawable.ic_mute_on);
                            mIsLiveMute = false;
                        }
                        stopLivePlay(false);
                        showPlayerLoading(getString(R.string.loading));
                        ((MainFragmentCameraBinding) binding).clPlayerCameraCloud.setVisibility(View.VISIBLE);
                        ((MainFragmentCameraBinding) binding).tsPlayerCameraCloud.getIvCameraCloudMute().setVisibility(View.VISIBLE);
                        mMainCloudAdapter.setChooseId(itemData.getId());
                        mMainCloudAdapter.notifyDataSetChanged();
                        loadCloudUrlAndPlay(itemData);
                        if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    } else {
                        mIsSdRecordPlaying = true;
                        mCurrentPositionSDPlay = position;
                        if (!TextUtils.isEmpty(itemData.getMetadata().getRf())) {
                            ((MainFragmentCameraBinding) binding).vpSdcardVideo.setVisibility(View.VISIBLE);
                            if (((MainFragmentCameraBinding) binding).vpPlayerCamera.getPlayerController().getConnectStatus() == 2) {
                                ((MainFragmentCameraBinding) binding).vpPlayerCamera.getPlayerController().disconnect(false)
                                        .N(a_2.a())
                                        .X(integer -> {
                                            ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + integer, false);
                                            showItemPlayIcon(false);
                                            //去掉屏幕常亮
                                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                            startRecordPlay(itemData.getMetadata().getRf(), itemData.getId());
                                        });
                            } else {
                                startRecordPlay(itemData.getMetadata().getRf(), itemData.getId());
                            }
                        } else {
                            com.blankj.utilcode.util.n.r(getString(R.string.main_message_no_sdcard_tips));
                        }
                    }
                } else if (id == R.id.person_one) {
                    List<MessageItemBean> data = mMainCloudAdapter.getData();
                    if (data == null || data.size() == 0 || position >= data.size() || position == -1) {
                        return;
                    }
                    AIPersonSomeInfoBean bean;
                    List<AIPersonSomeInfoBean> someInfoBeanList = data.get(position).getSomeInfoBeanList();

                    if (someInfoBeanList.get(0) == null) {
                        return;
                    }
                    bean = someInfoBeanList.get(0);
                    view.getTag(R.id.person_one);
                    Object mark = view.getTag(R.id.note_one);
                    if (mark.equals("0")) {
                        if (mDeviceMine.equals("no")) {
                            com.alibaba.android.arouter.a.a_2.d().a("/main/AICharacterDetailsActivity")
                                    .withString("cover", bean.getImageUrl())
                                    .withString("label", bean.getLabel())
                                    .withString("personId", bean.getLid())
                                    .withString("mDeviceMine", mDeviceMine)
                                    .withInt("requestCode", 10096)
                                    .navigation(getActivity(), 10096);
                        } else {
                            Postcard postcard = com.alibaba.android.arouter.a.a_2.d().a("/main/AIMarkNewPersonActivity")
                                    .withString("imageUrl", bean.getImageUrl())
                                    .withString("lid", bean.getLid())
                                    .withInt("position", position)
                                    .withInt("requestCode", 10090)
                                    .withTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
                            com.alibaba.android.arouter.core.a_2.b(postcard);
                            Intent intent = new Intent(getActivity(), (postcard.getDestination()));
                            intent.putExtras(postcard.getExtras());
                            startActivityForResult(intent, 10090);
                            getActivity().overridePendingTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
                        }
                    } else {
                        com.alibaba.android.arouter.a.a_2.d().a("/main/AICharacterDetailsActivity")
                                .withString("cover", bean.getImageUrl())
                                .withString("label", bean.getLabel())
                                .withString("personId", bean.getLid())
                                .withString("mDeviceMine", mDeviceMine)
                                .withInt("requestCode", 10096)
                                .navigation(getActivity(), 10096);
                    }
                } else if (id == R.id.person_two) {
                    AIPersonSomeInfoBean bean;
                    List<MessageItemBean> data = mMainCloudAdapter.getData();
                    if (data == null || data.size() == 0 || position >= data.size() || position == -1) {
                        return;
                    }

                    List<AIPersonSomeInfoBean> someInfoBeanList = data.get(position).getSomeInfoBeanList();
                    if (someInfoBeanList.size() < 2) {
                        return;
                    }
                    bean = someInfoBeanList.get(1);
                    view.getTag(R.id.person_two);
                    Object mark = view.getTag(R.id.note_two);

                    if (mark.equals("0")) {
                        if (mDeviceMine.equals("no")) {
                            com.alibaba.android.arouter.a.a_2.d().a("/main/AICharacterDetailsActivity")
                                    .withString("cover", bean.getImageUrl())
                                    .withString("label", bean.getLabel())
                                    .withString("personId", bean.getLid())
                                    .withString("mDeviceMine", mDeviceMine)
                                    .withInt("requestCode", 10096)
                                    .navigation(getActivity(), 10096);
                        } else {
                            Postcard postcard = com.alibaba.android.arouter.a.a_2.d().a("/main/AIMarkNewPersonActivity")
                                    .withString("imageUrl", bean.getImageUrl())
                                    .withString("lid", bean.getLid())
                                    .withInt("position", position)
                                    .withString("mDeviceMine", mDeviceMine)
                                    .withInt("requestCode", 10090)
                                    .withTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
                            com.alibaba.android.arouter.core.a_2.b(postcard);
                            Intent intent = new Intent(getActivity(), (postcard.getDestination()));
                            intent.putExtras(postcard.getExtras());
                            startActivityForResult(intent, 10090);
                            getActivity().overridePendingTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
                        }
                    } else {
                        com.alibaba.android.arouter.a.a_2.d().a("/main/AICharacterDetailsActivity")
                                .withString("cover", bean.getImageUrl())
                                .withString("label", bean.getLabel())
                                .withString("personId", bean.getLid())
                                .withString("mDeviceMine", mDeviceMine)
                                .withInt("requestCode", 10096)
                                .navigation(getActivity(), 10096);
                    }
                }
            }
        });


        //观察nested滑动的距离
        ((MainFragmentCameraBinding) binding).nesCloud.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                distance = scrollY;

                ABLogUtil.LOGI("TAG", "scrollY=" + scrollY + "size==" + mMainCloudAdapter.getData().size(), false);
            }
        });
        //滑动recyclerview的时候触发的方法。
        ((MainFragmentCameraBinding) binding).rvCameraCloud.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (rcvItemHeight == 0) {
                    rcvItemHeight = CommonUtils.dip2px(getActivity().getApplicationContext(), 110);
                }
                //当处于空闲状态时候才去去播动图；
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    gifLastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    gifCurrentPosition = firstPosition;
                    gifFirstPosition = firstPosition;
                    ABLogUtil.LOGI(TAG, " getPreviewPath : gifFirstPosition=" + gifFirstPosition + "gifLastPosition=" + gifLastPosition + "gifCurrentPosition=" + gifCurrentPosition, false);
                    getGifImg(gifCurrentPosition);
                    //切换日期的位置
                    changeDateView(firstPosition);
                    ABLogUtil.LOGI("rvCameraCloud", "distance" + distance + "rcvItemHeight=" + rcvItemHeight + "currentPosition" + currentPosition, false);
                }
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (((MainFragmentCameraBinding) binding).rlDateChoseType.getVisibility() == View.VISIBLE) {
                    changeSelectState(0);
                }
                int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (findFirstCompletelyVisibleItemPosition == 0) {
                    ((MainFragmentCameraBinding) binding).srlCloudList.setNestedScrollingEnabled(true);
                    ((MainFragmentCameraBinding) binding).nesCloud.setNestedScrollingEnabled(true);
                    ((MainFragmentCameraBinding) binding).ivTotop.setVisibility(View.GONE);
                } else {
                    if (currentSlidePanelState == BottomSheetBehavior.STATE_COLLAPSED) {
                        ((MainFragmentCameraBinding) binding).srlCloudList.setNestedScrollingEnabled(true);
                        ((MainFragmentCameraBinding) binding).nesCloud.setNestedScrollingEnabled(true);
                    } else {
                        ((MainFragmentCameraBinding) binding).srlCloudList.setNestedScrollingEnabled(false);
                        ((MainFragmentCameraBinding) binding).nesCloud.setNestedScrollingEnabled(false);
                        ((MainFragmentCameraBinding) binding).ivTotop.setVisibility(View.VISIBLE);
                    }
                }
                if (findFirstCompletelyVisibleItemPosition == -1) {
                    ((MainFragmentCameraBinding) binding).ivTotop.setVisibility(View.GONE);
                }
                ABLogUtil.LOGI(TAG, " Position  Complete: " + findFirstCompletelyVisibleItemPosition, false);

            }
        });


        mMainCloudAdapter.setAiPersonDataBeanMap(maps);
        ((CloudAlbumViewModel) viewModel).getMessageData().observe(this, datas -> {
            //请求结束关闭加载动画
            hideLoarding();
            if (datas == null) {
                if (((CloudAlbumViewModel) viewModel).PAGE == 1) {
                    if (mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0) {
                        ((MainFragmentCameraBinding) binding).ivTotop.setVisibility(View.GONE);
                        ((MainFragmentCameraBinding) binding).llNodataImage.setVisibility(View.VISIBLE);
                    }
                    ((MainFragmentCameraBinding) binding).srlCloudList.y(false);
                } else {
                    if (mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0) {
                        ((MainFragmentCameraBinding) binding).ivTotop.setVisibility(View.GONE);
                    }
                    ((MainFragmentCameraBinding) binding).srlCloudList.t(false);
                }
                return;
            }

            ABLogUtil.LOGI(TAG, " cloud message data size : " + datas.size() + " , PAGE : " + ((CloudAlbumViewModel) viewModel).PAGE, false);
            if (datas.size() > 0 && ((CloudAlbumViewModel) viewModel).PAGE == 1) {
                long messageTime = datas.get(0).getTriggeredDate();
                String selectMonth = getMonth(Integer.parseInt(ABTimeUtil.getDateToString(messageTime, "MM")), Integer.parseInt(ABTimeUtil.getDateToString(messageTime, "dd")));
                selectDate = ABTimeUtil.getDateToString(messageTime, "yyyy-MM-dd HH:mm:ss");
                ((MainFragmentCameraBinding) binding).tvDate.setText(selectMonth);
                ((MainFragmentCameraBinding) binding).srlCloudList.F();
            }
            if (((CloudAlbumViewModel) viewModel).PAGE == 1 && datas.size() == 0) {
                ((MainFragmentCameraBinding) binding).srlCloudList.y(false);
                ((MainFragmentCameraBinding) binding).llNodataImage.setVisibility(View.VISIBLE);
                mMainCloudAdapter.setNewData(datas);
                if (((MainFragmentCameraBinding) binding).ivTotop.getVisibility() == View.VISIBLE) {
                    ((MainFragmentCameraBinding) binding).ivTotop.setVisibility(View.GONE);
                }
            } else if (datas.size() == 0) {
                ((MainFragmentCameraBinding) binding).srlCloudList.u();
            } else {
                mMainCloudAdapter.setDeviceMine(mDeviceMine);
                if (((CloudAlbumViewModel) viewModel).PAGE == 1) {
                    mMainCloudAdapter.setNewData(datas);
                    ((MainFragmentCameraBinding) binding).srlCloudList.y(true);
                    ((MainFragmentCameraBinding) binding).llNodataImage.setVisibility(View.GONE);
                    mCurrentPositionSDPlay = -1;
                } else {
                    mMainCloudAdapter.addData(datas);
                    ((MainFragmentCameraBinding) binding).srlCloudList.t(true);
                    ((MainFragmentCameraBinding) binding).srlCloudList.y(true);
                    deleFirstView(mMainCloudAdapter.getData());

                }
                ((MainFragmentCameraBinding) binding).srlCloudList.H(true);
            }
            if (CommonUtils.getMainCameraRecyclerviewHeight() > 0) {
                recyclerviewHeight = CommonUtils.getMainCameraRecyclerviewHeight();
                if (!mHasInitRecyclerViewHeight) {
                    initRcyclerviewHeight();
                }
            } else {
                ((MainFragmentCameraBinding) binding).clSlidePanel.getHeight();
                recyclerviewHeight = ((MainFragmentCameraBinding) binding).clSlidePanel.getMeasuredHeight() - dateChoseLayoutHeight;

                l.k(new RecyclerHeightSaver(this))
                        .c0(io.reactivex.c0.a_2.c());//处理子线程

                if (!mHasInitRecyclerViewHeight) {
                    initRcyclerviewHeight();
                }
            }
            ABLogUtil.LOGI(TAG, " currentSlidePanelState :  " + currentSlidePanelState, false);

            if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                if (((MainFragmentCameraBinding) binding).clSlideHeaer != null) {
                    ((MainFragmentCameraBinding) binding).clSlideHeaer.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
