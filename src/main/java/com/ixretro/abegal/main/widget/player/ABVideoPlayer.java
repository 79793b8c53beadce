/*
 * Hosts a TextureView and a snapshot ImageView, hands the TextureView's surface to an
 * ABPlayerController and lets the user pinch-zoom the video from 1x to 4x and drag it. After
 * layout, the texture is sized to the full width at 16:9, and that size becomes the baseline for
 * every zoom and pan limit. Callers set the device params first, then build or fetch the
 * controller, then attach the surface with setJNISurface if the texture already existed.
 * Two-finger touches go to the scale listener and one-finger touches go to the scroll listener,
 * and both share mScale, mIsScale and the baseline size.
 */
package com.ixretro.abegal.main.widget.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class ABVideoPlayer extends ConstraintLayout implements TextureView.SurfaceTextureListener {

    private static final String TAG = ABVideoPlayer.class.getName();
    private ABPlayerController mPlayerController;
    private AppCompatImageView mSnapImage;
    private TextureView mTextureView;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    private SurfaceTexture mSurfaceTexture;

    Context              mContext;
    //control
    private int mProportion = 0;
    /**
     * Baseline texture size from the constructor's post or resetParam; both gesture listeners
     * multiply it by mScale to get the zoomed size used for pan bounds.
     */
    private int mTextureViewInitWidth,mTextureViewInitHeight;
    private float mTextureViewInitPivotX,mTextureViewInitPivotY;
    /**
     * True while zoom is above 1x; onScroll uses it to decide whether panning is possible, and
     * onTouchEvent uses it to keep the parent from stealing touches.
     */
    private boolean mIsScale = false;
    /**
     * Cumulative zoom factor, kept within [1, 4] by onScale.
     */
    private float mScale = 1.0f;

    /**
     * Set by setPlayerControllerParams and passed to the controller when buildPlayerController
     * creates one, so the setter must be called first.
     */
    private String    mInitStr;
    private int       mDevType;
    private String    mDid;
    private String    mUserToken;

    public ABVideoPlayer(Context context) {
        this(context, null);
    }

    public ABVideoPlayer(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so no theme default style is looked up.
        this(context, attrs, -1);
    }

    public ABVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when built from code; the proportion attribute then falls back to its
        // default of 0.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ABShadowView, defStyleAttr, 0);
        mProportion = a.getInt(R.styleable.ABShadowView_proportion, 0);
        a.recycle();
        mContext = context;
        init();


        // Posted so it runs after layout, when getWidth() is real; e.g. width 1080 gives height
        // 1080*9/16 = 607 through integer division.
        post(()->{
            ConstraintLayout.LayoutParams params = (LayoutParams) mTextureView.getLayoutParams();
            params.width = getWidth();
            params.height = (getWidth() * 9 / 16);
            params.topToTop = ConstraintSet.PARENT_ID;
            mTextureView.setLayoutParams(params);

            float x = getX();
            float y = getY();
            int width = getWidth();
            int height = getHeight();
            float textureViewX = mTextureView.getX();
            float textureViewY = mTextureView.getY();
            mTextureViewInitPivotX = mTextureView.getPivotX();
            mTextureViewInitPivotY = mTextureView.getPivotY();

            // Records the 16:9 size as the unzoomed baseline for the gesture bounds.
            mTextureViewInitWidth = params.width;
            mTextureViewInitHeight = params.height;
            //changeSurfaceSize
            if (mSurfaceTexture == null) {
                return;
            }
            if (mPlayerController == null) {
                return;
            }
            ABLogUtil.LOGI(TAG, "post changeSurfaceSize ", false);
            mPlayerController.changeSurfaceSize(mTextureViewInitWidth, mTextureViewInitHeight);
        });
    }

    private void init(){
        View view = inflate(mContext, R.layout.main_video_player, this);
        mSnapImage = view.findViewById(R.id.iv_snap_image);
        mTextureView=view.findViewById(R.id.abtv_main_video_player);
        mTextureView.setSurfaceTextureListener(this);
        mGestureDetector = new GestureDetector(Utils.getApp().getApplicationContext(), new PlayerGestureListener());
        mScaleGestureDetector = new ScaleGestureDetector(Utils.getApp().getApplicationContext(), new PlayerScaleGestureListener());

    }

    public void buildPlayerController(){
        ABLogUtil.LOGI(TAG, "buildPlayerController 111 did : " + mDid +" , mPlayerController : " + mPlayerController, false);
        // Reuses a controller cached under mDid if ABPlayer has one; only a reused controller is
        // written back with setABPlayerController, while a missing one is constructed from the
        // stored params.
        mPlayerController = ABPlayer.getABPlayerController(mDid);
        ABLogUtil.LOGI(TAG, "buildPlayerController 222 did : " + mDid +" , mPlayerController : " + mPlayerController, false);
        if (mPlayerController == null) {
            mPlayerController = new ABPlayerController(mDevType,mDid,mUserToken,mInitStr);
        } else {
            ABPlayer.setABPlayerController(mDid, mPlayerController);
        }
    }

    public ABPlayerController getPlayerController() {
        // Builds the controller lazily, so the first caller gets one created from the params
        // stored at that time.
        if (null == mPlayerController) {
            ABLogUtil.LOGI(TAG," get playerController is null",false);
            buildPlayerController();
        }
        return mPlayerController;
    }

    public AppCompatImageView getSnapImageView() {
        return mSnapImage;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
    }

    /**
     * 获取圆角半径
     */
    public float getRadius() {
        return 0;
    }

    /**
     * 设置圆角半径
     */
    public void setRadius(float radius,float radiusY) {

    }

    //===================  surface listener begin ===============================
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        ABLogUtil.LOGI(TAG, "onSurfaceTextureAvailable ", false);

        // Without a controller the texture is only remembered; setJNISurface can pass it to the
        // controller later.
        if(mPlayerController!=null) {
            Surface surface = new Surface(surfaceTexture);
            mPlayerController.setSurface(surface);
        }
        mSurfaceTexture = surfaceTexture;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurfaceTexture == null) {
            return;
        }
        if (mPlayerController == null) {
            return;
        }
        ABLogUtil.LOGI(TAG, "onSurfaceTextureSizeChanged changeSurfaceSize ", false);
        // Uses the TextureView's current size rather than the callback's width and height, and
        // turns any non-positive value into 0.
        int surfaceWidth = (mTextureView.getWidth() > 0) ? mTextureView.getWidth() : 0;
        int surfaceHeight = (mTextureView.getHeight() > 0) ? mTextureView.getHeight() : 0;
        mPlayerController.changeSurfaceSize(surfaceWidth, surfaceHeight);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Clearing the field stops later resizes from reaching the controller; returning true lets
        // the TextureView release the SurfaceTexture.
        mSurfaceTexture = null;
        ABLogUtil.LOGE(TAG, "onSurfaceTextureDestroyed ", false,false);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
    //===================  surface listener end ===============================


    public class PlayerScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Scale from the previous onScale call, used to detect zooming out; onScaleBegin resets it
         * to 1 for each new pinch.
         */
        private float preScale = 1.0f;
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            //================== position begin ===============================
            float newXOffset = detector.getFocusX();
            float newYOffset = detector.getFocusY();
            //================== position end ===============================
            mScale = mScale * detector.getScaleFactor();
            if (mScale <= 1.0f) {
                mScale = 1.0f;
                mIsScale = false;
            } else {
                mIsScale = true;
            }
            if (mScale >= 4.0f) {
                mScale = 4.0f;
            }
            mTextureView.setScaleX(mScale);
            mTextureView.setScaleY(mScale);
            float translationX = mTextureView.getTranslationX();
            float translationY = mTextureView.getTranslationY();
            float pivotX = mTextureView.getPivotX();
            float pivotY = mTextureView.getPivotY();
            // Zoomed size with the pivot left at its default centre; (hideWidth - init)/2 is how
            // far each edge now reaches past the baseline, e.g. 1080 at 2x gives 2160, so 540 per
            // side.
            int hideWidth = (int)(mTextureViewInitWidth*mScale);
            int hideHeight =(int)( mTextureViewInitHeight*mScale);

            // Back at 1x, the horizontal offset is cleared and the vertical offset is pulled into
            // the range that scrolling allows.
            if (mScale == 1.0f) {
                //1 回到原始比例居中显示
                if (translationX != 0) {
                    mTextureView.setTranslationX(0);
                }
                // When the parent height differs from the 16:9 height, the bound works out to
                // parentHeight - initHeight; e.g. parent 400 and texture 607 give a range of -207
                // to 0.
                if (getHeight() != mTextureViewInitHeight) {
                    if (translationY > 0) {
                        mTextureView.setTranslationY(0);
                    }
                    if (translationY < (hideHeight-mTextureViewInitHeight)/2.0f-(mTextureViewInitHeight - getHeight())) {
                        mTextureView.setTranslationY((hideHeight-mTextureViewInitHeight)/2.0f-(mTextureViewInitHeight - getHeight()));
                    }
                } else {
                    if (translationY != 0) {
                        mTextureView.setTranslationY(0);
                    }
                }
            } else {
                // Offsets are clamped only while shrinking, because a smaller zoom shrinks the
                // overflow and could otherwise leave a gap at the edge.
                if (preScale > mScale) {
                    if (Math.abs(translationX) > (hideWidth - mTextureViewInitWidth)/2.0f) {
                        mTextureView.setTranslationX((hideWidth - mTextureViewInitWidth)/2.0f);
                    }
                    if (translationY > (hideHeight - mTextureViewInitHeight)/2.0f) {
                        mTextureView.setTranslationY((hideHeight - mTextureViewInitHeight)/2.0f);
                    }
                    // The lower Y bound adds the amount by which the texture is taller than the
                    // parent, so the bottom edge can still be reached.
                    if (translationY < -((hideHeight - mTextureViewInitHeight)/2.0f + (mTextureViewInitHeight - getHeight()))) {
                        mTextureView.setTranslationY(-((hideHeight - mTextureViewInitHeight)/2.0f + (mTextureViewInitHeight - getHeight())));
                    }
                }
            }
            preScale = mScale;
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Resets the reference so the first onScale of a pinch never counts as zooming out.
            preScale = 1.0f;
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
        }
    }

    /**
     * Turns one-finger drags into translation of the TextureView, bounded by the zoomed size from
     * the shared mScale.
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Last finger position of the current drag; 0 means not yet set, and onDown resets both
         * values at the start of each gesture.
         */
        private float mOldX;
        private float mOldY;

        public PlayerGestureListener() {
            mOldX = 0;
            mOldY = 0;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            mOldX = 0;
            mOldY = 0;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // GestureDetector can pass a null first event, and panning needs both.
            if (e1 == null || e2 == null) {
                return false;
            }
            // Multi-finger moves belong to the scale detector, so they are not treated as drags.
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                return false;
            }
            float translationX = mTextureView.getTranslationX();
            float translationY = mTextureView.getTranslationY();
            float pivotX = mTextureView.getPivotX();
            float pivotY = mTextureView.getPivotY();
            int hideWidth = (int)(mTextureViewInitWidth*mScale);
            int hideHeight =(int)( mTextureViewInitHeight*mScale);

            // Not zoomed and the texture fills the parent's height, so there is nothing to pan;
            // super returns false and the parent may take the gesture.
            if (!mIsScale) {
                //未发生缩放
                int textureViewHeight = mTextureView.getHeight();
                int viewHeight = getHeight();
                if (viewHeight == textureViewHeight) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
            }
            // The first move of a drag starts from the down position in e1.
            if (mOldX == 0) {
                mOldX = e1.getX();
            }
            if (mOldY == 0) {
                mOldY = e1.getY();
            }
            float deltaX = e2.getX();
            float deltaY = e2.getY();
            // Offset is previous minus current, so subtracting it moves the view with the finger;
            // e.g. x going from 300 to 320 gives -20, and translation grows by 20.
            float offsetX = mOldX - deltaX;
            float offsetY = mOldY - deltaY;
            // At 1x, X changes only when the result is exactly 0, which keeps the view pinned
            // horizontally.
            if (mScale == 1.0f) {
                //0 允许拖动的距离
                if (translationX - offsetX == 0) {
                    //  1 在X轴上不动
                    mTextureView.setTranslationX(mTextureView.getTranslationX() - offsetX);
                }
                if (getHeight() != mTextureViewInitHeight) {
                    //  2 在Y轴拖动
                    if ((translationY - offsetY >= (hideHeight -mTextureViewInitHeight)/2.0f-(mTextureViewInitHeight - getHeight())) && (translationY - offsetY <= 0)) {
                        // Applied only if the new Y stays between the lower bound and 0, the same
                        // range onScale enforces at 1x.
                        mTextureView.setTranslationY(mTextureView.getTranslationY() - offsetY);
                    }
                } else {
                    if (translationY - offsetY == 0) {
                        //  3 在Y轴不动
                        mTextureView.setTranslationY(mTextureView.getTranslationY() - offsetY);
                    }
                }
            } else {
                //0 允许拖动的距离
                //  1 在X轴拖动
                if (Math.abs(translationX - offsetX) <= (hideWidth-mTextureViewInitWidth)/2.0f) {
                    // When zoomed, X may move within plus or minus the overflow, e.g. ±540 at 2x
                    // for a 1080 baseline.
                    mTextureView.setTranslationX(mTextureView.getTranslationX() - offsetX);
                }
                //  2 在Y轴拖动
                if ((translationY - offsetY >= -((hideHeight-mTextureViewInitHeight)/2.0f+(mTextureViewInitHeight - getHeight())))&&(translationY - offsetY <= (hideHeight-mTextureViewInitHeight)/2.0f)) {
                    // Y may range from -(overflow + (initHeight - parentHeight)) up to +overflow,
                    // so taller-than-parent content can scroll fully.
                    mTextureView.setTranslationY(mTextureView.getTranslationY() - offsetY);
                }
            }
            // Stores the current position so the next event's offset is incremental.
            mOldX = deltaX;
            mOldY = deltaY;
            return true;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ABLogUtil.LOGI(TAG, "onTouch PointerCount : " + event.getPointerCount() + " , action : " + event.getAction(), false);
        // Event routing is decided per event by pointer count, so a pinch's one-finger phases
        // still go to the scroll detector.
        if (event.getPointerCount() == 2) {
            mScaleGestureDetector.onTouchEvent(event);
            return super.onTouchEvent(event);
        } else if (event.getPointerCount() == 1) {
            if (mGestureDetector.onTouchEvent(event)) {
                // A handled drag asks ancestors not to intercept, so scrolling parents don't take
                // over the pan.
                requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        // While zoomed, ancestors are kept from intercepting even for unhandled events; at 1x they
        // may intercept again.
        if (mIsScale) {
            requestDisallowInterceptTouchEvent(true);
        } else {
            requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }

    public void resetParam() {
        // Repeats the constructor's post after 250 ms, recomputing the 16:9 baseline from the
        // current width and resizing the native surface if possible.
        postDelayed(()->{
            ConstraintLayout.LayoutParams params = (LayoutParams) mTextureView.getLayoutParams();
            params.width = getWidth();
            params.height = (getWidth() * 9 / 16);
            params.topToTop = ConstraintSet.PARENT_ID;
            mTextureView.setLayoutParams(params);

            float x = getX();
            float y = getY();
            int width = getWidth();
            int height = getHeight();
            float textureViewX = mTextureView.getX();
            float textureViewY = mTextureView.getY();
            mTextureViewInitPivotX = mTextureView.getPivotX();
            mTextureViewInitPivotY = mTextureView.getPivotY();
            mTextureViewInitWidth = params.width;
            mTextureViewInitHeight = params.height;
            //changeSurfaceSize
            if (mSurfaceTexture == null) {
                return;
            }
            if (mPlayerController == null) {
                return;
            }
            ABLogUtil.LOGI(TAG, "post changeSurfaceSize ", false);
            mPlayerController.changeSurfaceSize(mTextureViewInitWidth, mTextureViewInitHeight);
        },250);
    }

    public Observable<String> saveLastSnap(String fileName){
        // A snapshot is attempted only while the controller reports a live stream.
        if (mPlayerController == null || !mPlayerController.isLiveStart()) {
            return Observable.error(new Throwable("player snapVideoImage status error"));
        }
        // The frame is captured right away on the calling thread; only the file write is deferred.
        Bitmap bitmap = mTextureView.getBitmap();
        if (bitmap == null) {
            return Observable.error(new Throwable("mTextureView bitmap Is null"));
        }
        // Runs on the IO scheduler when subscribed and emits either the saved path or an error
        // when ABFileUtil returns null.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String imagePath = ABFileUtil.saveVideoLastSnap(bitmap, fileName);
            if (null == imagePath) {
                emitter.onError(new Throwable("snapVideoImage failed"));
            } else {
                emitter.onNext(imagePath);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes the TextureView's existing surface to the controller, for the case where the surface
     * became available before the controller existed.
     */
    public void setJNISurface(){
        if(mPlayerController!=null){
            SurfaceTexture surfaceTexture = getTextureView().getSurfaceTexture();
            if(surfaceTexture!=null){
                Surface surface = new Surface(surfaceTexture);
                mPlayerController.setSurface(surface);
            }

        }

    }

    /**
     * Only stores the values; they take effect at the next buildPlayerController, including a lazy
     * call from getPlayerController.
     */
    public void setPlayerControllerParams (int devType ,String did,String userToken, String initStr) {
        mInitStr = initStr;
        mDevType = devType;
        mDid = did;
        mUserToken = userToken;
    }
}
