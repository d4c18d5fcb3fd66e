package app.help.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.m_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.apps.fluity.dolli.fragments.help.HelpFragment;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import databinding.RatingDialogBinding;

import java.util.concurrent.Executor;

import rating.MarketLaunchListener;
import rating.RatePrefs;

import review.ReviewManagerImpl;

import splitinstall.ReviewRequestTask;

import tasks.ReviewInfo;
import tasks.TaskCompleteListener;
import tasks.TaskExecutors;

import util.Logger;
import util.PackageManagerUtils;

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
        int initMarker = HelpFragment.classInit;
        // Only good ratings lead to the in-app review flow.
        if (binding.ratingBar.getRating() > 3.0f) {
            FragmentActivity hostActivity = host.requireActivity();
            float rating = binding.ratingBar.getRating();
            Logger.log("rating: " + rating);
            int wrapperInit = PlayCoreDialogWrapperActivity.b;
            PackageManagerUtils.setComponentEnabled(
                    hostActivity.getPackageManager(),
                    new ComponentName(hostActivity.getPackageName(),
                            "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                    1);
            Context appContext = hostActivity.getApplicationContext();
            Context context = appContext == null ? hostActivity : appContext;
            m_2 reviewManager = new m_2(new ReviewManagerImpl(context));
            ReviewManagerImpl managerImpl = (ReviewManagerImpl) reviewManager.a;
            ReviewManagerImpl.logger.log(4, "requestInAppReview (%s)", new Object[]{managerImpl.packageName});
            androidx.appcompat.app.c_2 taskSource = new androidx.appcompat.app.c_2(6);
            managerImpl.connectionManager.submit(new ReviewRequestTask(managerImpl, taskSource, taskSource));
            ReviewInfo reviewInfo = (ReviewInfo) taskSource.b;
            Uri uri = Uri.parse("market://details?id=" + hostActivity.getPackageName());
            MarketLaunchListener listener =
                    new MarketLaunchListener(reviewManager, hostActivity, uri);
            Executor executor = TaskExecutors.MAIN_THREAD;
            reviewInfo.listenerQueue.add(new TaskCompleteListener<>(executor, listener));
            reviewInfo.dispatchIfComplete();
        }
        Activity ctx = host.requireActivity();
        RatePrefs.rated = true;
        SharedPreferences sharedPreferences = ctx.getPreferences(0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("rate", RatePrefs.rated);
        edit.apply();
        dialog.dismiss();
    }
}
