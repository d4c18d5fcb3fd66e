/*
 * Shows the recommendations screen and sends a chosen mod to the next screen. The binding is built
 * lazily: on first access it inflates fragment_recommend, requires the header_recommendation text
 * and recommend_recycler views, and wraps them in a RecommendBinding. onCreateView observes the
 * shared ModRepository.mods with an observer given this fragment and returns the binding root.
 * openMod follows the same guide-flag routing as the home screen, storing the mod in
 * SelectedModHolder only when it navigates to details.
 */
package com.apps.fluity.dolli.fragments.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

import bindings.RecommendBinding;

public final class RecommendFragment extends Fragment implements ModSelectionListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Caches the RecommendBinding after the first getValue.
     */
    public final Lazy binding;

    public RecommendFragment() {
        // Inflates fragment_recommend and binds its required views on first access
        final class BindingFactory extends ArityLambda implements Function0 {
            @Override
            public Object invoke() {
                View layoutInflater = RecommendFragment.this.getLayoutInflater().inflate(R.layout.fragment_recommend, null, false);
                // Tracks the id being looked up, so a missing recommend_recycler leaves that id
                // here for the error message.
                int resourceName = R.id.header_recommendation;
                TextView headerRecommendation = (TextView) ViewBindings.findChildViewById(layoutInflater, resourceName);
                if (headerRecommendation != null) {
                    resourceName = R.id.recommend_recycler;
                    RecyclerView recommendRecycler = (RecyclerView) ViewBindings.findChildViewById(layoutInflater, resourceName);
                    if (recommendRecycler != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        return new RecommendBinding((ConstraintLayout) layoutInflater, headerRecommendation, recommendRecycler);
                    }
                }
                String valueOf = layoutInflater.getResources().getResourceName(resourceName);
                // A failed lookup throws instead of returning a partial binding.
                throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
            }

            public BindingFactory() {
                super(0);
            }
        }
        this.binding = LazyKt.lazy(new BindingFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed.
        ModRepository.mods.observe(getViewLifecycleOwner(), new ModUpdateObserver(this));
        // The first getValue here inflates the layout.
        ConstraintLayout constraintLayout = ((RecommendBinding) binding.getValue()).root;
        return constraintLayout;
    }

    @Override
    public void openMod(Mod mod) {
        NavController nav;
        int destId;
        if (FeatureFlags.guideShown) {
            // Only the details path records the mod, which is how that screen receives it.
            SelectedModHolder.selectedMod = mod;
            nav = NavHostFragment.findNavController(this);
            destId = R.id.detailsFragment;
        } else {
            nav = NavHostFragment.findNavController(this);
            destId = R.id.helpFragment;
        }
        // Navigates with no bundle or options.
        nav.navigate(destId, null, null);
    }
}
