// Stand-in for Material ChipGroup: lays its chips out in wrapping rows, keeps one checked in single
// selection, and tells its listener the checked chip ids whenever they change.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.CheckableGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps chips into rows and keeps one chip checked in single selection; unlike Material, it
 * ignores the singleLine and selectionRequired attributes.
 */
public class ChipGroup extends ViewGroup {
    /** The group's check state. */
    public final CheckableGroup checkableGroup = new CheckableGroup(this::uncheckAll);

    private OnCheckedStateChangeListener listener;
    private boolean updating;
    private final int gap;

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is fixed at 8 dp, while Material takes it from its chipSpacing attributes.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Any attribute named singleSelection counts, whatever its namespace; apart from
                // the public field, this is the only way to set it here, while Material also
                // offers setSingleSelection.
                if ("singleSelection".equals(attrs.getAttributeName(i))) checkableGroup.singleSelection = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    public interface OnCheckedStateChangeListener {
        void onCheckedChanged(ChipGroup group, List<Integer> checkedIds);
    }

    public void setOnCheckedStateChangeListener(OnCheckedStateChangeListener listener) {
        this.listener = listener;
    }

    /** The checked chip in single selection, else View.NO_ID. */
    public int getCheckedChipId() {
        ArrayList<Integer> ids = checkedIds();
        return checkableGroup.singleSelection && !ids.isEmpty() ? ids.get(0) : View.NO_ID;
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
        if (checked && checkableGroup.singleSelection) {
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

    /** Unchecks every chip, then tells the listener once. */
    private void uncheckAll() {
        updating = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip) ((Chip) child).setChecked(false);
        }
        updating = false;
        dispatch();
    }
}
