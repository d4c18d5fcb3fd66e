package app.help.ui;

import com.google.android.material.tabs.TabLayout;

public final class TabPageListener implements com.google.android.material.tabs.c_2.b_2 {
    public static final TabPageListener first;
    public static final TabPageListener second;

    static {
        first = new TabPageListener(0);
        second = new TabPageListener(1);
    }

    public TabPageListener(int i) {}

    @Override
    public final void a(TabLayout.f_2 tab, int position) {
    }
}
