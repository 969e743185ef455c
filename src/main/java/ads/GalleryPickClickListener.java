/*
 * Handles the two buttons of an image-source dialog in MainActivity. Each one dismisses the
 * dialog, records a card-type string in selectedCardType and launches a gallery pick through
 * galleryLauncher; type 0 and any other type differ only in which string they record.
 */
package ads;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fennodex.shradhanjali.activity.MainActivity;

public final class GalleryPickClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int type;

    public GalleryPickClickListener(MainActivity mainActivity, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0: {
                dialog.dismiss();
                // The card type is set before the launch, so it is already in place when the pick
                // result comes back.
                mainActivity.selectedCardType = mainActivity.getString(2131886394);
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the app read the
                // content URI that comes back.
                intent.addFlags(1);
                mainActivity.galleryLauncher.launch(intent);
                return;
            }
            default: {
                dialog.dismiss();
                mainActivity.selectedCardType = mainActivity.getString(2131886395);
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.addFlags(1);
                mainActivity.galleryLauncher.launch(intent);
                return;
            }
        }
    }
}
