/*
 * Handles a help button click: mode 0 always closes the guide through the fragment, and any other
 * mode either closes it or moves the fragment's pager forward one page.
 */
package app.help.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.apps.fluity.dolli.fragments.help.HelpFragment;

public final class HelpNavigationListener implements View.OnClickListener {
    public final int mode;
    public final HelpFragment fragment;

    public HelpNavigationListener(HelpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                HelpFragment host = fragment;
                host.finishGuide();
                break;
            default:
                HelpFragment pagerHost = fragment;
                // On the last page the button closes the help, otherwise it turns the page.
                if (pagerHost.isLastPage) {
                    pagerHost.finishGuide();
                } else {
                    ViewPager2 vp = pagerHost.getBinding().viewPager;
                    // Moves from the current item to the next one, for example from 0 to 1.
                    vp.setCurrentItem(vp.getCurrentItem() + 1);
                }
                break;
        }
    }
}
