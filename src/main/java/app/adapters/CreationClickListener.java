/*
 * Click handler for saved-creation cards in CardAdapter: kind 0 asks for confirmation before
 * deleting. Any other kind records the tapped position on the MyCreationActivity listener and
 * opens the preview, routing every third such tap through an interstitial. Both paths do nothing
 * when the adapter's listener is null.
 */
package app.adapters;

import android.view.View;

import ads.DeleteConfirmListener;

import com.fennodex.shradhanjali.activity.MyCreationActivity;

import androidx.appcompat.app.AlertDialog;


public final class CreationClickListener implements View.OnClickListener
{
  public final int kind;
  public final CardAdapter adapter;
  public final int position;

  public CreationClickListener(final CardAdapter adapter3, final int position2, final int d) {
    this.kind = d;
    adapter = adapter3;
    position = position2;
  }

  @Override
  public final void onClick(final View view) {
	  switch (kind) {
      case 0: {
    	  final CreationActionListener s = (CreationActionListener)this.adapter.listener;
          if (s != null) {
            // The listener must be MyCreationActivity itself; its self field is the dialog
            // context, and confirming passes the position to DeleteConfirmListener with 0.
            final MyCreationActivity myCreationActivity = (MyCreationActivity)s;
            final AlertDialog.Builder builder = new AlertDialog.Builder(myCreationActivity.self);
            final String string = myCreationActivity.getString(2131886117);
            builder.setTitle(string);
            builder.setNegativeButton(myCreationActivity.getString(2131886331), null);
            builder.setPositiveButton(myCreationActivity.getString(2131886410), new DeleteConfirmListener(this.position, 0, myCreationActivity));
            builder.show();
          }
	      }
	      break;
      default: {
    	  final CreationActionListener s = (CreationActionListener)this.adapter.listener;
          if (s != null) {
        	  final MyCreationActivity myCreationActivity = (MyCreationActivity)s;
        	  // Worked example: taps one and two open the preview directly. The third makes the
        	  // count 3 and resets it to 0. When storagePermissionGranted is set, it then shows
        	  // the interstitial and skips openPreview; otherwise it still opens the preview.
        	  myCreationActivity.unusedCount++;
        	  myCreationActivity.selectedIndex = this.position;
        	  myCreationActivity.folderName = myCreationActivity.getString(2131886112);
        	  // Every third tap goes through the interstitial when available
        	  if (myCreationActivity.unusedCount % 3 == 0) {
                myCreationActivity.unusedCount = 0;
                myCreationActivity.folderName = myCreationActivity.getString(2131886112);
                if (myCreationActivity.storagePermissionGranted) {
                  myCreationActivity.showInterstitial();
                  break;
                }
              }
        	  myCreationActivity.openPreview();
          }
	      }
	      break;
	  }
  }
}
