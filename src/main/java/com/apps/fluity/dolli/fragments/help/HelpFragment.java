/*
 * Runs a paged help guide in a ViewPager2 with tabs, a skip button and a next button, and records
 * when the guide is finished. onCreateView wires the pager adapter, a page callback, a tab
 * mediator and the button listeners onto a binding that is inflated once and cached; onDestroyView
 * takes the callback and the mediator off again. The page callback treats index 2 as the last
 * page: it relabels the next button, sets isLastPage and, while RatePrefs.rated is false, opens a
 * rating dialog built from its own layout. finishGuide saves the guide flag and navigates home.
 */
package com.apps.fluity.dolli.fragments.help;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.help.ui.DialogActionListener;
import app.help.ui.HelpNavigationListener;
import app.help.ui.HelpPagerAdapter;
import app.help.ui.RatingSubmitListener;
import app.help.ui.TabPageListener;

import kotlin.jvm.functions.Function0;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import common.FeatureFlags;
import rating.RatePrefs;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import us.mods.girl.mod.R;

import util.collections.ArityLambda;

import bindings.FragmentHelpBinding;
import bindings.RatingDialogBinding;

public final class HelpFragment extends Fragment {
    public static final int DEFAULT_PAGE = 0;
    /**
     * Built on the first getBinding call and cached for the life of this fragment instance, so
     * every onCreateView returns the same view tree.
     */
    public final Lazy bindingDelegate = LazyKt.lazy(new HelpBindingFactory());
    /**
     * True while the pager is on index 2 and false on any other page; the page callback writes it
     * after relabelling the next button.
     */
    public boolean isLastPage;
    /**
     * Kept in fields so that onDestroyView can unregister and detach the same instances that
     * onCreateView made.
     */
    private ViewPager2.OnPageChangeCallback pageCallback;
    private com.google.android.material.tabs.TabLayoutMediator mediator;

    public final FragmentHelpBinding getBinding() {
        return (FragmentHelpBinding)this.bindingDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The adapter goes on first because the tab mediator attached further down needs the pager
        // to have one.
        getBinding().viewPager.setAdapter(new HelpPagerAdapter());
        ViewPager2 viewPager2 = getBinding().viewPager;
        // Alias that the anonymous page callback uses to reach the fragment's binding, inflater
        // and context.
        HelpFragment helpFragment = this;
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int index) {
                boolean z;
                // Index 2 is the only page that gets the finish label; every other index gets the
                // next label and clears isLastPage.
                if (index == 2) {
                    // ask for a rating on the last page until the app has been rated
                    ratingPrompt:
                    if (!RatePrefs.rated) {
                        // A new dialog is built every time index 2 is selected while rated is
                        // false, so leaving page 2 and coming back shows it again.
                        LayoutInflater layoutInflater = helpFragment.getLayoutInflater();
                        View inflate = layoutInflater.inflate(R.layout.app_rating, (ViewGroup) null, false);
                        // i follows the ID being looked up, so the exception names the first
                        // missing view; if cardView and imageView are found but negativeActionBtn
                        // is not, the message names negativeActionBtn.
                        int i = R.id.cardView;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardView);
                        if (cardView != null) {
                            i = R.id.imageView;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView);
                            if (imageView != null) {
                                i = R.id.negativeActionBtn;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.negativeActionBtn);
                                if (textView != null) {
                                    i = R.id.positiveActionBtn;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.positiveActionBtn);
                                    if (textView2 != null) {
                                        i = R.id.ratingBar;
                                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(inflate, R.id.ratingBar);
                                        if (ratingBar != null) {
                                            i = R.id.title;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                            if (textView3 != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                RatingDialogBinding ratingDialogBinding = new RatingDialogBinding(constraintLayout, cardView, imageView, textView, textView2, ratingBar, textView3);
                                                Context context = helpFragment.requireContext();
                                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                builder.setView((View) constraintLayout);
                                                // The dialog shows the inflated rating layout as its
                                                // whole content.
                                                AlertDialog create = builder.create();
                                                // The negative button gets the dialog and the
                                                // fragment, while the positive button also gets the
                                                // whole rating binding.
                                                textView.setOnClickListener(new DialogActionListener(create, helpFragment));
                                                textView2.setOnClickListener(new RatingSubmitListener(ratingDialogBinding, helpFragment, create));
                                                create.show();
                                                // The labelled break jumps past the throw, so a
                                                // complete layout falls through to the finish label;
                                                // the throw is reached only when a view lookup
                                                // returned null.
                                                break ratingPrompt;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String str = "Missing required view with ID: ";
                        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i)));
                    }
                    // Reached both after the dialog is shown and directly when the app is already
                    // rated.
                    helpFragment.getBinding().nextButton.setText(R.string.help_finish_btn);
                    z = true;
                } else {
                    Button nextButton = helpFragment.getBinding().nextButton;
                    z = false;
                    nextButton.setText(R.string.help_next_btn);
                }
                helpFragment.isLastPage = z;
            }
        };
        viewPager2.registerOnPageChangeCallback(pageCallback);
        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 mediatorPager = getBinding().viewPager;
        // Passed as the mediator's tab configuration strategy, which sets up each tab as the
        // mediator creates it.
        TabPageListener tabPageListener = TabPageListener.first;
        // attach the tab mediator so the tabs follow the pager
        mediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, mediatorPager, tabPageListener);
        // attach throws IllegalStateException when the pager has no adapter, which is why
        // setAdapter runs at the top of this method.
        mediator.attach();
        // Skip and next share the HelpNavigationListener class and differ only in the second
        // argument, 0 or 1.
        getBinding().skipButton.setOnClickListener(new HelpNavigationListener(helpFragment, 0));
        getBinding().nextButton.setOnClickListener(new HelpNavigationListener(helpFragment, 1));
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The binding outlives the view, so the page callback and the mediator made in onCreateView
     * are released here; the next onCreateView adds them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBinding().viewPager.unregisterOnPageChangeCallback(pageCallback);
        mediator.detach();
    }

    public final void finishGuide() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        Activity activity = this.requireActivity();
        FeatureFlags.guideShown = true;
        // Mode 0 is MODE_PRIVATE, and getPreferences uses a preference file of this activity only;
        // apply writes to disk in the background.
        SharedPreferences.Editor editor = activity.getPreferences(0).edit();
        // Copies the in-memory flag into the preferences under the key guide, so the value
        // outlasts the process.
        editor.putBoolean("guide", FeatureFlags.guideShown);
        editor.apply();
        // The flag is set and queued for saving before leaving for the home destination.
        NavHostFragment.findNavController(this).navigate(R.id.homeFragment, null, null);
    }


    final class HelpBindingFactory extends ArityLambda implements Function0 {

        HelpBindingFactory() {
            super(0);
        }

        @Override
        public FragmentHelpBinding invoke() {
            LayoutInflater layoutInflater = HelpFragment.this.getLayoutInflater();
            // Inflated with no parent and attachToRoot false; onCreateView later returns the root
            // to the caller to place.
            View inflate = layoutInflater.inflate(R.layout.fragment_help, (ViewGroup) null, false);
            // i follows the ID being looked up, so the exception names the first missing view
            // among the five.
            int i = R.id.header_help;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.header_help);
            if (textView != null) {
                i = R.id.help_next_btn;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.help_next_btn);
                if (button != null) {
                    i = R.id.help_tabs;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.help_tabs);
                    if (tabLayout != null) {
                        i = R.id.help_view_pager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.help_view_pager);
                        if (viewPager2 != null) {
                            i = R.id.skip_btn;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.skip_btn);
                            if (textView2 != null) {
                                FragmentHelpBinding binding = new FragmentHelpBinding((ConstraintLayout) inflate, textView, button, tabLayout, viewPager2, textView2);
                                return binding;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
