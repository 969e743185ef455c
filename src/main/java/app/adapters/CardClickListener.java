/*
 * Click handler shared by several adapters: kind chooses how target is cast and which callback
 * gets the position captured when the row was bound. Kinds 0 to 4 forward to the adapter's
 * listener after a null check; any other kind opens a delete confirmation dialog.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import ads.DeleteConfirmListener;

import com.fennodex.shradhanjali.activity.CondolenceCardActivity;
import com.fennodex.shradhanjali.activity.MultiColorCardActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import adapters.DetailsAdapter;

public final class CardClickListener implements View.OnClickListener
{
  public final int kind;
  public final Object target;
  public final int position;

  /**
   * Arguments arrive as position, kind, target, an order unlike the fields.
   */
  public CardClickListener(final int n, final int d, final Object g) {
    this.kind = d;
    target = g;
    position = n;
  }

  @Override
  public final void onClick(final View v) {
    switch (this.kind) {
      case 0:
        // Kinds 0 and 2 expect the CardAdapter that bound them; another target type throws
        // ClassCastException.
        final IndexClickListener indexListener = (IndexClickListener)((CardAdapter)this.target).listener;
        if (indexListener != null) {
          indexListener.onItemClick(this.position);
        }
        break;
      case 1:
        final ThemeAdapter adapter1 = (ThemeAdapter)this.target;
        final PathClickListener pathListener = (PathClickListener)adapter1.listener;
        if (pathListener != null) {
          final ArrayList items = adapter1.items;
          // The item is cast to String, so ThemeAdapter title lists must hold Strings, not merely
          // CharSequences.
          pathListener.onPathSelected(this.position, (String)items.get(this.position));
        }
        break;
      case 2:
        final ItemSelectListener selectListener = (ItemSelectListener)((CardAdapter)this.target).listener;
        if (selectListener != null) {
          selectListener.onItemSelected(this.position);
        }
        break;
      case 3:
        final GradientSelectListener gradientListener = (GradientSelectListener)((ThemeAdapter)this.target).listener;
        // The listener is also cast to CondolenceCardActivity, so only that activity can act as
        // the gradient listener.
        if (gradientListener != null) {
          ((CondolenceCardActivity)gradientListener).setGradient(this.position);
        }
        break;
      case 4:
        final ColorThemeListener colorListener = (ColorThemeListener)((ThemeAdapter)this.target).listener;
        // Likewise only MultiColorCardActivity can serve as the color theme listener.
        if (colorListener != null) {
          ((MultiColorCardActivity)colorListener).applyColorTheme(this.position);
        }
        break;
      default:
        // Target must be a DetailsAdapter, whose context builds the dialog; the negative button
        // has no handler, and the positive one passes the position to DeleteConfirmListener with
        // 1.
        final DetailsAdapter itemAdapter = (DetailsAdapter)this.target;
        final Context context = itemAdapter.context;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final String title = context.getString(2131886118);
        builder.setTitle(title);
        builder.setNegativeButton(context.getString(2131886331), null);
        builder.setPositiveButton(context.getString(2131886410), new DeleteConfirmListener(this.position, 1, itemAdapter));
        builder.show();
    }
  }
}
