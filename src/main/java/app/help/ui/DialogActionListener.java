/*
 * Routes a click to one of three actions chosen by which constructor built the listener:
 * cancelling a help dialog and recording that rating was handled, or passing a mod to a list
 * handler's or a detail handler's listener to open it. Each constructor sets kind together with
 * the matching target and payload, and onClick casts those two back according to kind.
 */
package app.help.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.apps.fluity.dolli.fragments.help.HelpFragment;
import com.apps.fluity.dolli.mods.data.Mod;

import moddetail.ModDetailActions;
import modlist.ModListActions;
import rating.RatePrefs;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Set by the constructor to 0 for the dialog and fragment pair, 1 for the list handler or 2
     * for the detail handler; it decides how target and payload are cast.
     */
    public final int kind;
    public final Object target;
    public final Object payload;


    public DialogActionListener(AlertDialog dlg, HelpFragment fragment) {
        kind = 0;
        this.target = dlg;
        this.payload = fragment;
    }

    public DialogActionListener(ModListActions.ModActionHandler handler, Mod item) {
        kind = 1;
        this.target = handler;
        this.payload = item;
    }

    public DialogActionListener(ModDetailActions.ModDetailHandler handler, Mod mod) {
        kind = 2;
        this.target = handler;
        this.payload = mod;
    }

    @Override
    public final void onClick(View view) {
        Object current = this.payload;
        switch (kind) {
            case 0:
                AlertDialog dlg = (AlertDialog) target;
                Fragment fragment = (HelpFragment) current;
                dlg.cancel();
                Activity ctx = fragment.requireActivity();
                // Remember that the rating dialog was handled.
                RatePrefs.rated = true;
                // getPreferences(0) opens this activity's private preferences; apply writes in the
                // background, while the static RatePrefs.rated already reads true within this
                // process.
                SharedPreferences sharedPreferences = ctx.getPreferences(0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("rate", RatePrefs.rated);
                edit.apply();
                break;
            case 1:
                ModListActions.ModActionHandler handler = (ModListActions.ModActionHandler) target;
                Mod item = (Mod) current;
                handler.listener.openMod(item);
                break;
            default:
                ModDetailActions.ModDetailHandler handler2 = (ModDetailActions.ModDetailHandler) target;
                Mod item2 = (Mod) current;
                handler2.listener.openMod(item2);
                break;
        }

    }
}
