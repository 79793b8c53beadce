/*
 * Fetches two video lists through the view model and hands them to one listener at the same time.
 * getNewData makes a two-party CyclicBarrier and one worker thread per list, records the workers'
 * thread ids, and then asks the view model for both lists. Each LiveData observer stores its
 * result and starts its worker only while that worker is unstarted and still current. Each worker
 * copies its result into a shared field and waits at the barrier. When both arrive, CollectThread
 * posts the two lists to the listener on the UI thread. The failure observer calls the listener
 * directly, so it expects setDataCallBackListener to have been called first.
 */
package com.ixretro.abegal.main.ui.long_video.wrapper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixretro.abegal.main.ui.long_video.viewmodel.LongVideoViewModel;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.database.long_video.EventVideoBean;
import com.ixretro.database.long_video.LongVideoItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class LongVideoDataWrapper {
    LongVideoDataInterface longVideoDataInterface;
    private CyclicBarrier barrier;
    private LifecycleOwner mOwner;
    private LongVideoViewModel mViewModel;

    private Thread threadEventVideo;
    private Thread threadLongVideo;

    private List<LongVideoItemBean> longVideoListForThread;
    private List<LongVideoItemBean> eventVideoListForThread;
    private List<LongVideoItemBean> longVideoList;
    private List<LongVideoItemBean> eventVideoList;
    /**
     * Number of parties the barrier waits for, one per list, so CollectThread runs only after both
     * workers have arrived.
     */
    private int netNum = 2;
    /**
     * Ids of the workers made by the latest getNewData. Thread ids are positive, so the -1 set on
     * failure matches no worker, and a late result then starts nothing.
     */
    private long eventVideoThreadCurrentId=0;
    private long longVideoThreadCurrentId=0;
    public LongVideoDataWrapper(LongVideoViewModel mViewModel, LifecycleOwner mOwner) {
        this.mViewModel = mViewModel;
        this.mOwner = mOwner;
        initLiveData();
    }

    /**
     * Lists start empty rather than null. The three observers follow mOwner's lifecycle, and the
     * result observers need getNewData to have created the worker threads.
     */
    private void initLiveData() {
        longVideoListForThread = new ArrayList<LongVideoItemBean>();
        eventVideoListForThread = new ArrayList<LongVideoItemBean>();
        longVideoList = new ArrayList<LongVideoItemBean>();
        eventVideoList = new ArrayList<LongVideoItemBean>();
        mViewModel.getVideoResultBeanMutableFailLLiveData().observe(mOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // a failed request means the barrier can never fill: drop the pending workers and release any waiting one
                eventVideoThreadCurrentId = -1;
                longVideoThreadCurrentId = -1;
                if (null != barrier) {
                    barrier.reset();
                }
                longVideoDataInterface.fail();
            }
        });

        mViewModel.getLongVideoResultBeanMutableLiveData().observe(mOwner, new Observer<EventVideoBean>() {
            @Override
            public void onChanged(EventVideoBean eventVideoBean) {
                // The result is stored before the start check, so the worker copies it once
                // started. The NEW check keeps start from being called twice, which would throw
                // IllegalThreadStateException.
                longVideoListForThread = eventVideoBean.getResults();
                ABLogUtil.LOGI("ThreadId", "threadLongVideo=VM" + threadLongVideo.getState(), false);
                if ("NEW".equals(threadLongVideo.getState().toString()) && (threadLongVideo.getId()==longVideoThreadCurrentId)) {
                    threadLongVideo.start();
                }
            }
        });

        mViewModel.getEventVideoResultBeanMutableLiveData().observe(mOwner, new Observer<EventVideoBean>() {
            @Override
            public void onChanged(EventVideoBean eventVideoBean) {
                // Same gating as the long-video observer, but for the event-video worker.
                eventVideoListForThread = eventVideoBean.getResults();
                ABLogUtil.LOGI("ThreadId", "ThreadIdEventVideo=VM" + threadEventVideo.getState(), false);
                if ("NEW".equals(threadEventVideo.getState().toString()) && (threadEventVideo.getId()==eventVideoThreadCurrentId)) {
                    threadEventVideo.start();
                }
            }
        });

    }
    /*重新请求长视频和事件视频数据*/
    public void getNewData(String beginDay, String longStartTime, String endDay) {
        ABLogUtil.LOGI("longVideoTimeAdapter", "longVideoTimeAdapter+endDate=" + endDay + "longStartTime=" + longStartTime, false);
        // Resetting breaks the old barrier, so a worker still waiting gets BrokenBarrierException
        // and ends without triggering CollectThread. Interrupting the old threads does the same
        // for a worker blocked in await.
        if(null!=barrier){
            barrier.reset();
        }
        if(null!=threadLongVideo){
            threadLongVideo.interrupt();
        }
        if(null!=threadEventVideo){
            threadEventVideo.interrupt();
        }
        // A new barrier and new Thread objects are made for each request, because a Thread can be
        // started only once. Their ids, captured next, tie incoming results to this request.
        barrier = new CyclicBarrier(netNum, new CollectThread());
        threadEventVideo = new Thread(new EventVideoListThread());
        threadLongVideo = new Thread(new LongVideoListThread());
        eventVideoThreadCurrentId = threadEventVideo.getId();
        longVideoThreadCurrentId = threadLongVideo.getId();
        ABLogUtil.LOGI("ThreadId", "ThreadIdEventVideo= " + threadEventVideo.getId(), false);
        ABLogUtil.LOGI("ThreadId", "ThreadIdLongVideo= " + threadLongVideo.getId(), false);

        // The two results may arrive in either order, and each one starts only its own worker.
        // Delivery waits for both.
        mViewModel.getLongVideoList(beginDay, longStartTime, endDay);
        mViewModel.getVideoList(beginDay, longStartTime, endDay);
    }
    /*用于拉取数据后的监听*/
    public class CollectThread implements Runnable {
        /**
         * Runs as the barrier action, on whichever worker calls await last. The lists are first
         * copied into locals, so a later request that reassigns the fields cannot change what this
         * post delivers.
         */
        @Override
        public void run() {
            if (null != longVideoDataInterface) {
                // the barrier's last thread runs this: the listener updates views, so hand the lists to the main thread
                final List<LongVideoItemBean> longVideos = longVideoList, eventVideos = eventVideoList;
                ThreadUtils.runOnUiThread(() -> longVideoDataInterface.success(longVideos, eventVideos));
            }
        }
    }

    public class EventVideoListThread implements Runnable {
        @Override
        public void run() {
            // The assignment happens before await. CyclicBarrier makes actions before await
            // visible to the barrier action, so CollectThread reads this value.
            eventVideoList = eventVideoListForThread;
            try {
                //循环阻塞等到netNum都达到后才继续执行
                barrier.await();
            } catch (BrokenBarrierException e) {
                // On reset or interrupt the worker logs and returns, and the superseded request
                // delivers nothing.
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public class LongVideoListThread implements Runnable {
        @Override
        public void run() {
            // Publishes the long-video result before waiting, in the same way as the event worker.
            longVideoList = longVideoListForThread;
            try {
                barrier.await();
            } catch (BrokenBarrierException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    //设置数据请求监听
    public void setDataCallBackListener(LongVideoDataInterface longVideoDataInterface) {
        // Only the latest listener is kept. CollectThread skips delivery when it is null.
        this.longVideoDataInterface = longVideoDataInterface;
    }

}
