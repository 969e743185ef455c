/*
 * Runs a confirmed delete on one of two targets, chosen by kind. Kind 0 treats target as a
 * MyCreationActivity: it deletes the image file at position in imagePaths, broadcasts a media-scan
 * intent for that file and reloads the images. Any other kind treats target as a DetailsAdapter:
 * it deletes the item's card row and its family-member rows from the database, then removes the
 * item from the list and refreshes it.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.google.android.gms.internal.ads.CardDatabase;
import com.fennodex.shradhanjali.activity.MyCreationActivity;
import com.fennodex.shradhanjali.model.DetailsUtils;

import adapters.DetailsAdapter;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    /**
     * kind selects the branch in onClick and must match the runtime type of target, or the cast
     * there fails.
     */
    public final int kind;
    public final Object target;
    /**
     * position indexes imagePaths when kind is 0, and the adapter's items otherwise.
     */
    public final int position;

    public DeleteConfirmListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                MyCreationActivity myCreationActivity = (MyCreationActivity) obj;
                File file = new File(myCreationActivity.imagePaths.get(this.position));
                file.delete();
                myCreationActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                myCreationActivity.loadImages();
                return;
            default:
                DetailsAdapter detailsAdapter = (DetailsAdapter) obj;
                int itemPosition = this.position;
                // A new helper is created for each delete and closed after both delete calls,
                // inside the same synchronized block.
                SQLiteOpenHelper helper = new CardDatabase(detailsAdapter.context, 1);
                // The id is read before the item is removed from the list, because the removal
                // shifts the later positions.
                String valueOf = String.valueOf(((DetailsUtils) detailsAdapter.items.get(itemPosition)).getId());
                synchronized (helper) {
                    try {
                        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                        // Card rows are matched on id and family rows on card_id, both using the
                        // same id string. An exception in either call is swallowed, so the item is
                        // still removed from the list.
                        writableDatabase.delete("tblMyCards", "id=?", new String[]{valueOf});
                        writableDatabase.delete("tblFamilyMembers", "card_id=?", new String[]{valueOf});
                    } catch (Exception ignored) {
                    }
                    helper.close();
                }
                detailsAdapter.items.remove(itemPosition);
                detailsAdapter.notifyDataSetChanged();
                return;
        }
    }
}
