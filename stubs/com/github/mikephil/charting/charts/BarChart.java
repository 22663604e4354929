// Stand-in for MPAndroidChart's BarChart: a plain stand-in, no chart library is rebuilt. It draws one bar per
// entry, labelled through the value formatter, and the x labels through the axis formatter, unanimated; the labels
// it shows are kept as its content description ("x label: value label", one bar per line).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final ComponentBase leftAxis = new ComponentBase();
    private final ComponentBase rightAxis = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the data and shows it. */
    public void setData(BarData data) {
        this.data = data;
        StringBuilder labels = new StringBuilder();
        for (BarEntry entry : data.dataSet.entries) {
            if (labels.length() > 0) {
                labels.append('\n');
            }
            labels.append(xLabel(entry)).append(": ").append(valueLabel(entry));
        }
        setContentDescription(labels);
        invalidate();
    }

    /** Animates the bars in; the stand-in shows them at once. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /** The x axis. */
    public XAxis getXAxis() {
        return xAxis;
    }

    /** The left y axis; the stand-in draws no y axis. */
    public ComponentBase getAxisLeft() {
        return leftAxis;
    }

    /** The right y axis. */
    public ComponentBase getAxisRight() {
        return rightAxis;
    }

    /** The description; the stand-in draws none. */
    public ComponentBase getDescription() {
        return description;
    }

    /** The legend; the stand-in draws none. */
    public ComponentBase getLegend() {
        return legend;
    }

    // Touch, zoom, drag and grid switches: the stand-in takes no touch and draws no grid. They keep the short names
    // the app calls, as their use (each set once, on or off) does not tell them apart.
    public void a(boolean on) {
    }

    public void b(boolean on) {
    }

    public void c(boolean on) {
    }

    public void d(boolean on) {
    }

    public void e(boolean on) {
    }

    public void f(boolean on) {
    }

    private String xLabel(BarEntry entry) {
        return xAxis.formatter == null ? String.valueOf(entry.x) : xAxis.formatter.getFormattedValue(entry.x, xAxis);
    }

    private String valueLabel(BarEntry entry) {
        return data.dataSet.formatter == null ? String.valueOf(entry.y)
                : data.dataSet.formatter.getFormattedValue(entry.y, entry, 0, viewPortHandler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.dataSet.entries.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float labelSize = 12 * density;
        float valueSize = data.dataSet.valueTextSize * density;
        float labelBand = xAxis.enabled ? labelSize * 1.5f : 0;
        boolean below = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        float top = (below ? 0 : labelBand) + valueSize * 1.5f;
        float bottom = getHeight() - (below ? labelBand : 0);
        float max = 0;
        for (BarEntry entry : data.dataSet.entries) {
            max = Math.max(max, entry.y);
        }
        float slot = (float) getWidth() / data.dataSet.entries.size();
        for (int i = 0; i < data.dataSet.entries.size(); i++) {
            BarEntry entry = data.dataSet.entries.get(i);
            float centre = slot * i + slot / 2;
            float barTop = max > 0 ? bottom - (bottom - top) * Math.max(entry.y, 0) / max : bottom;
            paint.setColor(data.dataSet.color);
            canvas.drawRect(centre - slot * 0.35f, barTop, centre + slot * 0.35f, bottom, paint);
            // The value sits inside the bar's top, or above a bar too short to hold it.
            boolean inside = bottom - barTop > valueSize * 1.5f;
            paint.setTextSize(valueSize);
            paint.setColor(inside ? data.dataSet.valueTextColor : xAxis.textColor);
            canvas.drawText(valueLabel(entry), centre, inside ? barTop + valueSize * 1.2f : barTop - valueSize * 0.3f, paint);
            if (xAxis.enabled) {
                paint.setTextSize(labelSize);
                paint.setColor(xAxis.textColor);
                canvas.drawText(xLabel(entry), centre, below ? getHeight() - labelSize * 0.3f : labelSize * 1.2f, paint);
            }
        }
    }
}
