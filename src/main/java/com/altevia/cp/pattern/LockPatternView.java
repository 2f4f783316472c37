/*
 * Draws a 3 x 3 grid of dots and turns a drag across them into an ordered list of distinct dots. A
 * touch down clears the old pattern and calls onPatternStart. Each touch point near an unused dot
 * appends that dot and calls onPatternCellAdded. Lifting the finger reports a copy of the pattern
 * through onPatternDetected, or calls onPatternCleared if no dot was hit. Callers show a result
 * with setPattern or setDisplayMode.
 */
package com.altevia.cp.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3 x 3 grid of dots; a pattern is drawn by dragging across them. Its shape is told to the
 * listener as it grows and when the finger lifts.
 */
public class LockPatternView extends View {
    /**
     * Only Wrong changes the drawing, to red; Correct and Animate both draw in blue.
     */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    public interface PatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<PatternCell> pattern);

        void onPatternDetected(List<PatternCell> pattern);
    }

    /** A dot of the grid; there is one instance per dot, so patterns compare by their dots. */
    public static final class PatternCell {
        /**
         * The static block fills this once, so of() returns the same instance for a given row and
         * column, and List.contains matches dots by identity.
         */
        private static final PatternCell[][] CELLS = new PatternCell[3][3];

        static {
            for (int row = 0; row < 3; row++)
                for (int column = 0; column < 3; column++)
                    CELLS[row][column] = new PatternCell(row, column);
        }

        public final int row;
        public final int column;

        private PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static PatternCell of(int row, int column) {
            return CELLS[row][column];
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    /**
     * Holds the current pattern's dots in order, with no repeats; both touch input and setPattern
     * replace its contents.
     */
    private final List<PatternCell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener listener;
    private DisplayMode mode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    private boolean tactileFeedback;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setPattern(DisplayMode mode, List<PatternCell> cells) {
        pattern.clear();
        pattern.addAll(cells);
        setDisplayMode(mode);
    }

    public void clearPattern() {
        pattern.clear();
        // The mode is reset along with the dots, so a red wrong pattern turns blue again when a
        // new drag starts.
        mode = DisplayMode.Correct;
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    /** The dot under a point, or null. */
    private PatternCell cellAt(float x, float y) {
        // Finds the grid square first, then accepts only points within 35% of the smaller cell
        // side from its centre. On a 300 x 300 view each cell is 100 wide, so (150, 120) falls 30
        // from the centre of row 1, column 1 and hits within radius 35, while (150, 110) is 40
        // away and misses.
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (row < 0 || row > 2 || column < 0 || column > 2)
            return null;
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) * 0.35f;
        return dx * dx + dy * dy <= radius * radius ? PatternCell.of(row, column) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled())
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (listener != null)
                    listener.onPatternStart();
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched historical points are replayed in order, so a fast swipe still picks up
                // the dots it crossed between events.
                for (int i = 0; i < event.getHistorySize(); i++)
                    addCell(event.getHistoricalX(i), event.getHistoricalY(i));
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // The listener gets a copy, so dots cleared or added afterwards do not change
                    // the list it holds.
                    if (pattern.isEmpty())
                        listener.onPatternCleared();
                    else
                        listener.onPatternDetected(new ArrayList<>(pattern));
                }
                return true;
            default:
                return true;
        }
    }

    private void addCell(float x, float y) {
        PatternCell cell = cellAt(x, y);
        // Repeated dots are ignored, so each dot appears at most once and a pattern has at most
        // nine dots.
        if (cell == null || pattern.contains(cell))
            return;
        pattern.add(cell);
        if (tactileFeedback)
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        invalidate();
        if (listener != null)
            listener.onPatternCellAdded(Collections.unmodifiableList(pattern));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        // Each dot's radius is 15% of the smaller cell side, and lines are half that thick. Dots
        // in the pattern take the mode color, and the rest are grey.
        float radius = Math.min(cellWidth, cellHeight) * 0.15f;
        int chosen = mode == DisplayMode.Wrong ? Color.parseColor("#F55A4E") : Color.parseColor("#2F7BEF");
        paint.setStrokeWidth(radius / 2);
        paint.setColor(chosen);
        // Lines join dot centres in pattern order and are drawn before the dots, so the dots sit
        // on top.
        for (int i = 1; i < pattern.size(); i++) {
            PatternCell a = pattern.get(i - 1);
            PatternCell b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * cellWidth, (a.row + 0.5f) * cellHeight,
                    (b.column + 0.5f) * cellWidth, (b.row + 0.5f) * cellHeight, paint);
        }
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 3; column++) {
                paint.setColor(pattern.contains(PatternCell.of(row, column)) ? chosen : Color.parseColor("#CCCCCC"));
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, radius, paint);
            }
    }
}
