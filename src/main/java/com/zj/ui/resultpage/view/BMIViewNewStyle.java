/*
 * Draws a horizontal BMI bar of coloured segments with a bubble that points at the current value
 * and shows its category label. onMeasure computes segment bounds from the width, then builds the
 * paints and the total height. onDraw paints the background, the segments and then the bubble,
 * with the draw helpers moving the shared drawY downward as they go. setBMIValue stores a rounded
 * value, picks the category level and requests a redraw. The getters replace zero or empty fields
 * with defaults, and most styling values are read when paints are rebuilt during measuring.
 */
package com.zj.ui.resultpage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.zj.ui.resultpage.R;

import java.math.BigDecimal;

public class BMIViewNewStyle extends View {

	/**
	 * One colour per segment. drawSegments draws as many segments as this array holds, using the
	 * matching bound pairs.
	 */
	private int[] segmentColors;
	/**
	 * Left and right x of segment i are stored at indices 2i and 2i+1.
	 */
	private float[] segmentBounds = new float[6 * 2];

	private Paint rulerPaint;
	// 刻度线间距
	private float rulerOffsetHeight;
	// 刻度值文字大小
	private float rulerValueTextSize;
	// 刻度线宽度
	private float rulerWidth;
	private Paint statePaint;
	// 体型文字大小
	private float stateTextSize;
	private Paint unitPaint;
	// 单位的颜色
	private String unitTextColor = "";
	// 单位文字的大小
	private float unitTextSize;
	private Paint xCoordinatePaint;
	// 坐标文字颜色
	private String xCoordinateColor = "";
	// 坐标文字大小
	private float xCoordinateSize;
	// 空格所占的长度
	private float blankPx;
	/**
	 * The segment height is this value over a 425-unit width, so 56 on an 850 px wide view gives a
	 * 112 px bar.
	 */
	private float rectHeightPx = 56;
	// 空格所占的长度百分比
	private float blankPercent = 0.009f;
	// 整个view的高
	private float viewHeight;
	// 绘制的y起始点
	private float drawY = 0;
	// BMI值
	private float bmiValue = 0;

	// 背景色
	private String viewBackGroundColor = "";

	private String rulerColor = "";
	private int popColor;

	private String[] labels = new String[] { "Severely underweight", "Underweight", "healthy weight", "Overweight",
			"Moderately obese", "Severely obese" };

	/**
	 * Seven edges bound six segments, and drawPopup places the value between edges level and
	 * level+1. Level selection uses only the inner edges 16 through 35.
	 */
	private final float[] bmiThresholds = { 15.0f, 16.0f, 18.5f, 25.0f, 30.0f, 35.0f, 40.0f };

	// 弹窗状态
	private int level = 0;

	private int viewWidth;

	// 每次绘制时y的起始点
	private float startOffset;

	private float segmentHeight;
	
	private float density;

	public BMIViewNewStyle(Context context) {
		super(context);
		initResources(context);
	}

	public BMIViewNewStyle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResources(context);
	}

	/**
	 * A new Paint is made per segment. drawY is advanced past the bar so the bubble is drawn below
	 * it.
	 */
	private void drawSegments(Canvas canvas) {
		for (int rectIndex = 0; rectIndex < segmentColors.length; rectIndex++) {
			// 边框指示器
			Paint borderPaint = new Paint();
			borderPaint.setColor(segmentColors[rectIndex]);

			canvas.drawRect(segmentBounds[2 * rectIndex], drawY, segmentBounds[2 * rectIndex + 1],
					drawY + segmentHeight, borderPaint);
		}

		drawY += segmentHeight;
	}

	// 绘制弹窗
	private void drawPopup(Canvas canvas) {
		// Inside the range, x is interpolated within the segment of the current level. For
		// example, BMI 22 at level 2 lies (22-18.5)/6.5 ≈ 0.54 of the way across that segment.
		// Values below 15 or above 40 are pinned to the left or right edge.
		float currentX;

		// 计算 x 位置
		if (bmiValue < bmiThresholds[0]) {
			currentX = 0;
		} else if (bmiValue > bmiThresholds[bmiThresholds.length - 1]) {
			currentX = viewWidth;
		} else {
			float startBmi = bmiThresholds[level];
			float endBmi = bmiThresholds[level + 1];
			float startX = segmentBounds[level * 2];
			float endX = segmentBounds[level * 2 + 1];

			currentX = startX + (bmiValue - startBmi) / (endBmi - startBmi) * (endX - startX);
		}

		String text = labels[level];
		float textWidth = rulerPaint.measureText(text);

		float rectLeft;

		// The bubble rectangle is pinned flush to the view edge when centring it would overflow,
		// while the pointer x stays where it was, at least one corner radius inside the edge.
		if (currentX - getPopWidth() / 2 < 0) {
			if (currentX - getPopRadiu() < 0) {
				currentX = getPopRadiu();
			}
			rectLeft = 0;
		} else if (currentX + getPopWidth() / 2 - viewWidth > 0) {
			if (currentX + getPopRadiu() > viewWidth) {
				currentX = viewWidth - getPopRadiu();
			}
			rectLeft = viewWidth - getPopWidth();
		} else {
			rectLeft = currentX - getPopWidth() / 2;
		}

		rulerPaint.setColor(getPopColor());

		// Keeps the triangle clear of the rounded corners by holding its tip at least a radius
		// plus half the flag width from each edge.
		if (currentX + getPopFlagWidth() / 2 + getPopRadiu() > viewWidth) {
			currentX = viewWidth - getPopRadiu() - getPopFlagWidth() / 2;
		}
		if (currentX - getPopFlagWidth() / 2 < getPopRadiu()) {
			currentX = getPopRadiu() + getPopFlagWidth() / 2;
		}

		// 绘制三角形标志
		Path trianglePath = new Path();
		trianglePath.moveTo(currentX, drawY + getPopOffset());
		trianglePath.lineTo(currentX + getPopFlagWidth() / 2, drawY + getPopOffset() + getPopFlagHeight());
		trianglePath.lineTo(currentX - getPopFlagWidth() / 2, drawY + getPopOffset() + getPopFlagHeight());
		trianglePath.lineTo(currentX, drawY + getPopOffset());
		canvas.drawPath(trianglePath, rulerPaint);

		// 绘制圆角矩形
		RectF rect = new RectF(rectLeft, drawY + getPopOffset() + getPopFlagHeight() - getPopFlagHeight() / 6,
				rectLeft + getPopWidth(),
				drawY + getPopOffset() + getPopHeight() + getPopFlagHeight() - getPopFlagHeight() / 6);
		canvas.drawRoundRect(rect, getPopRadiu(), getPopRadiu(), rulerPaint);

		// 绘制中心文字
		rulerPaint.setColor(Color.parseColor(getRulerColor()));
		// Moves drawY to a text baseline that centres one line of font spacing inside the bubble
		// height.
		drawY += getPopOffset() + getPopHeight() + getPopFlagHeight()
				- (getPopHeight() - rulerPaint.getFontSpacing()) / 2 - rulerPaint.descent();
		canvas.drawText(text, rectLeft + (getPopWidth() - textWidth) / 2, drawY, rulerPaint);
	}

	// 计算块及弹窗占位大小
	private void computeSegments() {
		// 色块高度相对于宽度的比例
		float rectHeightPercent = rectHeightPx / 425;

		// 段间空白百分比
		float allBlankPercent = getBlankPercent();

		// 分段宽度百分比
		float[] segmentPercents = new float[] { (1 - allBlankPercent * 5) * 0.074074075f,
				(1 - allBlankPercent * 5) * 0.11111111f, (1 - allBlankPercent * 5) * 0.25925925f,
				(1 - allBlankPercent * 5) * 0.18518518f, (1 - allBlankPercent * 5) * 0.18518518f,
				(1 - allBlankPercent * 5) * 0.18518518f };

		// 分段宽度
		float[] segmentSize = new float[segmentPercents.length];

		// The six fractions sum to 1, so the segments plus five gaps fill the width exactly. With
		// a width of 1000 and blankPercent 0.009, each gap is 9 px and the segments share 955 px.
		for (int i = 0; i < segmentSize.length; i++) {
			segmentSize[i] = viewWidth * segmentPercents[i];
		}

		// 色块高度
		segmentHeight = viewWidth * rectHeightPercent;
		// 空格长度
		blankPx = viewWidth * allBlankPercent;

		float currentStart = 0;

		// 计算色块的起始点
		for (int i = 0; i < segmentSize.length; i++) {
			// Continuing that example, segment 0 spans 0 to about 70.7, and segment 1 starts 9 px
			// later at about 79.7.
			segmentBounds[i * 2] = currentStart;
			segmentBounds[i * 2 + 1] = currentStart + segmentSize[i];
			currentStart += segmentSize[i] + blankPx;
		}
	}

	/**
	 * Labels are replaced by localised resource strings, and the segment colours come from the
	 * palette.
	 */
	private void initResources(Context context) {

		density = context.getResources().getDisplayMetrics().density;

		// 加载文本资源
		context.getString(R.string.rp_bmi_unit);
		context.getString(R.string.rp_bmi_very_severely_underweight);
		labels[0] = context.getString(R.string.rp_bmi_severely_underweight);
		labels[1] = context.getString(R.string.rp_bmi_underweight);
		labels[2] = context.getString(R.string.rp_bmi_healthy_weight);
		labels[3] = context.getString(R.string.rp_bmi_overweight);
		labels[4] = context.getString(R.string.rp_bmi_moderately_obese);
		labels[5] = context.getString(R.string.rp_bmi_severely_obese);
		context.getString(R.string.rp_bmi_very_severely_obese);

		segmentColors = ColorPalette.getColors();

	}

	/**
	 * Height stacks the unit text, the bar and two more text lines. If the ruler text top would
	 * fall below the unit text bottom, the difference is added to the height and becomes the
	 * drawing start. This reads segmentHeight, so computeSegments must run first, as onMeasure
	 * does.
	 */
	private void initPaints() {
		drawY = 0;
		// 单位
		unitPaint = new Paint();
		unitPaint.setAntiAlias(true);
		unitPaint.setColor(Color.parseColor(getUnitTextColor()));
		unitPaint.setTextSize(getUnitTextSize());

		// 坐标x
		xCoordinatePaint = new Paint();
		xCoordinatePaint.setAntiAlias(true);
		xCoordinatePaint.setColor(Color.parseColor(getxCoordinateColor()));
		xCoordinatePaint.setTypeface(Typeface.DEFAULT_BOLD);
		xCoordinatePaint.setTextSize(getxCoordinateSize());

		// 状态
		statePaint = new Paint();
		statePaint.setAntiAlias(true);
		statePaint.setTextSize(getStateTextSize());

		// 刻度
		rulerPaint = new Paint();
		rulerPaint.setAntiAlias(true);
		rulerPaint.setTypeface(Typeface.DEFAULT_BOLD);
		rulerPaint.setColor(Color.parseColor(getRulerColor()));
		rulerPaint.setTextSize(getRulerValueTextSize());

		viewHeight = unitPaint.getFontSpacing() - unitPaint.descent();

		float unitBottom = viewHeight + unitPaint.descent();
		// 文字单位到坐标文字
		viewHeight += unitPaint.descent() + segmentHeight;
		viewHeight += xCoordinatePaint.getFontSpacing();

		viewHeight += xCoordinatePaint.descent() + statePaint.getFontSpacing() + statePaint.descent();

		// 和刻度尺顶部对齐
		float rulerTop = getRulerOffsetHeight() + rulerPaint.descent() + rulerPaint.getFontSpacing()
				- rulerPaint.descent();
		if (rulerTop > unitBottom) {
			viewHeight += rulerTop - unitBottom;
			drawY = rulerTop - unitBottom;
		}
		startOffset = drawY;
	}

	/**
	 * Bubble sizes all come from the measured layout. The flag is a seventh of the height outside
	 * the bar, its width is 1.5 times that, the bubble is 1.3 times the bar height, and its radius
	 * is half of that.
	 */
	private float getPopFlagHeight() {
		return (viewHeight - segmentHeight) / 7;
	}

	private float getPopFlagWidth() {
		return getPopFlagHeight() * 1.5f;
	}

	private float getPopHeight() {
		return segmentHeight * 1.3f;
	}

	private float getPopOffset() {
		return getPopFlagHeight() / 2;
	}

	private float getPopRadiu() {
		return getPopHeight() / 2;
	}

	private float getPopWidth() {
		String text = labels[level];
		// The width depends on the current level's label and on rulerPaint's text size, so it
		// changes with the value.
		return getPopRadiu() * 2.5f + rulerPaint.measureText(text);
	}

	public float getBMIValue() {
		return bmiValue;
	}

	public float getBlankPercent() {
		return blankPercent;
	}

	public int getPopColor() {
		return popColor;
	}

	public String getRulerColor() {
		if ((rulerColor == null) || (rulerColor.equals(""))) {
			rulerColor = "#ffffff";
		}
		return rulerColor;
	}

	public float getRulerOffsetHeight() {
		if (rulerOffsetHeight == 0) {
			rulerOffsetHeight = 2 * density;
		}
		return rulerOffsetHeight;
	}

	/**
	 * Unlike the other size getters, this stores 16 unscaled and multiplies by density on every
	 * read, so a set value is treated as unscaled.
	 */
	public float getRulerValueTextSize() {
		if (rulerValueTextSize == 0) {
			rulerValueTextSize = 16;
		}
		return rulerValueTextSize * density;
	}

	public float getRulerWidth() {
		if (rulerWidth == 0) {
			rulerWidth = 4 * density;
		}
		return rulerWidth;
	}

	public float getStateTextSize() {
		if (stateTextSize == 0) {
			stateTextSize = 14 * density;
		}
		return stateTextSize;
	}

	public String getUnitTextColor() {
		if ((unitTextColor == null) || (unitTextColor.equals(""))) {
			unitTextColor = "#796145";
		}
		return unitTextColor;
	}

	public float getUnitTextSize() {
		if (unitTextSize == 0) {
			unitTextSize = 16 * density;
		}
		return unitTextSize;
	}

	public String getViewBackGroundColor() {
		if ((viewBackGroundColor == null) || (viewBackGroundColor.equals(""))) {
			viewBackGroundColor = "#FFFFFF";
		}
		return viewBackGroundColor;
	}

	public String getxCoordinateColor() {
		if ((xCoordinateColor == null) || (xCoordinateColor.equals(""))) {
			xCoordinateColor = "#3B3B3B";
		}
		return xCoordinateColor;
	}

	public float getxCoordinateSize() {
		if (xCoordinateSize == 0) {
			xCoordinateSize = 9 * density;
		}
		return xCoordinateSize;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// drawY is reset to startOffset first because the draw helpers advance it. Without the
		// reset, each redraw would shift further down.
		Paint paint = new Paint();
		paint.setColor(Color.parseColor(getViewBackGroundColor()));

		canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
		// 起始位置
		drawY = startOffset;
		// 绘制块
		drawSegments(canvas);
		// 绘制弹窗
		drawPopup(canvas);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Falls back to the current width when the measured width is 0. The height is truncated to
		// an int and one pixel is added so the fractional part is not cut off.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = getMeasuredWidth();
		if (viewWidth == 0) {
			viewWidth = getWidth();
		}
		computeSegments();
		initPaints();
		setMeasuredDimension(viewWidth, (int) viewHeight + 1);
	}

	/**
	 * The level is chosen from the raw value, while the stored value is rounded half-up to two
	 * decimals. For example, 24.996 gives level 2 but a stored 25.00, which drawPopup places at
	 * the right edge of segment 2.
	 */
	public void setBMIValue(double bmi) {

		BigDecimal bigDecimal = new BigDecimal(bmi);

		float round = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		bmiValue = round;

		bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();

		if (bmi < bmiThresholds[1]) {
			level = 0;
		} else if (bmi < bmiThresholds[2]) {
			level = 1;
		} else if (bmi < bmiThresholds[3]) {
			level = 2;
		} else if (bmi < bmiThresholds[4]) {
			level = 3;
		} else if (bmi < bmiThresholds[5]) {
			level = 4;
		} else {
			level = 5;
		}

		// postInvalidate queues the redraw and can also be called from a thread other than the UI
		// thread.
		postInvalidate();
	}

	public void setBlankPercent(float blankPercent) {
		this.blankPercent = blankPercent;
	}

	public void setPopColor(int popColor) {
		this.popColor = popColor;
	}

	public void setRectHeightPx(float rectHeightPx) {
		this.rectHeightPx = rectHeightPx;
	}

	public void setRulerColor(String rulerColor) {
		this.rulerColor = rulerColor;
	}

	public void setRulerOffsetHeight(float rulerOffsetHeight) {
		this.rulerOffsetHeight = rulerOffsetHeight;
	}

	public void setRulerValueTextSize(float rulerValueTextSize) {
		this.rulerValueTextSize = rulerValueTextSize;
	}

	public void setRulerWidth(float rulerWidth) {
		this.rulerWidth = rulerWidth;
	}

	public void setStateTextSize(float stateTextSize) {
		this.stateTextSize = stateTextSize;
	}

	public void setUnitTextColor(String unitTextColor) {
		this.unitTextColor = unitTextColor;
	}

	public void setUnitTextSize(float unitTextSize) {
		this.unitTextSize = unitTextSize;
	}

	public void setViewBackGroundColor(String viewBackGroundColor) {
		this.viewBackGroundColor = viewBackGroundColor;
	}

	public void setxCoordinateColor(String xCoordinateColor) {
		this.xCoordinateColor = xCoordinateColor;
	}

	public void setxCoordinateSize(float xCoordinateSize) {
		this.xCoordinateSize = xCoordinateSize;
	}
}
