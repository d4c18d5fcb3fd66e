/*
 * Provides two shared tab strategies that leave every tab as the mediator created it, with no text
 * or icon set.
 */
package app.help.ui;

import com.google.android.material.tabs.TabLayout;

public final class TabPageListener implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public static final TabPageListener first;
    public static final TabPageListener second;

    static {
        first = new TabPageListener(0);
        second = new TabPageListener(1);
    }

    /**
     * The int argument is not stored.
     */
    public TabPageListener(int i) {}

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
