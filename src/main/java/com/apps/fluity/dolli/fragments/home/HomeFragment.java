/*
 * Shows the home screen and reacts to a mod being picked from it. The binding field is built
 * lazily: on first access it inflates fragment_home, checks that nine required child views exist,
 * and wraps them in a HomeBinding. onCreateView subscribes an observer built from this fragment to
 * the shared ModRepository.mods data, attaches the recommendation button listener and returns the
 * binding's root. openMod reads the shared FeatureFlags.guideShown flag to choose between the
 * details screen and the help screen, and only the details path writes
 * SelectedModHolder.selectedMod.
 */
package com.apps.fluity.dolli.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import util.collections.ArityLambda;

import com.apps.fluity.dolli.mods.data.Mod;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import data.ModRepository;
import store.SelectedModHolder;

import common.FeatureFlags;
import common.ModSelectionListener;

import observers.ModUpdateObserver;

import kotlin.Lazy;

import us.mods.girl.mod.R;

import bindings.HomeBinding;

import app.details.tasks.ButtonClickListener;

public final class HomeFragment extends Fragment implements ModSelectionListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Holds the HomeBinding; the first getValue runs BindingFactory, and later calls return that
     * same cached object.
     */
    public final Lazy binding;

    public final HomeBinding getBinding() {
        return (HomeBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The observer is scoped to the view lifecycle, so it stops receiving mod updates once
        // this fragment's view is destroyed.
        ModRepository.mods.observe(getViewLifecycleOwner(), new ModUpdateObserver(this));
        // This is the first getBinding call in onCreateView, so the layout inflation and view
        // checks happen here.
        getBinding().recommendationBtn.setOnClickListener(new ButtonClickListener(this));
        NestedScrollView root = getBinding().root;
        return root;
    }

    /**
     * The constructor only sets up the lazy holder, which keeps getLayoutInflater from being
     * called during construction, before the fragment has a host.
     */
    public HomeFragment() {
        // Inflates fragment_home and binds its required views on first access
        final class BindingFactory extends ArityLambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflates with no parent and without attaching, so the root gets no layout params
                // from a container.
                View layoutInflater = HomeFragment.this.getLayoutInflater().inflate(R.layout.fragment_home, null, false);
                // id always holds the last id looked up, so when a lookup fails the error names
                // that view. For example, if header_weekly_top is absent, id still holds
                // R.id.header_weekly_top when control falls through to the throw.
                int id = R.id.guideline3;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(layoutInflater, id);
                if (guideline != null) {
                    id = R.id.header_recommendation;
                    TextView headerRecommendation = (TextView) ViewBindings.findChildViewById(layoutInflater, id);
                    if (headerRecommendation != null) {
                        id = R.id.header_weekly_top;
                        TextView headerWeeklyTop = (TextView) ViewBindings.findChildViewById(layoutInflater, id);
                        if (headerWeeklyTop != null) {
                            id = R.id.recommendation_bg;
                            ImageView recommendationBg = (ImageView) ViewBindings.findChildViewById(layoutInflater, id);
                            if (recommendationBg != null) {
                                id = R.id.recommendation_btn;
                                Button recommendationBtn = (Button) ViewBindings.findChildViewById(layoutInflater, id);
                                if (recommendationBtn != null) {
                                    id = R.id.recommendation_img_container;
                                    LinearLayout recommendationImgContainer = (LinearLayout) ViewBindings.findChildViewById(layoutInflater, id);
                                    if (recommendationImgContainer != null) {
                                        id = R.id.recommendation_scroll;
                                        HorizontalScrollView recommendationScroll = (HorizontalScrollView) ViewBindings.findChildViewById(layoutInflater, id);
                                        if (recommendationScroll != null) {
                                            id = R.id.recommendation_text;
                                            TextView recommendationText = (TextView) ViewBindings.findChildViewById(layoutInflater, id);
                                            if (recommendationText != null) {
                                                id = R.id.weekly_recycler;
                                                RecyclerView weeklyRecycler = (RecyclerView) ViewBindings.findChildViewById(layoutInflater, id);
                                                if (weeklyRecycler != null) {
                                                    // The inflated root is cast to NestedScrollView, so
                                                    // the layout's top element must be of that type.
                                                    return new HomeBinding((NestedScrollView) layoutInflater, guideline, headerRecommendation, headerWeeklyTop, recommendationBg, recommendationBtn, recommendationImgContainer, recommendationScroll, recommendationText, weeklyRecycler);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName returns the full package:type/entry name of the missing id for
                // the message.
                String missingId = layoutInflater.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            public BindingFactory() {
                // Arity 0 matches Function0's no-argument invoke.
                super(0);
            }
        }
        this.binding = LazyKt.lazy(new BindingFactory());
    }

    @Override
    public void openMod(Mod mod) {
        NavController nav;
        int destId;
        // If the guide flag is not set, the mod is not stored and the user is sent to help
        // instead.
        if (FeatureFlags.guideShown) {
            SelectedModHolder.selectedMod = mod;
            nav = NavHostFragment.findNavController(this);
            destId = R.id.detailsFragment;
        } else {
            nav = NavHostFragment.findNavController(this);
            destId = R.id.helpFragment;
        }
        // No arguments or options are passed; the details screen has to read the mod from
        // SelectedModHolder.
        nav.navigate(destId, null, null);
    }
}
