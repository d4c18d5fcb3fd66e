/*
 * Handles the rating dialog's submit button: a high star rating starts a Play in-app review
 * request, and every submit records that rating was handled and closes the dialog. The review
 * request runs asynchronously, and its result goes to a MarketLaunchListener on the main thread,
 * built with the review manager, the activity and a market link for this app's package.
 */
package app.help.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.apps.fluity.dolli.fragments.help.HelpFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import bindings.RatingDialogBinding;

import java.util.concurrent.Executor;

import rating.MarketLaunchListener;
import rating.RatePrefs;


public final class RatingSubmitListener implements View.OnClickListener {
    public final RatingDialogBinding ratingBinding;
    public final HelpFragment fragment;
    public final AlertDialog dialog;

    public RatingSubmitListener(RatingDialogBinding ratingBinding, HelpFragment fragment, AlertDialog dialog) {
        this.ratingBinding = ratingBinding;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogBinding binding = this.ratingBinding;
        Fragment host = this.fragment;
        AlertDialog dialog = this.dialog;
        // Only good ratings lead to the in-app review flow.
        if (binding.ratingBar.getRating() > 3.0f) {
            FragmentActivity hostActivity = host.requireActivity();
            float rating = binding.ratingBar.getRating();
            Log.i("RatingSubmitListener", "rating: " + rating);
            Context appContext = hostActivity.getApplicationContext();
            // Prefers the application context for the review manager and falls back to the
            // activity only if that is null.
            Context context = appContext == null ? hostActivity : appContext;
            ReviewManager reviewManager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> reviewInfo = reviewManager.requestReviewFlow();
            // Built from the running package name, so the link follows whatever package the
            // activity belongs to.
            Uri uri = Uri.parse("market://details?id=" + hostActivity.getPackageName());
            MarketLaunchListener listener =
                    new MarketLaunchListener(reviewManager, hostActivity, uri);
            Executor executor = TaskExecutors.MAIN_THREAD;
            reviewInfo.addOnCompleteListener(executor, listener);
        }
        Activity ctx = host.requireActivity();
        // Runs for every rating, low ones included, so the flag is stored true whether or not a
        // review was requested.
        RatePrefs.rated = true;
        SharedPreferences sharedPreferences = ctx.getPreferences(0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("rate", RatePrefs.rated);
        edit.apply();
        // Dismissed last, after the review request is issued and the preference write is queued.
        dialog.dismiss();
    }
}
