/*
 * Shows the favourites screen: a header, a help text and a RecyclerView, inflated once through a
 * lazily built binding. onCreateView hooks a ModUpdateObserver to ModRepository.mods and returns
 * the cached root view. When a mod is opened through the ModSelectionListener callback, the mod is
 * put in the static SelectedModHolder and the navigation controller moves to the details
 * destination.
 */
package com.apps.fluity.dolli.fragments.fav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import com.apps.fluity.dolli.mods.data.Mod;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import data.ModRepository;
import store.SelectedModHolder;

import common.ModSelectionListener;

import observers.ModUpdateObserver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import us.mods.girl.mod.R;

import util.collections.ArityLambda;

import bindings.FragmentFavBinding;

public final class FavFragment extends Fragment implements ModSelectionListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Runs FavBindingFactory on the first getBinding call and then hands back the same binding, so
     * each onCreateView of this fragment instance returns the same view tree.
     */
    public final Lazy bindingDelegate = LazyKt.lazy(new FavBindingFactory());

    public final FragmentFavBinding getBinding() {
        return (FragmentFavBinding)this.bindingDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A new ModUpdateObserver is registered each time a view is created, and it is given the
        // view's lifecycle owner rather than the fragment itself.
        ModRepository.mods.observe(getViewLifecycleOwner(), new ModUpdateObserver(this));
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void openMod(Mod mod) {
        // The mod has to be stored before navigating, because the selection travels through this
        // static field and the navigation arguments are passed as null.
        SelectedModHolder.selectedMod = mod;
        NavHostFragment.findNavController(this).navigate(R.id.detailsFragment, null, null);
    }

    final class FavBindingFactory extends ArityLambda implements Function0 {

        FavBindingFactory() {
            super(0);
        }

        @Override
        public FragmentFavBinding invoke() {
            LayoutInflater layoutInflater = FavFragment.this.getLayoutInflater();
            View inflate = layoutInflater.inflate(R.layout.fragment_fav, (ViewGroup) null, false);
            // i always holds the ID being looked up, so the exception names the first missing
            // view; if fav_help_text is found but fav_recycler is not, the message names
            // fav_recycler.
            int i = R.id.fav_help_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.fav_help_text);
            if (textView != null) {
                i = R.id.fav_recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.fav_recycler);
                if (recyclerView != null) {
                    i = R.id.header_fav;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.header_fav);
                    if (textView2 != null) {
                        FragmentFavBinding binding = new FragmentFavBinding((ConstraintLayout) inflate, textView, recyclerView, textView2);
                        return binding;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
