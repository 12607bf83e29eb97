// Stand-in for Material ChipGroup: lays its chips out in wrapping rows, keeps one checked in single
// selection, and tells its listener the checked chip ids whenever they change.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ChipSelectionListener;

public class ChipGroup extends ViewGroup {
    /** The group's check state (CheckableGroup): b() clears, v is single selection. */
    public final CheckableGroup C = new CheckableGroup();

    private OnCheckedStateChangeListener listener;
    private ChipSelectionListener selectionListener;
    private boolean updating;
    private final int gap;

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("singleSelection".equals(attrs.getAttributeName(i))) C.v = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    public interface OnCheckedStateChangeListener {
        void onCheckedChanged(ChipGroup group, List<Integer> checkedIds);
    }

    public void setOnCheckedStateChangeListener(OnCheckedStateChangeListener listener) {
        this.listener = listener;
        this.selectionListener = null;
    }

    public void setOnCheckedStateChangeListener(ChipSelectionListener listener) {
        this.selectionListener = listener;
        this.listener = null;
    }

    /** The checked chip in single selection, else View.NO_ID. */
    public int getCheckedChipId() {
        ArrayList<Integer> ids = checkedIds();
        return C.v && !ids.isEmpty() ? ids.get(0) : View.NO_ID;
    }

    private ArrayList<Integer> checkedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip && ((Chip) child).isChecked()) ids.add(child.getId());
        }
        return ids;
    }

    void onChipChecked(Chip chip, boolean checked) {
        if (updating) return;
        if (checked && C.v) {
            updating = true;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != chip && child instanceof Chip) ((Chip) child).setChecked(false);
            }
            updating = false;
        }
        dispatch();
    }

    private void dispatch() {
        ArrayList<Integer> ids = checkedIds();
        if (listener != null) listener.onCheckedChanged(this, ids);
        if (selectionListener != null) selectionListener.onChipsChanged(ids);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxWidth = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthSpec, heightSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, h);
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            int left = rtl ? r - l - getPaddingRight() - x - w : getPaddingLeft() + x;
            child.layout(left, y, left + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /** Check state of the group's chips. */
    public final class CheckableGroup {
        /** Single selection. */
        public boolean v;

        /** clearCheck: unchecks every chip, then tells the listener once. */
        public void b() {
            updating = true;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof Chip) ((Chip) child).setChecked(false);
            }
            updating = false;
            dispatch();
        }
    }
}
