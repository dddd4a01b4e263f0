/*
 * Draws a smoothed line chart from numeric strings, with a faint gradient fill under the curve,
 * ringed points, a value above each point and an optional label under it. setDatas stores the
 * values, and when any is negative it also keeps copies shifted up by the minimum. One of the
 * setMax overloads sets the scale that maps a value to a height. onDraw rebuilds the paints,
 * computes the mPoints array from the values, the max and the margins, then lets drawScrollLine
 * draw the curve and fill before drawing points and text on top.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.albeza.common.lib.utils.NumberUtils;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

public class BroLineChart extends View {

    /**
     * 数值 String类型
     */
    private String[] datas = new String[]{};
    /**
     * Values minus the smallest value, built only when some value is negative, so the lowest point
     * sits on the x axis.
     */
    private String[] minDatas;

    /**
     * 坐标轴画笔
     */
    private Paint asixPaint;

    /**
     * 坐标文字画笔
     */
    private Paint textPaint;

    /**
     * 点上文字画笔
     */
    private Paint mTextPaint;

    /**
     * 网格画笔
     */
    private Paint gridPaint;

    /**
     * 折线画笔
     */
    private Paint linePaint;

    /**
     * 点画笔
     */
    private Paint pointPaint;

    /**
     * 内点画笔
     */
    private Paint mPointPaint;

    /**
     * 渐变画笔
     */
    private Paint shaderPaint;

    /**
     * 坐标轴的长度
     */
    private int xAsixLength;
    private int yAsixLength;

    private List<String> yString = new ArrayList<>();
    private List<String> xString = new ArrayList<>();

    /**
     * 最大值
     */
    private double max = 100;
    /**
     * 最小值
     */
    private double min = 0;
    /**
     * 点集合
     */
    private Point[] mPoints;

    private Context mContext;

    /**
     * 线条颜色
     */
    private int lineColor;

    /**
     * 横坐标文字颜色
     */
    private int xTextColor;

    /**
     * 纵坐标文字颜色
     */
    private int yTextColor;

    /**
     * 坐标轴颜色
     */
    private int asixColor;

    /**
     * 点的颜色
     */
    private int pointColor;

    /**
     * 点的周围文字颜色
     */
    private int pointTextColor;

    /**
     * 坐标轴底部坐标距离底部的高度
     */
    private int marginBottom = 100;

    /**
     * 坐标值距离顶部的高度
     */
    private int marginTop = 0;

    /**
     * 坐标轴左边距离左侧的距离
     */
    private int marginLeft = 10;

    /**
     * 点距离左边的距离
     */
    private int pointMarginLeft = 20;


    /**
     * 整体距离左边的距离
     */
    private int offsetLeft;

    /**
     * 网格颜色
     */
    private int girdColor;

    /**
     * 是否显示网格
     */
    private boolean showGrid = false;

    /**
     * 渐变颜色
     */
    private int shaderColor;

    /**
     * 点的半径
     */
    private int radius = 8;

    private Shader mShader;

    private float textWidth;

    /**
     * x轴底部文字大小
     */
    private int xTextSize = 30;

    /**
     * 点上面的文字大小
     */
    private int pointTextSize = 25;

    private String xLabel = "";
    private String yLabel = "";
    private Boolean showMinus = false;
    /**
     * When true, each point's label shows the value divided by 10000 with two decimals.
     */
    private boolean yLabelToDouble = false;             //y坐标的标签是否要转换为以 万 为单位

    public BroLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes are read by position in the styleable array, so these indexes must follow the
        // attribute order in R.styleable.BroLineChart.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BroLineChart);
        // getString below may return null when the attribute is absent. onDraw checks the labels
        // with TextUtils.isEmpty, which accepts null.
        showGrid = ta.getBoolean(7, false);
        //设置默认颜色 可覆盖
        lineColor = ta.getColor(1, NumberUtils.getColor(mContext, R.color.color_0D83FF));
        xTextColor = ta.getColor(10, NumberUtils.getColor(mContext, R.color.color_9197A6));
        yTextColor = ta.getColor(13, NumberUtils.getColor(mContext, R.color.color_9197A6));
        asixColor = ta.getColor(0, NumberUtils.getColor(mContext, R.color.color_DCDFE8));
        pointColor = ta.getColor(5, NumberUtils.getColor(mContext, R.color.color_499FF9));
        pointTextColor = ta.getColor(8, NumberUtils.getColor(mContext, R.color.color_333333));
        girdColor = ta.getColor(2, NumberUtils.getColor(mContext, R.color.color_E9EDF5));
        shaderColor = ta.getColor(6, NumberUtils.getColor(mContext, R.color.color_529BFF));
        xTextSize = ta.getInteger(11, xTextSize);
        pointTextSize = ta.getInteger(4, pointTextSize);
        xLabel = ta.getString(9);
        yLabel = ta.getString(12);


    }

    /**
     * 显示负数，默认不显示
     */
    public void setShowMinus(Boolean showMinus) {
        this.showMinus = showMinus;
    }

    public BroLineChart(Context context) {
        super(context);
        mContext = context;
        //设置默认颜色 可覆盖
        lineColor = NumberUtils.getColor(mContext, R.color.color_0D83FF);
        xTextColor = NumberUtils.getColor(mContext, R.color.color_9197A6);
        yTextColor = NumberUtils.getColor(mContext, R.color.color_9197A6);
        asixColor = NumberUtils.getColor(mContext, R.color.color_DCDFE8);
        pointColor = NumberUtils.getColor(mContext, R.color.color_499FF9);
        pointTextColor = NumberUtils.getColor(mContext, R.color.color_333333);
        girdColor = NumberUtils.getColor(mContext, R.color.color_E9EDF5);
        shaderColor = NumberUtils.getColor(mContext, R.color.color_529BFF);

    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        //坐标轴
        asixPaint = new Paint();
        asixPaint.setColor(asixColor);
        asixPaint.setStrokeWidth(5);
        asixPaint.setAntiAlias(true);


        //坐标轴文字
        textPaint = new Paint();
        textPaint.setColor(xTextColor);
        textPaint.setStrokeWidth(3);
        textPaint.setTextSize(xTextSize);
        textPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(pointTextColor);
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setTextSize(pointTextSize);
        mTextPaint.setAntiAlias(true);

        //网格
        gridPaint = new Paint();
        gridPaint.setColor(girdColor);
        gridPaint.setStrokeWidth(3);
        gridPaint.setAntiAlias(true);

        //点
        pointPaint = new Paint();
        pointPaint.setColor(pointColor);
        // The 10 px stroke straddles the 8 px radius, so it reaches from 3 to 13 px. The white
        // fill drawn after it covers everything up to 8, leaving a ring from 8 to 13.
        pointPaint.setStrokeWidth(10);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setAntiAlias(true);

        //内点
        mPointPaint = new Paint();
        mPointPaint.setColor(NumberUtils.getColor(mContext, R.color.white));
        mPointPaint.setStrokeWidth(3);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setAntiAlias(true);
        //线
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(10);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        //渐变
        shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        // This low alpha still applies when a gradient shader is set, which keeps the area under
        // the curve faint.
        shaderPaint.setAlpha(18);
    }


    public double getMax() {
        return max;
    }

    public Boolean getShowMinus() {
        return showMinus;
    }

    public String getxLabel() {
        return xLabel;
    }

    public String getyLabel() {
        return yLabel;
    }

    public boolean isyLabelToDouble() {
        return yLabelToDouble;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Paints are recreated on every draw, so color and text-size fields changed after
        // construction take effect on the next redraw.
        initPaint();
        xAsixLength = getMeasuredWidth();

        /*坐标轴文字布局*/
        if (!TextUtils.isEmpty(xLabel)) {
            float widthX = textPaint.measureText(xLabel);
            // Right-aligned against the view's right edge, 10 px above the x axis.
            canvas.drawText(xLabel, xAsixLength - widthX, getMeasuredHeight() - marginBottom - 10, textPaint);
        }
        if (!TextUtils.isEmpty(yLabel)) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // The top margin is only set while a y label exists, and it is the text height plus
            // 60. Example: a text height of 36 gives marginTop 96, and the label baseline at 96 /
            // 3 = 32.
            marginTop = (int) (fontMetrics.bottom - fontMetrics.top + 60);
            int h = marginTop / 3;
            canvas.drawText(yLabel, marginLeft, h, textPaint);
        }


        //画x轴
        canvas.drawLine(0, getMeasuredHeight() - marginBottom, xAsixLength, getMeasuredHeight() - marginBottom, asixPaint);


        if (datas != null && datas.length > 0) {
            yAsixLength = getMeasuredHeight() - marginBottom - marginTop;
            //第一个点上方的文字
            String firstLabel;
            // Values of 10000 or more are divided by 10000 for the first label, for example 25000
            // becomes 2.5 before formatting. The label's width then sets how far the first point
            // sits from the left edge.
            if (Double.parseDouble(datas[0]) >= 10000) {
                firstLabel = NumberUtils2.formatTwoDecimals(String.valueOf((Double.parseDouble(datas[0])) / 10000.0));
            } else {
                firstLabel = String.valueOf(datas[0]);
            }
            //标签宽度
            pointMarginLeft = (int) mTextPaint.measureText(firstLabel);
            //点下方x坐标的宽度
            int xwidth = xString.isEmpty() ? 0 : (int) mTextPaint.measureText(xString.get(0));
            if (pointMarginLeft <= xwidth) {
                pointMarginLeft = xwidth;
            }
            // Example: width 1000, pointMarginLeft 60 and 5 values give extraX 15, an axis length
            // of 985 and a step of 197. The points then land at x = 40, 237, 434, 631 and 828.
            int extraX = pointMarginLeft * 1 / 4;
            offsetLeft = marginLeft;
            xAsixLength = xAsixLength - extraX;
            //每格x坐标的间隔
            int xdus = xAsixLength / datas.length;
            mPoints = new Point[datas.length];
            //横向
            for (int i = 0; i < datas.length; i++) {
                //每个点的x坐标
                int currPointX = pointMarginLeft * 2 / 3 + (i * xdus);
                LogUtils.d("currPointX =" + currPointX);

                double currDataDouble;
                // The shifted strings come from String.valueOf(double), which always contains a
                // dot, so they are parsed as doubles.
                if (min < 0) {
                    if (minDatas[i].contains(".")) {
                        currDataDouble = Double.parseDouble(minDatas[i]);
                    } else {
                        currDataDouble = Integer.parseInt(minDatas[i]);
                    }
                } else {
                    if (datas[i].contains(".")) {
                        currDataDouble = Double.parseDouble(datas[i]);
                    } else {
                        currDataDouble = Integer.parseInt(datas[i]);
                    }
                }
                /*成比倒算*/
                int currPointY = (int) (yAsixLength - yAsixLength * currDataDouble / max + marginTop);
                mPoints[i] = new Point(currPointX, currPointY);
                if (showGrid) {
                    //画网格（网格右侧有间隔）
                    canvas.drawLine(currPointX, getMeasuredHeight() - marginBottom, currPointX, marginTop / 2, gridPaint);
                }
            }
            // Drawn before the points so the rings and labels end up on top of the curve and fill.
            drawScrollLine(canvas);

            for (int i = 0; i < datas.length; i++) {
                //画点
                canvas.drawCircle(mPoints[i].x, mPoints[i].y - 2, radius, pointPaint);
                canvas.drawCircle(mPoints[i].x, mPoints[i].y - 2, radius, mPointPaint);
                //按需将Y坐标数据转换为以万为单位
                double yCount = Double.parseDouble(datas[i]);
                String YDataString;
                if (yLabelToDouble) {
                    YDataString = (yCount / 10000) + "";
                    YDataString = NumberUtils2.formatTwoDecimals(YDataString);
                } else if (datas[i].contains(".")) {
                    YDataString = NumberUtils2.formatTwoDecimals(datas[i]);
                } else {
                    YDataString = datas[i];
                }
                textWidth = mTextPaint.measureText(YDataString);

                canvas.drawText(YDataString, mPoints[i].x - textWidth / 2, mPoints[i].y - 30, mTextPaint);


                // When labels are given, there must be at least one per value, since the label at
                // index i is read for each point.
                if (xString != null && xString.size() > 0) {
                    textWidth = textPaint.measureText(xString.get(i));
                    canvas.drawText(xString.get(i), mPoints[i].x - textWidth / 2, getMeasuredHeight() - marginBottom / 2, textPaint);
                }
            }
        }

    }

    /**
     * 画滚动折线
     *
     * @param canvas 画布
     */
    private void drawScrollLine(Canvas canvas) {

        // Each pair of neighbouring points gets a cubic curve. Both control points sit at the
        // midpoint x, one at the start height and one at the end height, so the curve leaves and
        // enters every point horizontally.
        for (int i = 0; i < mPoints.length - 1; i++) {
            //画曲线
            Point startp = mPoints[i];
            Point endp = mPoints[i + 1];

            int wt = (startp.x + endp.x) / 2;
            Point p3 = new Point();
            Point p4 = new Point();
            p3.y = startp.y;
            p3.x = wt;
            p4.y = endp.y;
            p4.x = wt;
            //实例化路径
            Path path = new Path();

            //画折线(路线)
            path.moveTo(startp.x, startp.y);
            path.cubicTo(p3.x, p3.y, p4.x, p4.y, endp.x, endp.y);
            canvas.drawPath(path, linePaint);

            // Continues the same path down to 1 px above the axis and back to the start point. The
            // closed outline is the area under this segment, which is filled with a vertical
            // gradient from the point's height down to the axis.
            path.lineTo(mPoints[i + 1].x, getMeasuredHeight() - marginBottom - 1);
            path.lineTo(mPoints[i].x, getMeasuredHeight() - marginBottom - 1);
            path.lineTo(mPoints[i].x, mPoints[i].y);
            path.close();
            mShader = new LinearGradient(mPoints[i].x, mPoints[i].y, mPoints[i].x, getMeasuredHeight() - marginBottom,
                    new int[]{NumberUtils.getColor(mContext, R.color.color_0D83FF), NumberUtils.getColor(mContext, R.color.color_529BFF)},
                    null, Shader.TileMode.CLAMP);
            shaderPaint.setShader(mShader);
            canvas.drawPath(path, shaderPaint);

        }

    }


    /**
     * Null or empty input is ignored. Every entry must parse as a double, or a
     * NumberFormatException is thrown. Example: -20, 10 and 30 give min -20 and shifted values
     * 0.0, 30.0 and 50.0.
     */
    public void setDatas(String[] datas) {
        if (datas != null && datas.length > 0) {
            List<Double> doubles = string2Double(datas);
            min = Collections.min(doubles);
            this.datas = new String[datas.length];
            if (min < 0) {
                this.minDatas = new String[datas.length];
            }
            for (int i = 0; i < datas.length; i++) {
                if (min < 0) {
                    minDatas[i] = String.valueOf(Double.parseDouble(datas[i]) - min);
                }
                this.datas[i] = datas[i];
            }
            invalidate();//重新绘图
        }
    }


    /**
     * Values of zero or below keep the current max, but the view is still redrawn.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
        }
        invalidate();//重新绘图
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public void setXString(List<String> xString) {
        this.xString.clear();
        this.xString.addAll(xString);
        invalidate();
    }

    public void setYString(List<String> yString) {
        this.yString.clear();
        this.yString.addAll(yString);
        invalidate();
    }

    public void setxLabel(String xLabel) {
        this.xLabel = xLabel;
    }

    public void setyLabel(String yLabel) {
        this.yLabel = yLabel;
        invalidate();
    }

    public void setyLabelToDouble(boolean yLabelToDouble) {
        this.yLabelToDouble = yLabelToDouble;
        invalidate();
    }

    /**
     * description: 字符串转double
     */
    public List<Double> string2Double(String[] s) {
        if (s == null || s.length <= 0) {
            return null;
        }
        List<Double> doubles = new ArrayList<>();
        for (String i : s) {
            doubles.add(Double.parseDouble(i));
        }
        return doubles;
    }

    /**
     * 设置最大值
     */
    public void setMax(String max) {
        // An empty string keeps the current max. A result of zero or below falls back to 100.
        if (!TextUtils.isEmpty(max)) {
            if (max.contains(".")) {
                this.max = Double.parseDouble(max);
            } else {
                this.max = Integer.parseInt(max);
            }
        }
        if (this.max <= 0) {
            this.max = 100;
        }
        //重新绘图
        invalidate();
    }

    /**
     * 设置最大值
     */
    public void setMax(String[] maxs) {
        // Unless negatives are shown, negative entries are overwritten with zero in the caller's
        // array itself, keeping a dot when the entry had one.
        if (!showMinus) {
            for (int i = 0; i < maxs.length; i++) {
                if (0 > Float.parseFloat(maxs[i])) {
                    if (maxs[i].contains(".")) {
                        maxs[i] = "0.00";
                    } else {
                        maxs[i] = "0";
                    }
                }
            }
        }
        if (maxs != null && maxs.length > 0) {
            List<Double> doubles = string2Double(maxs);
            double min = Collections.min(doubles);
            double max = Collections.max(doubles);
            // With negatives, the range is max - min, which matches the largest shifted value.
            // Example: -20, 10 and 30 give 50, so the shifted 50 lands at the top. All zeros give
            // 100, a peak up to 10 is rounded up to 10, and a larger peak is used as it is.
            if (min < 0) {

                this.max = max - min;
            } else if (max == 0) {

                this.max = 100;
            } else if (max > 0 && max <= 10) {
                this.max = 10;
            } else {
                this.max = max;
            }
            invalidate();//重新绘图
        }
    }

}
