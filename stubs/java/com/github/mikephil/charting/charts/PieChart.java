// Stand-in for MPAndroidChart's PieChart: a plain View that draws the slices of its PieData as a
// donut (slices, transparent ring, hole, values and labels) and can animate them in.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

/**
 * A plain View that draws its PieData as a donut, unlike the library's PieChart, which is built on
 * a ViewGroup and adds touch rotation, tap highlighting and a legend; none of those exist here, so
 * the chart only draws and animates.
 */
public class PieChart extends View {

    private PieData data;
    private final Description description = new Description();
    private boolean usePercentValues = false;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    /** 0..1, how much of each slice is drawn; animateY runs it from 0 to 1. */
    private float phaseY = 1f;
    private ValueAnimator animator;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /**
     * The description is kept but never drawn here, whereas the library draws its label text in a
     * corner of the chart while it is enabled.
     */
    public Description getDescription() {
        return description;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    /** Kept for the touch handling of the real chart; this stand-in does not rotate by touch. */
    public void setDragDecelerationFrictionCoef(float coef) {
        if (coef < 0f) coef = 0f;
        if (coef >= 1f) coef = 0.999f;
        dragDecelerationFrictionCoef = coef;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the chart radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    /** Grows the slices from nothing to full size over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;

        PieDataSet set = data == null ? null : data.getDataSet();
        float sum = data == null ? 0f : data.getYValueSum();
        if (set == null || set.getEntryCount() == 0 || sum <= 0f) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }

        float shift = dp(set.getSelectionShift());
        float radius = Math.min(right - left, bottom - top) / 2f - shift;
        if (radius <= 0f) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        List<PieEntry> entries = set.getValues();
        // Gaps here are wedges, dp(sliceSpace) wide at the rim and narrowing to nothing at the
        // center, whereas the library keeps each gap the same width along its whole length.
        float spaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / sum * 360f * phaseY;
            float drawn = entries.size() > 1 ? sweep - spaceAngle : sweep;
            if (drawn > 0f) {
                slicePaint.setColor(set.getColor(i));
                float start = entries.size() > 1 ? angle + spaceAngle / 2f : angle;
                canvas.drawArc(oval, start, drawn, true, slicePaint);
            }
            angle += sweep;
        }

        // Half-transparent ring first, then the solid hole over it.
        float holeRadius = radius * holeRadiusPercent / 100f;
        float ringRadius = radius * transparentCircleRadiusPercent / 100f;
        if (ringRadius > holeRadius) {
            holePaint.setColor(holeColor);
            holePaint.setAlpha(105);
            canvas.drawCircle(cx, cy, ringRadius, holePaint);
        }
        holePaint.setColor(holeColor);
        canvas.drawCircle(cx, cy, holeRadius, holePaint);

        // Value and label in the middle of each slice's ring.
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(dp(data.getValueTextSize()));
        float textRadius = (radius + Math.max(holeRadius, ringRadius)) / 2f;
        float lineHeight = textPaint.getFontSpacing();
        angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(mid));
            float y = cy + (float) (textRadius * Math.sin(mid));
            canvas.drawText(formatValue(e.getValue(), sum), x, y, textPaint);
            if (e.getLabel() != null) {
                canvas.drawText(e.getLabel(), x, y + lineHeight, textPaint);
            }
            angle += sweep;
        }
    }

    private String formatValue(float value, float sum) {
        if (usePercentValues) {
            return String.format(Locale.US, "%.1f %%", value / sum * 100f);
        }
        return String.format(Locale.US, "%.1f", value);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
