// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), written for this project from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the selected title, sliding with the pager. MODE_MATCH_EDGE spans
 * the whole title, MODE_WRAP_CONTENT the title's text, MODE_EXACTLY a fixed width at its centre.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private final float lineHeight;
    private final float lineWidth;
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        // Line height and width stay fixed at 3dp and 10dp in this stub, with no setters; the
        // library class lets callers change both.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    /** Where the line is drawn now (empty before the titles are laid out). */
    public RectF getLineRect() {
        computeLine();
        return new RectF(lineRect);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }

    private float leftOf(PositionData p) {
        if (mode == MODE_WRAP_CONTENT) return p.contentLeft;
        if (mode == MODE_EXACTLY) return p.horizontalCenter() - lineWidth / 2;
        return p.left;
    }

    private float rightOf(PositionData p) {
        if (mode == MODE_WRAP_CONTENT) return p.contentRight;
        if (mode == MODE_EXACTLY) return p.horizontalCenter() + lineWidth / 2;
        return p.right;
    }

    private void computeLine() {
        if (positions == null || positions.isEmpty()) {
            lineRect.setEmpty();
            return;
        }
        int last = positions.size() - 1;
        // Positions outside the title list are clamped to the first or last title here, unlike the
        // library, which extrapolates an imitated title beyond either end.
        PositionData cur = positions.get(Math.max(0, Math.min(position, last)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, last)));
        float l = leftOf(cur) + (leftOf(next) - leftOf(cur)) * offset;
        float r = rightOf(cur) + (rightOf(next) - rightOf(cur)) * offset;
        // This stub draws only a plain rectangle flush with the bottom edge; the library's round
        // radius, x/y offsets and start/end interpolators are absent.
        lineRect.set(l, getHeight() - lineHeight, r, getHeight());
        if (!colors.isEmpty()) {
            int n = colors.size();
            int from = colors.get(Math.abs(position) % n);
            int to = colors.get(Math.abs(position + 1) % n);
            paint.setColor(UIUtil.blend(from, to, offset));
        } else {
            paint.setColor(0xFF000000);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeLine();
        if (!lineRect.isEmpty()) {
            canvas.drawRect(lineRect, paint);
        }
    }
}
