// Stand-in for Material BottomNavigationView: one tab per item of its menu (layout attribute "menu"),
// each tab a view whose id is the item id, holding an icon and a label; a tap checks the item and
// tells the selection listener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.R;

/**
 * Lays out one LinearLayout tab per menu item, each with only the large label; unlike Material's
 * FrameLayout-based view, it sets no five-item limit, while Material throws
 * IllegalArgumentException past five items.
 */
public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;
    private final ColorStateList tint;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        int primary = a.getColor(0, 0xFF1B8A28);
        a.recycle();
        tint = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{primary, 0xFF757575});
        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Any attribute named menu counts here, whatever its namespace, while Material
                // reads only app:menu.
                if ("menu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) menu.setGroupCheckable(menu.getItem(i).getGroupId(), true, true);
            if (menu.size() > 0) menu.getItem(0).setChecked(true);
            for (int i = 0; i < menu.size(); i++) addView(tab(menu.getItem(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            sync();
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private View tab(MenuItem item) {
        Context context = getContext();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(context);
        tab.setId(item.getItemId());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, (int) (8 * dp), 0, (int) (8 * dp));
        ImageView icon = new ImageView(context);
        icon.setId(R.id.navigation_bar_item_icon_view);
        icon.setImageDrawable(item.getIcon());
        icon.setImageTintList(tint);
        tab.addView(icon, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        TextView label = new TextView(context);
        label.setId(R.id.navigation_bar_item_large_label_view);
        label.setText(item.getTitle());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(tint);
        tab.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> {
            if (listener == null || listener.onNavigationItemSelected(item)) {
                item.setChecked(true);
                sync();
            }
        });
        return tab;
    }

    /** Shows the checked item's tab as selected. */
    private void sync() {
        for (int i = 0; i < menu.size(); i++) {
            View tab = findViewById(menu.getItem(i).getItemId());
            if (tab != null && tab.isSelected() != menu.getItem(i).isChecked()) tab.setSelected(menu.getItem(i).isChecked());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Items may be checked through getMenu() by the app: bring the tabs in line before drawing.
        sync();
        super.dispatchDraw(canvas);
    }
}
