/*
 * Handles clicks for two kinds of caller: the delete buttons on EditDetailsActivity's family rows
 * (types 0 and 1) and ThemeAdapter menu items (type 2). For a row it asks for confirmation and
 * passes the row to RemoveRowClickListener, but only while the family layout has more than one
 * child. For a menu item it compares the item's name with localized strings. A match sets
 * MainActivity.selectedOption and asks for storage permission, opens settings, opens the store
 * listing, shares the app, or runs a store search; a name that matches nothing does nothing.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fennodex.shradhanjali.activity.EditDetailsActivity;
import com.fennodex.shradhanjali.activity.MainActivity;
import com.fennodex.shradhanjali.activity.SettingActivity;
import com.fennodex.shradhanjali.model.MenuModel;

import app.adapters.MenuHost;
import app.adapters.ThemeAdapter;

public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * target holds the EditDetailsActivity or the ThemeAdapter, and item holds the row view or the
     * MenuModel, depending on which constructor was used.
     */
    public final Object target;
    public final Object item;
    public final int type;

    public MenuItemClickListener(EditDetailsActivity editDetailsActivity, View view, int type) {
        this.type = type;
        this.target = editDetailsActivity;
        this.item = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        Object target = this.target;
        switch (type) {
            case 0: {
                EditDetailsActivity editDetailsActivity = (EditDetailsActivity) target;
                // With only one child left, the click shows no dialog.
                if (editDetailsActivity.binding.familyMemberLayout.getChildCount() > 1) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(editDetailsActivity.activity);
                    String string = editDetailsActivity.getString(2131886118);
                                        alertDialogBuilder.setMessage(string);
                    // A null listener means the negative button only closes the dialog.
                    alertDialogBuilder.setNegativeButton(editDetailsActivity.getString(2131886331), null);
                    // Types 0 and 1 build the same dialog and differ only in the code passed to
                    // RemoveRowClickListener, and both of its codes remove the row.
                    alertDialogBuilder.setPositiveButton(editDetailsActivity.getString(2131886410), new RemoveRowClickListener(editDetailsActivity, (View) item, 1));
                    alertDialogBuilder.show();
                    return;
                }
                return;
            }
            case 1: {
                EditDetailsActivity editDetailsActivity = (EditDetailsActivity) target;
                if (editDetailsActivity.binding.familyMemberLayout.getChildCount() > 1) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(editDetailsActivity.activity);
                    String string = editDetailsActivity.getString(2131886118);
                                        alertDialogBuilder.setMessage(string);
                    alertDialogBuilder.setNegativeButton(editDetailsActivity.getString(2131886331), null);
                    alertDialogBuilder.setPositiveButton(editDetailsActivity.getString(2131886410), new RemoveRowClickListener(editDetailsActivity, (View) item, 0));
                    alertDialogBuilder.show();
                    return;
                }
                return;
            }
            default:
                ThemeAdapter themeAdapter = (ThemeAdapter) target;
                MenuHost menuHost = (MenuHost) themeAdapter.listener;
                // If no listener is attached to the adapter, the click does nothing.
                if (menuHost != null) {
                    String menuName = ((MenuModel) item).getMenuName();
                    // The listener is cast to MainActivity, so a menu host of another class would
                    // fail here.
                    MainActivity mainActivity = (MainActivity) menuHost;
                    // The same string id is used to match the name and to set selectedOption;
                    // optionRes stays 0 when none of the three options matches.
                    int optionRes = 0;
                    if (menuName.equals(mainActivity.getString(2131886218))) {
                        optionRes = 2131886218;
                    } else if (menuName.equals(mainActivity.getString(2131886167))) {
                        optionRes = 2131886167;
                    } else if (menuName.equals(mainActivity.getString(2131886326))) {
                        optionRes = 2131886326;
                    }
                    if (optionRes != 0) {
                        mainActivity.selectedOption = mainActivity.getString(optionRes);
                        mainActivity.ensureStoragePermission();
                        return;
                    } else if (menuName.equals(mainActivity.getString(2131886381))) {
                        mainActivity.startActivity(new Intent(mainActivity.activityInstance, SettingActivity.class));
                        mainActivity.enterAnimation();
                        return;
                    } else if (menuName.equals(mainActivity.getString(2131886359))) {
                        try {
                            // The market scheme opens the store app, and if no activity can handle
                            // it the catch opens a web URL built from a string plus the package
                            // name.
                            Uri parse = Uri.parse("market://details?id=" + mainActivity.getPackageName());
                            mainActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                            mainActivity.enterAnimation();
                            return;
                        } catch (ActivityNotFoundException e) {
                            Uri parse = Uri.parse(mainActivity.getString(2131886360) + mainActivity.getPackageName());
                            mainActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                            mainActivity.enterAnimation();
                            return;
                        }
                    } else if (menuName.equals(mainActivity.getString(2131886382))) {
                        try {
                            // The shared text is a string followed by this app's package name.
                            String str = mainActivity.getString(2131886383) + mainActivity.getPackageName();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.TEXT", str);
                            intent.setType("text/plain");
                            // If no app can take the share, a message is shown and no chooser
                            // appears.
                            if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                                mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(2131886384)));
                            } else {
                                MessageUtils.showMessage(mainActivity.activityInstance, mainActivity.getString(2131886332));
                            }
                            return;
                        } catch (Exception e) {
                            // Any other failure while sharing is printed and then ignored.
                            e.printStackTrace();
                            return;
                        }
                    } else if (menuName.equals(mainActivity.getString(2131886263))) {
                        try {
                            // The publisher search uses the same fallback: the store app first,
                            // then the store's web search page.
                            Uri parse = Uri.parse("market://search?q=pub:Example+Studio");
                            mainActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                            mainActivity.enterAnimation();
                            return;
                        } catch (ActivityNotFoundException e) {
                            Uri parse = Uri.parse("http://play.google.com/store/search?q=pub:Example+Studio");
                            mainActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                            mainActivity.enterAnimation();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * This constructor always sets type 2, and it does not store position.
     */
    public MenuItemClickListener(ThemeAdapter themeAdapter, int position, MenuModel menuModel) {
        this.type = 2;
        this.target = themeAdapter;
        this.item = menuModel;
    }
}
