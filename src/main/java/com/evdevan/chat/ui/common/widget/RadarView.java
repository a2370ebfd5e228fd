/*
 * SurfaceView that shows a radar: eight evenly spaced rings plus a gradient disc turned by
 * startDegree, drawn by a RadarDrawThread instead of the UI draw pass. surfaceCreated builds the
 * paints and starts a thread, while surfaceDestroyed and stopScan clear its running flag.
 * restartScan rewinds the angle and starts a fresh thread if the old one has ended while a surface
 * exists. onSizeChanged sets the center and radius that the thread and onDraw read.
 */
package com.evdevan.chat.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evdevan.chat.ui.common.util.SizeUtil;

public class RadarView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Package-visible because RadarDrawThread reads the center and reads and writes startDegree on
     * every pass.
     */
    int centerY;
    int centerX;
    float startDegree = -90;
    private SurfaceHolder surfaceHolder;
    private RadarDrawThread innerDrawThread;
    private boolean hasSurface;
    private Paint mPaintRadar;
    private Paint mPaintCircle;
    private int circleColor = Color.parseColor("#DDF0FA");
    private int radarColor = Color.parseColor("#991AB6FF");
    private int tailColor = Color.parseColor("#FFBCE6FB");
    private int radarRadius;

    private static final int DEFAULT_WIDTH = 300;//dp
    private static final int DEFAULT_HEIGHT = 300;//dp

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private int dip2px(Context context, float dpValue) {
        return SizeUtil.dp2px(context, dpValue);
    }

    private void init() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);//设置透明
        // Created here but not started; surfaceCreated starts it once a surface exists.
        innerDrawThread = new RadarDrawThread(this, surfaceHolder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initPaint();
        hasSurface = true;
        // A thread runs only once, so a surface made again gets a new one.
        if (innerDrawThread.getState() != Thread.State.NEW) {
            innerDrawThread = new RadarDrawThread(this, surfaceHolder);
        }
        innerDrawThread.running = true;
        innerDrawThread.start();
    }

    private void initPaint() {
        mPaintCircle = new Paint();
        mPaintCircle.setColor(circleColor);
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setDither(true);
        mPaintCircle.setStyle(Paint.Style.STROKE);
        mPaintCircle.setStrokeWidth(dip2px(getContext(), 1));

        mPaintRadar = new Paint();
        mPaintRadar.setColor(radarColor);
        mPaintRadar.setAntiAlias(true);
        mPaintRadar.setStyle(Paint.Style.FILL);
        mPaintRadar.setDither(true);
        // The gradient's center is fixed from centerX and centerY when surfaceCreated runs; a
        // later size change does not rebuild it.
        mPaintRadar.setShader(new SweepGradient(centerX, centerY, Color.parseColor("#00BCE6FB"), tailColor));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Lets the draw loop end after its current pass; hasSurface false keeps restartScan from
        // starting a new thread.
        innerDrawThread.running = false;
        hasSurface = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rings at eighths of the radius with integer division: a radius of 400 gives 50, 100, up
        // to 400.
        canvas.drawCircle(centerX, centerY, radarRadius / 8, mPaintCircle);
        canvas.drawCircle(centerX, centerY, radarRadius / 4, mPaintCircle);
        canvas.drawCircle(centerX, centerY, radarRadius * 3 / 8, mPaintCircle);
        canvas.drawCircle(centerX, centerY, radarRadius / 2, mPaintCircle);
        canvas.drawCircle(centerX, centerY, radarRadius * 5 / 8, mPaintCircle);
        canvas.drawCircle(centerX, centerY, radarRadius * 3 / 4, mPaintCircle);
        canvas.drawCircle(centerX, centerY, radarRadius * 7 / 8, mPaintCircle);
        canvas.drawCircle(centerX, centerY, radarRadius, mPaintCircle);
        // The rings are already drawn, so only the filled disc below turns with the rotation.
        canvas.concat(matrix);
        canvas.drawCircle(centerX, centerY, radarRadius, mPaintRadar);
    }

    /**
     * Rotation about the center by startDegree, replaced by the draw thread before each onDraw
     * call.
     */
    Matrix matrix;

    /**
     * Rewinds the sweep to twelve o'clock and sets the running flag again; a draw loop that
     * stopScan has ended is started again while the surface is there.
     */
    public void restartScan() {
        startDegree = -90;
        innerDrawThread.running = true;
        // A thread still looping just keeps going once running is true; surfaceCreated is reached
        // only after it has finished.
        if (innerDrawThread.getState() == Thread.State.TERMINATED && hasSurface) {
            surfaceCreated(surfaceHolder);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY keeps the parent's size, AT_MOST caps the default by it and UNSPECIFIED takes
        // the default: a default of 900 px under AT_MOST 720 gives 720.
        int widthmode = MeasureSpec.getMode(widthMeasureSpec);
        int widthsize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthmode != MeasureSpec.EXACTLY) {
            int defaultWidth = dip2px(getContext(), DEFAULT_WIDTH);

            if (widthmode == MeasureSpec.AT_MOST) {
                widthsize = Math.min(defaultWidth, widthsize);
            } else {
                widthsize = defaultWidth;
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int defaultHeight = dip2px(getContext(), DEFAULT_HEIGHT);

            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(defaultHeight, heightSize);
            } else {
                heightSize = defaultHeight;
            }
        }
        setMeasuredDimension(widthsize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // Half the shorter side less 1dp keeps the centered 1dp outer stroke inside the view:
        // 900x600 at 3 px per dp gives 300 - 3 = 297.
        radarRadius = (Math.min(w, h)) / 2;
        radarRadius -= dip2px(getContext(), 1);
    }

    /**
     * Called from the draw thread each time the sweep completes a turn.
     */
    RadarScanListener listener;

    public void setListener(RadarScanListener listener) {
        this.listener = listener;
    }

    public void stopScan() {
        // Only clears the flag; the thread ends after its current pass.
        innerDrawThread.running = false;
    }

    public interface RadarScanListener {
        void onRadarScanComplete();
    }

}
