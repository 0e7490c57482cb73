/*
 * Draws a horizontally scrollable grouped bar chart. setDataList sums the content width and finds
 * the largest value at each child position across all groups. onDraw scales every bar against the
 * maximum for its position, within the maxHistogramHeight that onMeasure sets. The axes are drawn
 * at the scroll offset, so they stay in view while the bars and group labels move. onTouchEvent
 * drags the content with scrollBy inside the limits from canScrollHorizontally and
 * getMaxCanScrollX; on release it hands the tracked velocity to a Scroller, whose steps
 * computeScroll applies. Bar gradients come from setHistogramColor, one per child position.
 */
package com.jalnoria.propertyproject.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.util.DisplayUtil;
import com.jalnoria.propertyproject.util.StringUtil;

import java.util.List;

public class MultiGroupHistogramView extends View {

    /**
     * 坐标轴线宽度
     */
    private int coordinateAxisWidth;
    /**
     * 坐标轴画笔
     */
    private Paint coordinateAxisPaint;

    /**
     * 组名字体大小
     */
    private int groupNameTextSize;
    /**
     * Text sizes of the second and third label lines, which show data1 and data2.
     */
    private int groupNameTextSize1;
    private int groupNameTextSize2;
    /**
     * 组名画笔
     */
    private Paint groupNamePaint;
    /**
     * Paints for the data1 and data2 lines; data2 has its own colour.
     */
    private Paint groupNamePaint1;
    private Paint groupNamePaint2;

    /**
     * Each paint setup in init assigns this, so it ends holding groupNamePaint2's metrics.
     */
    private Paint.FontMetrics groupNameFontMetrics;
    /**
     * 组与组的间隔
     */
    private int groupInterval;
    /**
     * Measured size in px, cached by onMeasure; while either is 0, onDraw draws nothing.
     */
    private int width;
    private int height;

    /**
     * Held by reference: widths and maxima are computed only in setDataList, so later edits to the
     * list need another setDataList call.
     */
    private List<MultiGroupHistogramGroupData> dataList;

    /**
     * 直方图间隔
     */
    private int histogramInterval;
    /**
     * 直方图颜色数组
     */
    private SparseArray<int[]> histogramShaderColorArray = new SparseArray<>();
    /**
     * 直方图数值字体大小
     */
    private int histogramValueTextSize;
    /**
     * 直方图数值小数位
     */
    private int histogramValueDecimalCount;
    /**
     * 直方图数值画笔
     */
    private Paint histogramValuePaint;
    /**
     * Metrics of histogramValuePaint; onDraw reads its bottom.
     */
    private Paint.FontMetrics histogramValueFontMetrics;
    /**
     * 直方图画笔
     */
    private Paint histogramPaint;
    /**
     * 头部到直方图的距离
     */
    private int chartPaddingTop;
    /**
     * 组内各个直方图的数据最大值
     */
    private SparseArray<Float> childMaxValueArray;
    /**
     * 直方图最大高度
     */
    private int maxHistogramHeight;
    /**
     * 直方图宽度
     */
    private int histogramHistogramWidth;
    /**
     * 记录直方图矩形对象，减少对象创建
     */
    private Rect histogramPaintRect;

    /**
     * 左侧直方图从坐标轴开始的间隔
     */
    private int histogramPaddingStart;
    /**
     * 直方图末尾距离右侧的间隔
     */
    private int histogramPaddingEnd;
    /**
     * 组名称距离坐标轴的距离
     */
    private int distanceFormGroupNameToAxis;

    /**
     * 直方图横坐标位移
     */
    private Scroller scroller;

    /**
     * Fling thresholds in px per second from ViewConfiguration, already scaled for the screen.
     */
    private int minimumVelocity;
    private int maximumVelocity;
    /**
     * 触摸x坐标
     */
    private float lastX;
    /**
     * Also part of the y where each bar gradient starts.
     */
    private int distanceFromValueToHistogram;
    /**
     * 滑动辅助类
     */
    private VelocityTracker velocityTracker;

    public MultiGroupHistogramView(Context context) {
        this(context, null);
    }

    public MultiGroupHistogramView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and attrs may be null for a view created in code, in which case
     * each attribute takes its default.
     */
    public MultiGroupHistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        // 设置离屏加载，优化阴影
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Attributes are read by index into the styleable array, so each index follows the
        // attribute order declared for MultiGroupHistogramView.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MultiGroupHistogramView);
        // 坐标轴线宽度，默认2dp
        coordinateAxisWidth = typedArray.getDimensionPixelSize(2, DisplayUtil.dp2px(2.0F));
        // 坐标轴线颜色，默认#1B74FD
        int coordinateAxisColor = typedArray.getColor(1, Color.parseColor("#1B74FD"));
        // 组名字体颜色，默认#ffffff
        int groupNameTextColor = typedArray.getColor(6, Color.parseColor("#ffffff"));
        // This reads the same index as the first colour, so #f8e71c applies only while that
        // attribute is unset. Likewise all three text sizes below read index 7, so once it is set
        // the three lines share one size and only the defaults differ.
        int groupNameTextColor2 = typedArray.getColor(6, Color.parseColor("#f8e71c"));
        // 组名字体大小，默认20dp
        groupNameTextSize = typedArray.getDimensionPixelSize(7, DisplayUtil.dp2px(20.0F));
        // 第二行
        groupNameTextSize1 = typedArray.getDimensionPixelSize(7, DisplayUtil.dp2px(15.0F));
        // 第三行
        groupNameTextSize2 = typedArray.getDimensionPixelSize(7, DisplayUtil.dp2px(15.0F));
        // 组与组的间隔，默认70dp
        groupInterval = typedArray.getDimensionPixelSize(5, DisplayUtil.dp2px(70.0F));
        // 直方图间隔,默认1dp
        histogramInterval = typedArray.getDimensionPixelSize(9, DisplayUtil.dp2px(1.0F));
        // 直方图数值颜色，默认#ffffff
        int histogramTextColor = typedArray.getColor(13, Color.parseColor("#ffffff"));
        // 直方图表头字体大小，默认12dp
        histogramValueTextSize = typedArray.getDimensionPixelSize(14, DisplayUtil.dp2px(12.0F));
        // 直方图数据小数位默认0
        histogramValueDecimalCount = typedArray.getInt(12, 0);
        // 直方图默认30dp
        histogramHistogramWidth = typedArray.getDimensionPixelSize(8, DisplayUtil.dp2px(30.0F));
        // 头部到直方图的距离,默认10dp
        chartPaddingTop = typedArray.getDimensionPixelSize(0, DisplayUtil.dp2px(10.0F));
        // 直方图距离坐标轴开端的距离，默认20dp
        histogramPaddingStart = typedArray.getDimensionPixelSize(11, DisplayUtil.dp2px(20.0F));
        // 直方图距离结尾的距离，默认20dp
        histogramPaddingEnd = typedArray.getDimensionPixelSize(10, DisplayUtil.dp2px(20.0F));
        // 组名称距离坐标轴的距离，默认-20dp
        distanceFormGroupNameToAxis = typedArray.getDimensionPixelSize(3, DisplayUtil.dp2px(-20.0F));
        // 值距离直方图距离，默认10dp
        distanceFromValueToHistogram = typedArray.getDimensionPixelSize(4, DisplayUtil.dp2px(10.0F));

        // Recycled once every attribute is read; the TypedArray can't be used after this.
        typedArray.recycle();
        // 坐标轴画笔
        coordinateAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        coordinateAxisPaint.setStyle(Paint.Style.FILL);
        // drawLine uses the stroke width, so this sets the thickness of both axes.
        coordinateAxisPaint.setStrokeWidth(coordinateAxisWidth);
        coordinateAxisPaint.setColor(coordinateAxisColor);

        // 组名称画笔
        groupNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        groupNamePaint.setTextSize(groupNameTextSize);
        groupNamePaint.setColor(groupNameTextColor);
        groupNameFontMetrics = groupNamePaint.getFontMetrics();

        groupNamePaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        groupNamePaint1.setTextSize(groupNameTextSize1);
        groupNamePaint1.setColor(groupNameTextColor);
        groupNameFontMetrics = groupNamePaint1.getFontMetrics();

        groupNamePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        groupNamePaint2.setTextSize(groupNameTextSize2);
        groupNamePaint2.setColor(groupNameTextColor2);
        groupNameFontMetrics = groupNamePaint2.getFontMetrics();

        // 直方图表头画笔
        histogramValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        histogramValuePaint.setTextSize(histogramValueTextSize);
        histogramValuePaint.setColor(histogramTextColor);
        histogramValueFontMetrics = histogramValuePaint.getFontMetrics();
        // 直方图矩形
        histogramPaintRect = new Rect();
        // 直方图画笔
        histogramPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 滑动帮助类
        scroller = new Scroller(getContext(), new LinearInterpolator());
        // Gives the density-scaled velocity limits used on ACTION_UP and in fling.
        ViewConfiguration configuration = ViewConfiguration.get(getContext());

        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both feed the scroll limits and the drawing coordinates.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Height of a bar at the maximum for its position: a view 1000 px tall gives 650 px, and a
        // view under 350 px gives a negative value.
        maxHistogramHeight = height - 350;
        Log.i("testOne", height + "");
    }

    /**
     * 可否滑动
     * -1代表向右 1代表向左
     *
     * @param direction
     * @return true or false
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (direction > 0) {// 向左
            // Content can move left while the padded content still extends past the right edge:
            // content 254, paddings 20 and 20, width 200 and scrollX 90 give 254 - 90 - 200 + 40 =
            // 4 > 0.
            return !(histogramContentWidth - getScrollX() - width + histogramPaddingStart + histogramPaddingEnd <= 0);
        }
        // Any other direction, including 0, asks only whether the view has scrolled past its
        // start.
        return !(getScrollX() <= 0);
    }

    /**
     * 获取最大可以滑动的宽度
     *
     * @param direction 方向 1代表向左 -1代表向右
     * @return 可移动的x距离
     */
    private int getMaxCanScrollX(int direction) {
        if (direction > 0) {//     向左
            int x = 0;
            // Returns the px left before the padded right end, clamped at 0, so a chart narrower
            // than the view has no range.
            if (histogramContentWidth - getScrollX() - width + histogramPaddingStart + histogramPaddingEnd > 0) {
                x = histogramContentWidth - getScrollX() - width + histogramPaddingStart + histogramPaddingEnd;
            }
            return x;

        } else if (direction < 0) {// 向右
            // Towards the start, the whole current offset can be undone, back to scrollX 0.
            return getScrollX();
        }
        return 0;
    }

    /**
     * 触摸事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, DOWN included, goes into the tracker, so the velocity on UP covers the
        // whole gesture.
        initVelocityTrackerIfNotExists();
        velocityTracker.addMovement(event);
        int move = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling, so the drag starts from where the content is
                // now.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = event.getX();
                // Returning true on DOWN claims the gesture, so MOVE and UP keep arriving.
                return true;
            case MotionEvent.ACTION_MOVE:
                // move is the x change since the previous event, truncated toward zero; lastX is
                // updated on each MOVE, so steps don't add up twice.
                move = (int) (event.getX() - lastX);
                lastX = event.getX();
                // A finger moving right lowers scrollX by at most its current value; a finger
                // moving left raises it by at most the remaining range, so move -30 with 4 px left
                // scrolls by 4.
                if (move > 0 && canScrollHorizontally(-1)) {
                    scrollBy(-Math.min(getMaxCanScrollX(-1), move), 0);
                } else if (move < 0 && canScrollHorizontally(1)) {
                    scrollBy(Math.min(getMaxCanScrollX(1), -move), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in px per second, its size capped at maximumVelocity.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                fling((int) velocityTracker.getXVelocity());
                // The tracker is released after each UP or CANCEL and obtained again on the next
                // event.
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void initVelocityTrackerIfNotExists() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void fling(int velocityX) {
        // 抬手速度大于最小速度
        if (Math.abs(velocityX) > minimumVelocity) {
            if (Math.abs(velocityX) > maximumVelocity) {
                // Keeps the sign and caps the size: -9000 with a cap of 8000 becomes -8000.
                velocityX = velocityX * maximumVelocity / Math.abs(velocityX);
            }
            // The velocity is negated because a finger moving right must lower scrollX; x is
            // bounded to 0 through histogramContentWidth + histogramPaddingStart - width, and y
            // stays 0.
            scroller.fling(getScrollX(), getScrollY(), -velocityX, 0, 0,
                    histogramContentWidth + histogramPaddingStart - width, 0, 0);
            // The redraw runs computeScroll, which carries the fling on.
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the fling runs; scrollTo invalidates when the offset
        // changes, which leads to the next frame and the next computeScroll.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
        }
    }

    public void setDataList(@NonNull List<MultiGroupHistogramGroupData> dataList) {
        // Rebuilds the width and the per-position maxima from scratch, then asks for a redraw with
        // postInvalidate.
        this.dataList = dataList;
        if (childMaxValueArray == null) {
            childMaxValueArray = new SparseArray<>();
        } else {
            childMaxValueArray.clear();
        }
        histogramContentWidth = 0;
        for (MultiGroupHistogramGroupData bean : dataList) {
            List<MultiGroupHistogramChildData> childDataList = bean.getChildDataList();
            // Null or empty groups add no width, and onDraw skips them the same way, so the two
            // passes stay in step.
            if (childDataList == null || childDataList.size() <= 0) continue;
            for (int i = 0; i < childDataList.size(); i++) {
                // 累计右侧填充直方图的实际宽度
                histogramContentWidth += histogramHistogramWidth + histogramInterval;
                MultiGroupHistogramChildData child = childDataList.get(i);
                // Maxima are keyed by a child's index within its group, so that index shares one
                // scale across groups: groups [5, 8] and [10, 2] give 10 for index 0 and 8 for
                // index 1.
                Float aFloat = childMaxValueArray.get(i);
                if (aFloat == null || aFloat < child.getValue()) {
                    childMaxValueArray.put(i, child.getValue());
                }
            }
            // Each group adds n bars, n-1 gaps and one group gap: bar 30, gap 1, group gap 70 and
            // three bars give 3*31 + 69 = 162. Two such groups give 324, minus the trailing 70
            // below that is 254; with no non-empty group the width ends at -70.
            histogramContentWidth += groupInterval - histogramInterval;
        }

        // 去掉最后一组之后的组间隔
        histogramContentWidth += -groupInterval;

        postInvalidate();
    }


    /**
     * 直方图颜色,如果是纯色，则渐变色为纯色的两种
     *
     * @param histogramColors
     */
    public void setHistogramColor(int[]... histogramColors) {
        // A null or empty call keeps the previous colours. Otherwise array i colours the bar at
        // index i in every group, and indexes without an array are drawn without a shader. No
        // redraw is requested, so the new colours show on the next draw.
        if (histogramColors != null && histogramColors.length > 0) {
            if (histogramShaderColorArray == null) {
                histogramShaderColorArray = new SparseArray<>();
            } else {
                histogramShaderColorArray.clear();
            }
            for (int i = 0; i < histogramColors.length; i++) {
                histogramShaderColorArray.put(i, histogramColors[i]);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (width == 0 || height == 0) {
            return;
        }

        int scrollX = getScrollX();

        /**
         * 绘制坐标轴
         */

        // 竖坐标轴 宽度为线宽的一半

        canvas.drawLine(scrollX + coordinateAxisWidth / 2, 0, scrollX + coordinateAxisWidth / 2,
                height - groupNameTextSize - distanceFormGroupNameToAxis - coordinateAxisWidth / 2, coordinateAxisPaint);
        // 横坐标轴
        canvas.drawLine(scrollX, height - groupNameTextSize - distanceFormGroupNameToAxis - coordinateAxisWidth / 2,
                scrollX + width, height - groupNameTextSize - distanceFormGroupNameToAxis - coordinateAxisWidth / 2, coordinateAxisPaint);

        /**
         * 绘制柱状图
         */

        if (dataList != null && dataList.size() > 0) {
            // startX walks through content coordinates from histogramPaddingStart and moves only
            // for non-empty groups.
            int startX = histogramPaddingStart;
            for (MultiGroupHistogramGroupData bean : dataList) {
                List<MultiGroupHistogramChildData> childDataList = bean.getChildDataList();
                if (childDataList == null || childDataList.size() <= 0) continue;
                // Ends as n bars plus n-1 gaps, the span the labels are placed over.
                int groupDataAreaWidth = 0;
                for (int i = 0; i < childDataList.size(); i++) {
                    MultiGroupHistogramChildData child = childDataList.get(i);
                    histogramPaintRect.left = startX;
                    histogramPaintRect.right = histogramPaintRect.left + histogramHistogramWidth;
                    int histogramHeight = 0;
                    // Height is value / maximum for this index, times maxHistogramHeight,
                    // truncated; a value or maximum of 0 or below gives no height. Maximum 10,
                    // value 5 and 650 px give 325 px.
                    if (!(child.getValue() <= 0) && !(childMaxValueArray.get(i) <= 0)) {
                        histogramHeight = (int) (child.getValue() / childMaxValueArray.get(i) * maxHistogramHeight);
                    }
                    // top is set so that bottom is height - coordinateAxisWidth -
                    // distanceFormGroupNameToAxis - groupNameTextSize, the axis line's upper edge
                    // for an even line width, so bars stand on the axis.
                    histogramPaintRect.top = height - histogramHeight - coordinateAxisWidth -
                            distanceFormGroupNameToAxis - groupNameTextSize;
                    histogramPaintRect.bottom = histogramPaintRect.top + histogramHeight;
                    // 渐变色
                    int[] shaderColors = histogramShaderColorArray.get(i);
                    // Cleared first so an index without colours doesn't reuse the previous bar's
                    // gradient.
                    histogramPaint.setShader(null);
                    if (shaderColors != null && shaderColors.length > 0) {
                        // The gradient runs from a fixed y near the top down to the bar's bottom,
                        // so it isn't stretched over each bar: a short bar shows only the colours
                        // near the end of the array.
                        histogramPaint.setShader(getHistogramShader(histogramPaintRect.left, chartPaddingTop + distanceFromValueToHistogram + histogramValueTextSize
                                , histogramPaintRect.right, histogramPaintRect.bottom, shaderColors));
                    }
                    canvas.drawRect(histogramPaintRect, histogramPaint);
                    // 数值文本（只计算，不绘制）
                    String valueText = StringUtil.NumericScaleByFloor(String.valueOf(child.getValue()), histogramValueDecimalCount) + child.getSuffix();
                    float textWidth = histogramValuePaint.measureText(valueText);
                    float textHeight = histogramValueFontMetrics.bottom;
                    int textY = histogramPaintRect.top - distanceFormGroupNameToAxis - (int) textHeight;
                    groupDataAreaWidth += i < childDataList.size() - 1 ? histogramHistogramWidth + histogramInterval : histogramHistogramWidth;

                    // After the last bar, startX also skips the group gap, so after the loop
                    // startX - groupDataAreaWidth - groupInterval is this group's left edge.
                    startX += i < childDataList.size() - 1 ? histogramHistogramWidth + histogramInterval : histogramHistogramWidth;
                    startX += i == childDataList.size() - 1 ? groupInterval : 0;
                }

                // 绘制组名称及两行数据
                String groupName = bean.getGroupName();
                String data1 = bean.getData1();
                String data2 = bean.getData2();
                // Only the group name is measured, so data1 and data2 start at the same x as the
                // centred name rather than being centred themselves. All three baselines are fixed
                // y values of 100, 200 and 260 px, whatever the height.
                float groupNameWidth = groupNamePaint.measureText(groupName);
                canvas.drawText(groupName,//要显示的内容
                        startX - groupDataAreaWidth - groupInterval + (groupDataAreaWidth - groupNameWidth) / 2,//整体相对于组中的位置
                        100,//整字在标线的位置
                        groupNamePaint);//画笔

                canvas.drawText(data1,//要显示的内容
                        startX - groupDataAreaWidth - groupInterval + (groupDataAreaWidth - groupNameWidth) / 2,//整体相对于组中的位置
                        200,//整字在标线的位置
                        groupNamePaint1);//画笔

                canvas.drawText(data2,//要显示的内容
                        startX - groupDataAreaWidth - groupInterval + (groupDataAreaWidth - groupNameWidth) / 2,//整体相对于组中的位置
                        260,//整字在标线的位置
                        groupNamePaint2);//画笔
            }
        }
    }

    /**
     * 生成渐变颜色类
     *
     * @param x0
     * @param y0
     * @param x1
     * @param y1
     * @param colors
     * @return
     */
    private LinearGradient getHistogramShader(float x0, float y0, float x1, float y1, int[] colors) {
        // With null positions the colours are spread evenly along the line from (x0, y0) to (x1,
        // y1); CLAMP repeats the end colours beyond it.
        LinearGradient shader = new LinearGradient(x0, y0, x1, y1, colors,
                (float[]) null, Shader.TileMode.CLAMP);
        return shader;
    }

    /**
     * 直方图填充宽度
     */
    private int histogramContentWidth;
}
