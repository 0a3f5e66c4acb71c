/*
 * Draws a directional pad as one image chosen by the current direction, and maps touch points to a
 * direction. The constructor reads sizes and image ids from XML attributes, with dimension and
 * drawable defaults, and hands the six ids to a background loader. onMeasure sizes the view to the
 * wheel diameter plus padding and records the centre. getDirectionAt and the drawing code both
 * measure from that centre, so they depend on a measure pass having run. setDirection stores the
 * direction and invalidates, and onDraw then draws the bitmap for it.
 */
package com.meizu.flyme.remotecontrolphone.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.util.BackgroundTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转向控制盘UI
 */
public class SteeringWheelView extends ImageView {
    /**
     * Holds one bitmap per direction. Nothing in this class adds entries. onDraw decodes the
     * button image for a direction that has no entry, and onDetachedFromWindow recycles and
     * removes every entry.
     */
    Map<KeyDirection, Bitmap> bitmapCache;
    /**
     * Set by onMeasure to the middle of the measured size; both are 0 before the first measure.
     */
    int centerX = 0, centerY = 0;
    private float cirqueWidth, innerRadius;
    private int buttonResId;
    private Paint bitmapPaint = new Paint();
    private KeyDirection direction = KeyDirection.UNDEFINE;
    private Context context;
    /**
     * Receives the six image ids in constructor order: button, left, right, up, down, centre.
     */
    private BackgroundTask<Integer, Integer, List<Bitmap>> loader = new BitmapListLoader(this);

    public SteeringWheelView(Context context) {
        this(context, null);
    }

    public SteeringWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = getResources();
        // Attributes missing from the XML fall back to the dimension and drawable defaults given
        // below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SteeringWheelView);

        cirqueWidth = a.getDimension(R.styleable.SteeringWheelView_cirqueWidth,
                res.getDimensionPixelSize(R.dimen.keypress_controller_cirque_width));
        innerRadius = a.getDimension(R.styleable.SteeringWheelView_innerRadius,
                res.getDimensionPixelSize(R.dimen.keypress_controller_inner_circle_radius));

        int leftBitmapResId = a.getResourceId(R.styleable.SteeringWheelView_leftImage,
                R.drawable.key_press_direction_left);
        int rightBitmapResId = a.getResourceId(R.styleable.SteeringWheelView_rightImage,
                R.drawable.key_press_direction_right);
        int upBitmapResId = a.getResourceId(R.styleable.SteeringWheelView_upImage,
                R.drawable.key_press_direction_up);
        int downBitmapResId = a.getResourceId(R.styleable.SteeringWheelView_downImage,
                R.drawable.key_press_direction_down);
        int centerBitmapResId = a.getResourceId(R.styleable.SteeringWheelView_centerImage,
                R.drawable.key_press_ok);
        buttonResId = a.getResourceId(R.styleable.SteeringWheelView_buttonImage,
                R.drawable.key_press_controller_button);

        this.context = context;
        bitmapCache = new HashMap<KeyDirection, Bitmap>();

        loader.execute(buttonResId,
                leftBitmapResId,
                rightBitmapResId,
                upBitmapResId,
                downBitmapResId,
                centerBitmapResId);
    }

    private Bitmap decodeBitmap(int resId) {
        Resources res = getResources();
        int w = context.getResources().getDimensionPixelSize(
                R.dimen.keypress_controller_view_width);
        int h = context.getResources().getDimensionPixelSize(
                R.dimen.keypress_controller_view_height);

        Bitmap bitmap = null;
        // A resource id of 0 yields null, which drawBitmap skips.
        if (resId != 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.outWidth = w;
            opts.outHeight = h;
            bitmap = BitmapFactory.decodeResource(res, resId, opts);
        }
        return bitmap;
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap) {
        if (bitmap != null) {
            // The top-left corner sits at the centre minus the cirque width and the inner radius,
            // which is the wheel's outer edge. With centre 110, cirque 40 and inner 60 it is 10,
            // the padding.
            canvas.drawBitmap(bitmap, centerX - cirqueWidth - innerRadius, centerY - cirqueWidth - innerRadius, bitmapPaint);
        }
    }

    private void recycleBitmap(KeyDirection direction) {
        // The entry is removed before recycling, so a later onDraw no longer finds the recycled
        // bitmap and decodes the button image instead.
        if (bitmapCache.containsKey(direction)) {
            Bitmap bitmap = bitmapCache.remove(direction);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public KeyDirection getDirectionAt(float x, float y) {
        KeyDirection direction = KeyDirection.UNDEFINE;

        // A point inside the inner circle is CENTER. Outside it, the diagonals y = x and x + y =
        // centerX + centerY split the plane into four sectors. A point exactly on a diagonal
        // matches no branch and stays UNDEFINE. Example with centre (100, 100) and inner radius
        // 30: (100, 20) is 80 away, 20 < 100 and 120 < 200, so it is UP.
        if (Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2)) < innerRadius) {
            direction = KeyDirection.CENTER;
        } else if (y < x && y + x < centerX + centerY) {
            direction = KeyDirection.UP;
        } else if (y > x && y + x > centerX + centerY) {
            direction = KeyDirection.DOWN;
        } else if (y > x && y + x < centerX + centerY) {
            direction = KeyDirection.LEFT;
        } else if (y < x && y + x > centerX + centerY) {
            direction = KeyDirection.RIGHT;
        }

        return direction;
    }

    public void setDirection(KeyDirection direction) {
        this.direction = direction;
        // Redraws so that onDraw shows the image for the new direction.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // UNDEFINE is included, so all six entries are recycled and removed.
        recycleBitmap(KeyDirection.UNDEFINE);
        recycleBitmap(KeyDirection.LEFT);
        recycleBitmap(KeyDirection.RIGHT);
        recycleBitmap(KeyDirection.CENTER);
        recycleBitmap(KeyDirection.UP);
        recycleBitmap(KeyDirection.DOWN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A direction with no entry decodes the button image again on each draw; the result is not
        // stored.
        Bitmap bitmap = bitmapCache.containsKey(direction) ? bitmapCache.get(direction) : decodeBitmap(buttonResId);
        drawBitmap(canvas, bitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        // Wheel diameter plus padding, rounded up. For example, cirque 40, inner 60 and padding 10
        // on each side give 220 by 220, so the centre is (110, 110).
        int width = (int) Math.ceil(paddingLeft + (cirqueWidth * 2 + innerRadius * 2) + paddingRight);
        final int height = (int) Math.ceil(paddingTop + (cirqueWidth * 2 + innerRadius * 2) + paddingBottom);
        setMeasuredDimension(width, height);

        // The centre of the whole view, padding included; drawBitmap and getDirectionAt measure
        // from it.
        centerX = width / 2;
        centerY = height / 2;
    }
}
