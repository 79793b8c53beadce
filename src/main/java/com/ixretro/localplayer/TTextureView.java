/*
 * Shows video in a TextureView sized to the video's aspect ratio, and lets the user pan and
 * pinch-zoom it. setVideoSize and setRotation store their input and request a new layout only when
 * it changes. onMeasure then combines the stored video size, the parent's measured size, the
 * rotation and the static display-type flag on Tvd into the final dimensions. onTouch keeps a
 * finger count and the last pinch distance across events: one finger shifts the pivot through
 * setSelfPivot, and two fingers change the scale within 1 to SCALE_MAX.
 */
package com.ixretro.localplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.ixretro.abegal.utils.ABLogUtil;

public class TTextureView extends TextureView implements View.OnTouchListener {
	public static final float SCALE_MAX = 4.0f;
	private static final float SCALE_MIN = 1.0f;
	protected static final String TAG = "JZResizeTextureView";
	// 视频真实的宽度
	public int currentVideoWidth = 0;
	// 视频真实的高度
	public int currentVideoHeight = 0;
	private boolean isCanTouch = false;
	/**
	 * Fingers currently down, as counted by onTouch; MOVE events act only when it is 1 (pan) or 2
	 * (pinch).
	 */
	private int point_num = 0;
	/**
	 * Finger distance at the previous pinch step; each MOVE scales by the change from it and then
	 * overwrites it.
	 */
	private double oldDist = 0;
	private double moveDist = 0;
	private double moveX = 0, moveY = 0, downX = 0, downY = 0, moveRawX = 0, moveRawY = 0;
	/**
	 * True while zoomed above 1; after each touch event it also decides whether the view is
	 * clickable.
	 */
	private boolean isScale = false;

	public TTextureView(Context context) {
		this(context, null);
		currentVideoWidth = 0;
		currentVideoHeight = 0;
	}

	public TTextureView(Context context, AttributeSet attts) {
		super(context, attts);
		currentVideoWidth = 0;
		currentVideoHeight = 0;
	}

	/**
	 * Moves the pivot by (dx, dy) and pulls it back onto the view. In the first three branches a
	 * negative coordinate becomes 0, and in those and the last one a coordinate beyond the width
	 * or height is capped. Example: width 1000, pivot x 950, dx 100 and a positive y give 1050,
	 * which the last branch caps to 1000.
	 */
	private void setSelfPivot(float dx, float dy) {
		// pivot+dx or dy
		float setPivotX = getPivotX() + dx;
		float setPivotY = getPivotY() + dy;
		Log.e(TAG, "setPivotX:" + setPivotX + "  setPivotY:" + setPivotY + "  getWidth:" + getWidth() + "  getHeight:" + getHeight());
		if (setPivotX < 0 && setPivotY < 0) {
			setPivotX = 0;
			setPivotY = 0;
		} else if (setPivotX > 0 && setPivotY < 0) {
			if (setPivotX > getWidth()) {
				setPivotX = getWidth();
			}
			setPivotY = 0;
		} else if (setPivotX < 0 && setPivotY > 0) {
			if (setPivotY > getHeight()) {
				setPivotY = getHeight();
			}
			setPivotX = 0;
		} else {
			if (setPivotX > getWidth()) {
				setPivotX = getWidth();
			}
			if (setPivotY > getHeight()) {
				setPivotY = getHeight();
			}
		}
		setPivot(setPivotX, setPivotY);
	}

	// 获取两点之间的距离
	private double spacing(MotionEvent event) {
		float x = 0, y = 0;
		// Only an event with exactly two pointers yields a distance; one or three pointers give 0.
		if (event.getPointerCount() == 2) {
			// 通过三角函数得到两点间的距离
			x = event.getX(0) - event.getX(1);
			y = event.getY(0) - event.getY(1);
			return Math.sqrt(x * x + y * y);
		}
		return 0;
	}

	public boolean isCanTouch() {
		return isCanTouch;
	}

	public boolean isScale() {
		return isScale;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ABLogUtil.LOGI(TAG, "onMeasure  [" + this.hashCode() + "] ", false);
		// The rotation is truncated to an int, so only exactly 90 or 270 degrees count as turned;
		// a value such as -90 takes the unrotated paths.
		int rotaRation = (int) getRotation();
		int videoWidth = currentVideoWidth;
		int videoHeght = currentVideoHeight;
		int parentHeight = ((View) this.getParent()).getMeasuredHeight();
		int parentWidth = ((View) this.getParent()).getMeasuredWidth();
		// All four sizes must be non-zero, which also keeps the divisions by parentWidth below
		// from dividing by zero.
		if (parentWidth != 0 && parentHeight != 0 && videoWidth != 0 && videoHeght != 0) {
			// Display type 1 keeps the video width and gives it the parent's aspect ratio.
			// Example: parent 1080x1920 with video 1920x1080 and no rotation gives height
			// 1920*1920/1080 = 3413.
			if (com.ixretro.localplayer.Tvd.VIDEO_IMAGE_DISPLAY_TYPE == 1) {
				if (rotaRation == 90 || rotaRation == 270) {
					int temp = parentWidth;
					parentWidth = parentHeight;
					parentHeight = temp;
				}
				// stretch the video height to the parent's aspect ratio
				videoHeght = videoWidth * parentHeight / parentWidth;
			}
		}
		// A view rotated by 90 or 270 degrees is laid out before it is turned, so its width is
		// measured against the height limit and vice versa.
		if (rotaRation == 90 || rotaRation == 270) {
			int temp = widthMeasureSpec;
			widthMeasureSpec = heightMeasureSpec;
			heightMeasureSpec = temp;
		}
		// With no video size yet, these defaults from the specs are the result.
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeght, heightMeasureSpec);
		if (videoWidth > 0 && videoHeght > 0) {
			int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
			int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
			ABLogUtil.LOGI(TAG, "widthMeasureSpec  [" + MeasureSpec.toString(widthMeasureSpec) + "]", false);
			ABLogUtil.LOGI(TAG, "heightMeasureSpec [" + MeasureSpec.toString(heightMeasureSpec) + "]", false);
			// With both sides fixed, the side that is too long for the video's ratio is shrunk,
			// leaving bars. Example: specs 1080x1080 and video 1920x1080 give 1920*1080 >
			// 1080*1080, so height becomes 1080*1080/1920 = 607.
			if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
				width = widthSpecSize;
				height = heightSpecSize;
				if (videoWidth * height < width * videoHeght) {
					width = height * videoWidth / videoHeght;
				} else if (videoWidth * height > width * videoHeght) {
					height = width * videoHeght / videoWidth;
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY) {
				// With the width fixed, the height follows the ratio; if that passes an AT_MOST
				// height limit, both are scaled down to fit it.
				width = widthSpecSize;
				height = width * videoHeght / videoWidth;
				if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
					width = heightSpecSize * videoWidth / videoHeght;
					height = heightSpecSize;
				}
			} else if (heightSpecMode == MeasureSpec.EXACTLY) {
				// Mirror of the fixed-width case, with the height leading.
				height = heightSpecSize;
				width = height * videoWidth / videoHeght;
				if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
					width = widthSpecSize;
					height = width * videoHeght / videoWidth;
				}
			} else {
				// With neither side fixed, start from the video size and shrink to each AT_MOST
				// limit in turn, keeping the ratio.
				width = videoWidth;
				height = videoHeght;
				if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
					height = heightSpecSize;
					width = height * videoWidth / videoHeght;
				}
				if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
					width = widthSpecSize;
					height = width * videoHeght / videoWidth;
				}
			}
		}
		// The display type can then override the fitted size; other values keep it.
		if (parentWidth != 0 && parentHeight != 0 && videoWidth != 0 && videoHeght != 0) {
			switch (com.ixretro.localplayer.Tvd.VIDEO_IMAGE_DISPLAY_TYPE) {
				case 3:
					// keep the video's own size
					width = videoWidth;
					height = videoHeght;
					break;
				case 2:
					// Type 2 scales the fitted size so the parent is covered and the other side
					// grows past it; equal ratios keep the fitted size. Example: parent 1080x1920
					// with a fitted 1080x607 for a 1920x1080 video gives 0.5625 < 1.78, so width =
					// 1920/607*1080 = 3416 and height = 1920.
					if (rotaRation == 90 || rotaRation == 270) {
						int temp = parentWidth;
						parentWidth = parentHeight;
						parentHeight = temp;
					}
					double previewRatioView = (double) videoHeght / (double) videoWidth;
					double currentRatioView = (double) parentHeight / (double) parentWidth;
					// fill the parent, the longer side overflows
					if (previewRatioView > currentRatioView) {
						height = (int) ((double) parentWidth / width * height);
						width = parentWidth;
					} else if (previewRatioView < currentRatioView) {
						width = (int) ((double) parentHeight / height * width);
						height = parentHeight;
					}
					break;
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking with ACTION_MASK drops the pointer index bits, so second-finger events match the
		// POINTER cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				point_num = 1;
				downX = event.getX();
				downY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				point_num = 0;
				downX = 0;
				downY = 0;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// At ACTION_POINTER_DOWN the pointer count already includes the new finger, so the
				// second finger sets the starting pinch distance.
				oldDist = spacing(event);
				point_num++;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				point_num--;
				break;
			case MotionEvent.ACTION_MOVE:
				if (point_num == 1) {
					// dx and dy are measured from the touch-down point, not from the previous
					// move, and are added to the current pivot on every MOVE event.
					float dx = (float) (downX - (double) event.getX());
					float dy = (float) (downY - (double) event.getY());
					moveX = event.getX();
					moveY = event.getY();
					moveRawX = event.getRawX();
					moveRawY = event.getRawY();
					setSelfPivot(dx, dy);
				} else if (point_num == 2) {
					moveDist = spacing(event);
					double isScaleDist = moveDist - oldDist;
					oldDist = moveDist;
					// The change in finger distance is divided by the view width. Example: width
					// 1000 and a 50 px spread raise the scale by 0.05. Values strictly between 1
					// and SCALE_MAX are applied and below 1 resets to 1; exactly 1, or SCALE_MAX
					// and above, leave the scale as it is.
					float getScaleX = (float) (getScaleX() + isScaleDist / getWidth());
					if (getScaleX > 1.0f && getScaleX < SCALE_MAX) {
						setScale(getScaleX);
						isScale = true;
					} else if (getScaleX < 1.0f) {
						setScale(1.0f);
						isScale = false;
					}
					ABLogUtil.LOGI(TAG, moveDist + " oldDist   " + isScale, false);
					ABLogUtil.LOGI(TAG, oldDist + " oldDist", false);
				}
				break;
		}
		// View.onTouchEvent reports an event as handled when the view is clickable, so making
		// clickability follow isScale lets the zoomed view consume gestures.
		this.setClickable(isScale);
		return super.onTouchEvent(event);
	}

	/**
	 * Undoes zoom and pan: the scale returns to 1 and the pivot to the centre, using integer
	 * halves of the width and height.
	 */
	public void setInitScale() {
		isScale = false;
		setScaleX(1f);
		setScaleY(1f);
		setPivot(getWidth() / 2, getHeight() / 2);
	}

	public void setPivot(float setPivotX, float setPivotY) {
		this.setPivotX(setPivotX);
		this.setPivotY(setPivotY);
	}

	@Override
	public void setRotation(float rotation) {
		// Only a changed angle triggers a relayout, which onMeasure needs because it swaps sides
		// at 90 and 270 degrees.
		if (rotation != getRotation()) {
			super.setRotation(rotation);
			requestLayout();
		}
	}

	public void setScale(float scale) {
		setScaleX(scale);
		setScaleY(scale);
	}

	public void setVideoSize(int videoWidth, int videoHeight) {
		// An unchanged size skips requestLayout; a new one is measured in onMeasure.
		if (currentVideoWidth != videoWidth || currentVideoHeight != videoHeight) {
			currentVideoWidth = videoWidth;
			currentVideoHeight = videoHeight;
			requestLayout();
		}
	}
}
