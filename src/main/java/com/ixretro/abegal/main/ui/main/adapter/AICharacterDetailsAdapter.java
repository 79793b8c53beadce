/*
 * Shows cloud video events as list rows, each with a timestamp, an encrypted cover image and an
 * inline cloud player, and handles taps on play, download, mute and more. Playback is handed to
 * the callback set through setOnPlayListener. That callback receives the row's holder, the
 * encrypted video URL and the row's TvdCloud view. Mute state is shared across the whole adapter
 * in mIsCloudMute, mRingerVolume and mPosition, so moving from one row to another restores the
 * saved media volume first. When a row with a visible player is detached, its player is hidden and
 * the callback is told to stop.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.callback.AIVideoPlayCallBackInterface;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.localplayer.Tvd;
import com.ixretro.localplayer.TvdCloud;

import java.util.List;

public class AICharacterDetailsAdapter extends LibBaseAdapter<CloudVideoBean, BaseViewHolder> {
    private AudioManager mAudioManager;
    /**
     * Must be set before any play tap, or before a row with a visible player is detached, because
     * both paths call it without a null check.
     */
    private AIVideoPlayCallBackInterface aiVideoPlayCallBackInterface;
    /**
     * Compared only against "no" in convert; that value hides the more button.
     */
    private String mDeviceMine = "yes";
    /**
     * Set to the holder of the row whose play button was tapped last.
     */
    private BaseViewHolder currentHelper;
    /**
     * Replaced on every convert call. Each row's player gets its own lambda, which captures that
     * row's holder.
     */
    private Tvd.OnStateCallback mOnTVDStateCallback;
    /**
     * Media-stream volume saved at the moment of muting. It is written back when unmuting, when
     * play is tapped while muted, or when another row takes over the mute button.
     */
    private int mRingerVolume = 0;//不静音时预设音量
    /**
     * One mute flag shared by all rows, not kept per row.
     */
    private boolean mIsCloudMute = false;
    /**
     * Adapter position of the row that used the mute button last; -1 means no row has used it yet.
     */
    private int mPosition = -1;

    //保存上一次的位置

    public AICharacterDetailsAdapter(List<CloudVideoBean> data) {
        // Every row inflates the same layout; data is the list given by the caller.
        super(R.layout.main_person_detail_item, data);

    }

    public String getDeviceMine() {
        return mDeviceMine;
    }

    public void setDeviceMine(String deviceMine) {
        this.mDeviceMine = deviceMine;
    }


    public void setOnPlayListener(AIVideoPlayCallBackInterface aiVideoPlayCallBackInterface) {
        this.aiVideoPlayCallBackInterface = aiVideoPlayCallBackInterface;
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudVideoBean bean) {
        super.convert(holder, bean);
        // setGone(id, false) hides the view, so only the first row drops the divider line and
        // every other row shows it.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.tv_line_all, false);
        } else {
            holder.setGone(R.id.tv_line_all, true);
        }
        // The creation timestamp is formatted with minute precision, for example "2020-01-02
        // 13:45".
        String datetime = ABTimeUtil.getDateToString(bean.getCreateDate(), "yyyy-MM-dd HH:mm");
        holder.setText(R.id.tv_event_time, datetime);
        // Cover and video URLs go through the same encryption, keyed by the device token
        // concatenated with the cloud plan.
        String coverUrl = OSSWapper.getInstance().encryptionSource(bean.getCoverPath(), bean.getDeviceToken() + bean.getCloudPlan());
        String videoUrl = OSSWapper.getInstance().encryptionSource(bean.getPath(), bean.getDeviceToken() + bean.getCloudPlan());
        ABGlideUtil.loadWithPlaceholder((ImageView) holder.getView(R.id.iv_cover_pic), coverUrl, R.drawable.ic_cloud_album_normal);
        holder.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting playback while muted undoes the mute: the saved volume is restored and
                // the row's icon is set back to ic_mute_on.
                if (mIsCloudMute) {
                    mIsCloudMute = false;
                    CommonUtils.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                    TvdCloud tvdCloud = (TvdCloud) holder.getView(R.id.ts_player_camera_cloud);
                    tvdCloud.getIvCameraCloudMute().setImageResource(R.drawable.ic_mute_on);
                }
                currentHelper = holder;
                // The player area is shown and the loading panel is drawn before the callback
                // runs, so the spinner is visible until the player reports a state.
                holder.setGone(R.id.rl_tv_play, true);
                showPlayerLoading(holder, ABResourcesUtil.getString(R.string.loading));
                aiVideoPlayCallBackInterface.playVideo(holder, videoUrl, (TvdCloud) holder.getView(R.id.ts_player_camera_cloud));
                ABLogUtil.LOGI("positionclick", holder.getAdapterPosition() + "", false);
            }
        });
        holder.getView(R.id.iv_download).setOnClickListener(new DownloadClickListener(this, bean, holder, videoUrl));
        holder.getView(R.id.iv_camera_cloud_mute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ABLogUtil.LOGE(BaseQuickAdapter.TAG, "mIsCloudMute  " + mIsCloudMute, false, false);
                if (CommonUtils.getAudioManager() == null) {
                    return;
                }
                // Another row is taking the mute button. For example, if row 2 is muted and row 5
                // is tapped, the volume is restored and the flag cleared, mPosition becomes 5, and
                // the toggle below mutes row 5, saving the volume it just restored.
                if (mPosition != holder.getAdapterPosition()) {
                    if (mIsCloudMute) {
                        CommonUtils.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                    }
                    mIsCloudMute = false;
                    mPosition = holder.getAdapterPosition();
                }
                mIsCloudMute = !mIsCloudMute;
                if (mIsCloudMute) {
                    // The volume must be read before it is set to 0; otherwise the unmute path
                    // would restore 0.
                    mRingerVolume = CommonUtils.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);    //获取系统媒体音量
                    CommonUtils.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    TvdCloud tvdCloud = (TvdCloud) holder.getView(R.id.ts_player_camera_cloud);
                    tvdCloud.getIvCameraCloudMute().setImageResource(R.drawable.ic_mute_off);
                } else {
                    CommonUtils.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                    TvdCloud tvdCloud = (TvdCloud) holder.getView(R.id.ts_player_camera_cloud);
                    tvdCloud.getIvCameraCloudMute().setImageResource(R.drawable.ic_mute_on);
                }
            }
        });
        /** 云视频播放结果回调监听 */
        mOnTVDStateCallback = state -> {
            ABLogUtil.LOGI(BaseQuickAdapter.TAG, " state : " + state, false);
            if (state.equals("onPrepared")) {
                holder.setGone(R.id.rl_error_panel, false);
            } else if (state.equals("onError")) {
                showPlayerError(holder, ABResourcesUtil.getString(R.string.main_cloud_load_error), ABResourcesUtil.getString(R.string.main_cloud_load_refresh), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TvdCloud tvdCloud = (TvdCloud) holder.getView(R.id.ts_player_camera_cloud);
                        tvdCloud.startButtonClick();
                    }
                });
            }
        };
        TvdCloud tvdCloud = (TvdCloud) holder.getView(R.id.ts_player_camera_cloud);
        tvdCloud.setOnStateCallback(mOnTVDStateCallback);
        // The more button is only hidden here and is never shown again in this method. Its tap
        // goes through the adapter's child-click listener.
        if (getDeviceMine().equals("no")) {
            holder.setGone(R.id.iv_more, false);
        }
        holder.addOnClickListener(R.id.iv_more);
    }

    /**
     * 播放错误中间层
     */
    private void showPlayerError(BaseViewHolder holder, String contentError, String contentRefresh, View.OnClickListener listener) {
        // Hides the loading spinner and its text, shows the error and refresh texts, and only then
        // shows the panel that holds them.
        holder.setGone(R.id.tv_player_error_loading, false);
        holder.setGone(R.id.iv_player_error_loading, false);
        holder.setGone(R.id.tv_player_error, true);
        holder.setGone(R.id.tv_player_error_2_refresh, true);
        holder.setText(R.id.tv_player_error, contentError);
        holder.setText(R.id.tv_player_error_2_refresh, contentRefresh);
        holder.getView(R.id.tv_player_error_2_refresh).setOnClickListener(listener);
        holder.setGone(R.id.rl_error_panel, true);
    }

    /**
     * 播放加载中间层
     */
    final void showPlayerLoading(BaseViewHolder holder, String content) {
        // The mirror of showPlayerError: hides the error texts, starts the looping spinner GIF,
        // then shows the loading views and the panel.
        holder.setGone(R.id.tv_player_error, false);
        holder.setGone(R.id.tv_player_error_2_refresh, false);
        ABGlideUtil.loadGif((ImageView) holder.getView(R.id.iv_player_error_loading), R.drawable.loading_circle_black);
        holder.setText(R.id.tv_player_error_loading, content);
        holder.setGone(R.id.tv_player_error_loading, true);
        holder.setGone(R.id.iv_player_error_loading, true);
        holder.setGone(R.id.rl_error_panel, true);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ABLogUtil.LOGI("holder.getAdapterPosition()", "holder.getAdapterPosition();" + holder.getAdapterPosition(), false);
        // A row leaving the screen while its inline player is visible gets that player hidden,
        // startButtonClick called on it, and the external player stopped.
        if (holder.getView(R.id.rl_tv_play).getVisibility() == View.VISIBLE) {
            holder.setGone(R.id.rl_tv_play, false);
            TvdCloud tvdCloud = (TvdCloud) holder.getView(R.id.ts_player_camera_cloud);
            tvdCloud.startButtonClick();
            aiVideoPlayCallBackInterface.stopVideo();
        }
        // Hides any leftover loading or error panel so the view comes back clean when it is
        // reused.
        if (holder.getView(R.id.rl_error_panel).getVisibility() == View.VISIBLE) {
            holder.setGone(R.id.rl_error_panel, false);
        }
    }

}
