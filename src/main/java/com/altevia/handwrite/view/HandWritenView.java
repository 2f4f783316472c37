/*
 * Lets the user write a prompted sequence of characters one at a time and collects the accepted
 * ones into a single image file. Each touch extends a Path, which is drawn both to a transparent
 * SurfaceView and to an off-screen white bitmap, and stores raw coordinates in a short array. A
 * polling thread, started in surfaceCreated, watches the time since the last touch. After a pause
 * of more than a second it reads the points with getStroke, runs HandwritingRecognizer on them,
 * and posts the result to myHandler on the UI thread. There the result is checked against the
 * hint; on a match the bitmap is saved and joined to the running image, then getCharacter moves
 * on. Callers must call setName before writing; callbacks report each accepted character and the
 * end.
 */
package com.altevia.handwrite.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altevia.handwrite.BitmapLoader;
import com.altevia.handwrite.R;
import com.altevia.handwrite.recognition.engine.HandwritingRecognizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class HandWritenView extends FrameLayout implements SurfaceHolder.Callback {
    private String TAG = getClass().getSimpleName();
    private SurfaceView surface;
    private Paint paint;
    private Canvas canvas;
    private Canvas canvas2;//保存到bitmap的画布
    private Bitmap bitmap;   //用于最后保存的bitmap
    private SurfaceHolder surfaceHolder;
    private Path path;
    // Read by the polling thread while the UI thread writes them.
    private volatile boolean isRunning = true;
    /**
     * Each touch sets this true, and the polling thread clears it after one recognition, so a
     * single pause gives at most one recognition until the next touch.
     */
    private volatile boolean start = true;
    private TextView tv;
    private Context context;
    /**
     * Set in surfaceCreated as the padding origin plus the surface size, in this view's
     * coordinates; touches outside this box are ignored.
     */
    private int left, top, right, bottom;//书写区域的边界
    /**
     * 点的最大数量2048（轨迹点坐标+笔顺点坐标）
     */
    private static final int MAX_POINT = 1024 << 1;
    /**
     * 点坐标
     */
    private short[] mPoints = null;
    /**
     * 点坐标的当前Index
     */
    private int mCurIndex;


    private String name;

    /**
     * getCharacter sets this to the count of characters left; the polling thread only recognizes
     * while it is above zero.
     */
    private volatile int num;//等于0标识所有字已经写完
    /**
     * now is the time of the latest touch event and init is the one before it; their gap decides
     * pause markers, and now against the clock drives polling.
     */
    private volatile long now, init;

    public HandWritenView(Context context) {
        this(context, null);
    }

    public HandWritenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandWritenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HandWritenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        // With attachToRoot true the layout is added under this FrameLayout, and its children are
        // then found by id.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_handwtritten, this, true);
        surface = (SurfaceView) view.findViewById(R.id.surface);
        tv = (TextView) view.findViewById(R.id.tv);
        surfaceHolder = surface.getHolder();
        // Putting the surface on top with a transparent format makes cleared pixels see-through,
        // so only the ink is drawn over the window.
        surface.setZOrderOnTop(true);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.addCallback(this);
        paint = new Paint();
        path = new Path();
        mPoints = new short[MAX_POINT * 2 + 4];//xy, and the two end marks getStroke appends
        mCurIndex = 0;
    }

    private OnWriteCallback callback;

    public void setName(String name) {
        // A null name throws at trim; getCharacter then takes the first character as the hint and
        // shows it in tv.
        this.name = name.trim();
        getCharacter();
    }

    public void setTextSize(int size) {
        tv.setTextSize(size);
    }

    public void setWriteCallBack(OnWriteCallback callback) {
        this.callback = callback;
    }

    private void getCharacter() {
        // msg is quoted, so replaceFirst removes it as plain text. Example: with name 张三 and
        // hint 张, after 张 is accepted name becomes 三, the hint becomes 三 and onWriteNext gets 张
        // as the last character; after 三, num is 0 and onWriteSuccess fires.
        name = name.replaceFirst(Pattern.quote(msg), "");
        num = name.length();
        if (num > 0) {
            String temp = msg;
            // Both branches yield the first character; when one is left it is the whole remaining
            // name.
            if (num == 1) {//最后一个字
                msg = name;
            } else {
                msg = name.substring(0, 1);
            }
            tv.setText(msg);
            // Skipped when there was no earlier hint, so the first call from setName reports
            // nothing, only later advances do.
            if (!(callback == null || TextUtils.isEmpty(temp))) {
                callback.onWriteNext(this, temp, path1, msg);
            }
        } else {
            if (callback != null) {
                callback.onWriteSuccess(this, path1);
            } else {
                Toast.makeText(context, "画完了，结果:存在" + path1, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 往点坐标列表中插入一个点坐标
     *
     * @param x point的X坐标（short型）
     * @param y point的Y坐标（short型）
     * @return 成功返回true，失败（坐标为负或点数已满）返回false
     */
    private synchronized boolean addStroke(short x, short y) {
        // Negative values are refused because -1 is the marker value in the array.
        if (x < 0 || y < 0) {
            return false;
        }
        // mCurIndex / 2 counts stored pairs. Up to 2046 pairs a point is stored; at exactly 2046 a
        // -1,0 end mark is written instead, making 2047, and any later call returns false.
        if (mCurIndex / 2 < MAX_POINT - 2) {
            mPoints[mCurIndex] = x;
            mCurIndex++;
            mPoints[mCurIndex] = y;
            mCurIndex++;
        } else if (mCurIndex / 2 == MAX_POINT - 2) {
            mPoints[mCurIndex] = -1;
            mCurIndex++;
            mPoints[mCurIndex] = 0;
            mCurIndex++;
        } else {
            return false;
        }
        return true;
    }

    /**
     * 往点坐标列表中追加一个笔顺结束标识：-1，-1
     */
    public synchronized void addLastStrokePoint() {
        // The check for an existing -1,-1 pair means repeated calls never stack a second end mark.
        if (mCurIndex >= 2 && (mPoints[mCurIndex - 1] != -1 || mPoints[mCurIndex - 2] != -1)) {
            mPoints[mCurIndex] = -1;
            mCurIndex++;
            mPoints[mCurIndex] = -1;
            mCurIndex++;
        }
    }

    /**
     * 往点坐标列表中追加一个笔画结束标识：-1,0
     */
    private synchronized void addStrokeEnd() {
        // Refuses only when no two slots remain within 4096; the 4 spare slots still hold the
        // -1,-1 that getStroke adds next. Example: 2047 pairs end at 4094, this writes up to 4096,
        // and the final mark fills 4097.
        if (mCurIndex + 2 > MAX_POINT * 2) {
            return;
        }
        mPoints[mCurIndex] = -1;
        mCurIndex++;
        mPoints[mCurIndex] = 0;
        mCurIndex++;
    }

    /**
     * 清空点坐标
     */
    private synchronized void resetStroke() {
        // A new array is allocated rather than zeroed; copies already returned by getStroke are
        // separate arrays in any case.
        mPoints = new short[MAX_POINT * 2 + 4];//xy, and the two end marks getStroke appends
        mCurIndex = 0;
    }

    /**
     * 获取（轨迹点坐标+笔顺点坐标）
     */
    public synchronized short[] getStroke() {
        // This appends -1,0 and -1,-1 to mPoints itself, so each call adds markers. Only the used
        // part of the array is returned. The polling thread calls it while the UI thread adds
        // points or clears them, so both hold this view's lock.
        addStrokeEnd();
        addLastStrokePoint();
        short[] temp = new short[mCurIndex];
        System.arraycopy(mPoints, 0, temp, 0, mCurIndex);
        return temp;
    }

    public interface OnWriteCallback {
        void onWriteNext(HandWritenView hand, String last, String lastPath, String now);

        void onWriteSuccess(HandWritenView hand, String lastPath);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The bitmap takes the surface's size at creation, so each saved character image has the
        // surface's pixel size.
        bitmap = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);//创建画布bitmap
        canvas2 = new Canvas(bitmap);//为canvas2指定一个bitmap
        canvas2.drawColor(Color.WHITE);//没有这句最后保存的图片背景将是透明的
        left = getPaddingLeft();
        top = getPaddingTop();
        Log.d(TAG, "top = " + top);
        bottom = top + surface.getHeight();
        right = left + surface.getWidth();
        Log.d(TAG, "bottom = " + bottom);
        // A new polling thread starts each time the surface is created, after a pause too. It runs
        // until isRunning is set false.
        isRunning = true;
        new Thread(wlineThread).start();//开始检测书写状态的子线程
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the gesture, but no point, timing, path or drawing is
        // recorded outside the box.
        if (!this.isEnabled() || event.getY() < top || event.getY() > bottom || event.getX() < left || event.getX() > right) {
            return true;
        }

        // Re-arms polling and shifts the previous event time into init before now is updated.
        start = true;
        init = now;
        now = System.currentTimeMillis();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A gap of 100 to 1000 ms since the previous event counts as a pause inside
                // writing, so a -1,0 mark splits strokes. Example: a down 500 ms after the last
                // move adds -1,0, while gaps of 50 ms or 3 s add nothing. The down itself stores
                // no point; only moves do.
                if (now - init < 100 || now - init > 1000) {//down时不管
                } else {//含停顿
                    Log.d(TAG, "X坐标=" + -1 + "\tY坐标=" + 0);
                    addStrokeEnd();
                }
                path.moveTo(event.getX() - left, event.getY() - top);
                Log.d(TAG, "X坐标=" + event.getX() + "\tY坐标=" + event.getY());
                isHaveDown = true;
                myHandler.post(drawRunable);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHaveDown) {
                    // The path uses coordinates relative to the box, while addStroke stores raw
                    // view coordinates cast to short.
                    path.lineTo(event.getX() - left, event.getY() - top);
                    addStroke((short) event.getX(), (short) event.getY());
                } else {
                    // A move with no down seen first starts a new subpath at that point, so no
                    // line is drawn from the end of an older one.
                    if (now - init < 100 || now - init > 1000) {//不停顿不需要MT
                    } else {//含停顿
                        addStrokeEnd();
                    }
                    path.moveTo(event.getX() - left, event.getY() - top);
                    isHaveDown = true;
                }
                myHandler.post(drawRunable);
                break;
            // Up and cancel only end the segment; the stroke end marks are appended later by
            // getStroke.
            case MotionEvent.ACTION_UP://-1,-1
                isHaveDown = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isHaveDown = false;
                break;
        }
        return true;
    }

    private boolean isHaveDown = false;//判断是否down过
    /**
     * Posted to myHandler, so drawing runs on the handler's thread after the touch event returns;
     * each run redraws the whole accumulated path.
     */
    private Runnable drawRunable = new Runnable() {
        @Override
        public void run() {
            drawView();
        }
    };

    /**
     * Loops without waiting and recognizes when the last touch was more than 1 s and less than 100
     * s ago and characters remain. Example: last touch at t, a check at t + 1500 recognizes; at t
     * + 200000 nothing happens.
     */
    Runnable wlineThread = new Runnable() {    // 启动一个线程，记录什么时候从停止写到开始写以及什么时候从开始写到停止写
        @Override
        public void run() {
            while (isRunning) {
                if (start) {
                    long time = System.currentTimeMillis() - now;
                    if (time > 1000 && time < 100000 && num > 0) {
                        short[] stroke = getStroke();
                        // Recognition runs on this thread, so it does not hold up the UI thread.
                        final String result = HandwritingRecognizer.recognize(stroke, "hwr.local.letter");
                        Message msg = new Message();
                        msg.arg1 = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString("result", result);
                        // The hint is copied into the message, so the handler compares the result
                        // with the hint that was current when this stroke was recognized.
                        bundle.putString("msg", HandWritenView.this.msg);
                        msg.setData(bundle);
                        myHandler.sendMessage(msg);
                        start = false;
                    }
                }
            }
        }

    };


    /**
     * A Handler built with no looper binds to the looper of the thread that creates the view;
     * posted Runnables run directly and do not reach handleMessage.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    Bundle bundle = msg.getData();
                    String result = bundle.getString("result");
                    String hint = bundle.getString("msg");
                    // An empty result only wipes the drawing; there is no toast and no advance.
                    if (TextUtils.isEmpty(result)) {//若无数据返回
                        clearCanvas();
                    } else {
                        //若返回数据包括提示字返回
                        if (result.contains(hint)) {
                            Toast.makeText(getContext(), "书写正确", Toast.LENGTH_SHORT).show();
                            try {
                                saveToSDCard(bitmap);
                                // The first accepted character only fills path1, so joining starts
                                // with the second accepted character.
                                if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(path2)) {
                                    add2Bitmap(BitmapLoader.load(path1), BitmapLoader.load(path2));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Not saved: the character is wiped to be written again.
                                Toast.makeText(getContext(), "保存失败，请重写", Toast.LENGTH_SHORT).show();
                                clearCanvas();
                                break;
                            }
                            // getCharacter drops the accepted hint from name and picks the next
                            // one or reports success; clearCanvas below then resets path and
                            // points.
                            getCharacter();
                        } else {
                            Toast.makeText(getContext(), R.string.sign_wrong, Toast.LENGTH_SHORT).show();
                        }
                        clearCanvas();
                    }
                    break;
            }
        }

    };
    private volatile String msg = "";//提示字, read by the polling thread

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// Back键
            // Stops the polling loop; onAttachedToWindow and surfaceCreated set the flag true
            // again.
            isRunning = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surface Destroyed");
        // Ends the polling loop; the next surfaceCreated starts a fresh thread.
        isRunning = false;
    }


    private synchronized void clearCanvas() {
        // Surface buffers swap on each post, so repeating the lock, clear and post pass reaches
        // more than one buffer; the bitmap, path and points are reset on each pass too.
        for (int i = 0; i < 4; i++) {//for 循环为保证清空canvas
            try {
                if (surfaceHolder != null) {
                    canvas = surfaceHolder.lockCanvas();
                    Log.d("xj---", "clearCanvas");
                    canvas2.drawColor(Color.WHITE);
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    path.reset();
                    resetStroke();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            isHaveDown = false;
        }
    }

    /**
     * path1 is the joined image of all accepted characters so far; path2 is the newest single
     * character until add2Bitmap merges it.
     */
    private String path1, path2;

    public void saveToSDCard(Bitmap bitmap) throws IOException {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        final String fileName = format.format(date) + ".jpg";
        File dirsFile = new File(Environment.getExternalStorageDirectory() + "/handeritten/image/");
        if (!dirsFile.exists()) {
            dirsFile.mkdirs();
        }
        File file = new File(dirsFile, fileName);
        FileOutputStream fos = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();
        // From API 19 a scan-file broadcast for the saved file is sent, and on older versions a
        // media-mounted broadcast for the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            broadCastTheIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file));
        } else {
            broadCastTheIntent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(Environment.getExternalStorageDirectory()));
        }
        // The first save of a run sets path1; later saves set path2 and leave path1 as it was.
        if (TextUtils.isEmpty(path1)) {//整张不可复写
            path1 = Environment.getExternalStorageDirectory() + "/handeritten/image/" + fileName;
        } else {
            path2 = Environment.getExternalStorageDirectory() + "/handeritten/image/" + fileName;
        }
    }

    /**
     * Sends the intent through the stored Context so the media store picks up the new file.
     */
    public void broadCastTheIntent(String what, Uri uri) {
        Intent i = new Intent();
        i.setAction(what);
        i.setData(uri);
        context.sendBroadcast(i);
    }

    /**
     * 画图
     */
    private void drawView() {
        try {
            if (surfaceHolder != null) {
                canvas = surfaceHolder.lockCanvas();//获取画布
                // 抗锯齿
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                paint.setAntiAlias(true);// 设置是否使用抗锯齿功能
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(10);
                canvas.drawPath(path, paint);// 画线

                //同时将图像也画到规定的画布去
                canvas2.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas2.drawPath(path, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null)
                surfaceHolder.unlockCanvasAndPost(canvas);// 解锁画布
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isRunning = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping pending draws and results keeps them from running after detach, when the bitmap
        // below has been recycled.
        myHandler.removeCallbacksAndMessages(null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 拼图
     */
    private void add2Bitmap(Bitmap image, Bitmap image2) throws IOException {
        // Width is the sum and height the larger of the two. Example: 300x200 and 300x250 give
        // 600x250, with the second image at x = 300 and white fill under the shorter one.
        Bitmap result = Bitmap.createBitmap(image.getWidth() + image2.getWidth(),
                Math.max(image.getHeight(), image2.getHeight()), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(image, 0, 0, null);
        canvas.drawBitmap(image2, image.getWidth(), 0, null);
        // The joined image is saved as path2 (path1 is set) and only then becomes the new path1,
        // so a failed save keeps the running image. Example: A is saved as path1; B becomes path2
        // and A|B becomes path1; C then becomes path2 and A|B|C becomes path1.
        saveToSDCard(result);
        path1 = path2;
        path2 = null;
        // The joined bitmap has already been written to a file by this point, so its memory is
        // freed here.
        if (!result.isRecycled()) {
            result.recycle();
        }
    }
}
