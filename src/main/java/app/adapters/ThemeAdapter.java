/*
 * Adapter that shows one of four card kinds chosen by layoutType at construction: titles for 0,
 * two-color gradients for 1, colored menu entries for 2, or three-color theme swatches for any
 * other value. onCreateViewHolder inflates that kind's card and checks every required child view.
 * onBindViewHolder casts the holder back, paints the item's text or colors and installs a click
 * listener for the position. Titles, gradients and swatches route taps through CardClickListener
 * kinds 1, 3 and 4 to the Object listener, while menu cards use MenuItemClickListener.
 */
package app.adapters;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import ads.MenuItemClickListener;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ViewLookup;
import com.google.android.gms.internal.ads.GradientItemBinding;
import com.google.android.gms.internal.measurement.TitleItemBinding;
import android.graphics.BlendModeColorFilter;
import com.google.android.material.card.MaterialCardView;
import com.fennodex.shradhanjali.model.GradientUtils;
import com.fennodex.shradhanjali.model.MenuModel;
import com.fennodex.shradhanjali.model.MultiColorUtils;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import ui.CardItemBinding;

import viewbinding.ColorItemBinding;

public final class ThemeAdapter extends ItemAdapter
{
  /**
   * Fixed for the adapter's life; every row uses this kind because onCreateViewHolder receives no
   * per-position view type.
   */
  public final int layoutType;
  /**
   * Element type must match layoutType: Strings for 0, GradientUtils for 1, MenuModel for 2 and
   * MultiColorUtils otherwise.
   */
  public final ArrayList items;
  /**
   * For layouts 0, 1 and the default this must implement PathClickListener, GradientSelectListener
   * or ColorThemeListener, or be null so taps are ignored.
   */
  public final Object listener;

  public ThemeAdapter(final ArrayList list, final Object obj, final int d) {
    layoutType = d;
    items = list;
    listener = obj;
  }

  @Override
  public final int getItemCount() {
    // All four branches return the same size; a null list yields zero rows rather than throwing.
    switch (layoutType) {
      case 0:
        if (items == null) {
          return 0;
        }
        return items.size();
      case 1:
        if (items == null) {
          return 0;
        }
        return items.size();
      case 2:
        if (items == null) {
          return 0;
        }
        return items.size();
      default:
        if (items == null) {
          return 0;
        }
        return items.size();
    }
  }

  @Override
  public final void onBindViewHolder(final ItemViewHolder holder, final int n) {
    switch (layoutType) {
      case 0:
        // Each holder cast works only because onCreateViewHolder built the holder for the same
        // layoutType.
        final TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
        titleViewHolder.binding.titleText.setText((CharSequence)this.items.get(n));
        titleViewHolder.binding.root.setOnClickListener(new CardClickListener(n, 1, this));
        break;
      case 1:
        final GradientViewHolder gradientViewHolder = (GradientViewHolder)holder;
        // Two-stop vertical gradient: start color on top, end color at the bottom, with square
        // corners.
        final int[] colors = new int[2];
        final GradientUtils gradient = (GradientUtils)this.items.get(n);
        colors[0] = gradient.getStartColor();
        colors[1] = gradient.getEndColor();
        final GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        background.setCornerRadius(0.0f);
        gradientViewHolder.binding.gradientLayout.setBackground(background);
        gradientViewHolder.binding.root.setOnClickListener(new CardClickListener(n, 3, this));
        break;
      case 2:
        final MenuViewHolder menuViewHolder = (MenuViewHolder)holder;
        final MenuModel menuItem = (MenuModel)this.items.get(n);
        ((AppCompatTextView)menuViewHolder.binding.secondaryView).setText(menuItem.getMenuName());
        // Bind expects primaryView to be the icon image and secondaryView the label text; these
        // casts throw if the binding holds them the other way.
        final CardItemBinding menuBinding = menuViewHolder.binding;
        ((AppCompatImageView)menuBinding.primaryView).setImageResource(menuItem.getMenuIcon());
        // Tinting with -1, opaque white as an ARGB int, under SRC_ATOP keeps the icon's alpha
        // shape and replaces its colors. BlendModeColorFilter exists only from API 29, so older
        // releases use the PorterDuff overload with the same mode.
        final ImageView icon = (AppCompatImageView)menuBinding.primaryView;
        if (Build.VERSION.SDK_INT >= 29) {
          icon.setColorFilter(new BlendModeColorFilter(-1, BlendMode.SRC_ATOP));
        }
        else {
          icon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        }
        // A horizontal gradient from start to end color with a 10-pixel corner radius replaces the
        // card's background.
        final GradientDrawable background2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] { menuItem.getStartColor(), menuItem.getEndColor() });
        background2.setCornerRadius(10.0f);
        final MaterialCardView menuCard = (MaterialCardView)menuBinding.root;
        menuCard.setBackground(background2);
        // Menu taps receive the adapter, position and MenuModel directly rather than going through
        // CardClickListener.
        menuCard.setOnClickListener(new MenuItemClickListener(this, n, menuItem));
        break;
      default:
        // The same MultiColorUtils element is fetched once per color; outer, border and inner
        // colors fill the three views in that order.
        final MultiColorViewHolder multiColorViewHolder = (MultiColorViewHolder)holder;
        ((AppCompatTextView)multiColorViewHolder.binding.outerView).setBackgroundColor(((MultiColorUtils)this.items.get(n)).getOuterColor());
        ((AppCompatTextView)multiColorViewHolder.binding.borderView).setBackgroundColor(((MultiColorUtils)this.items.get(n)).getBorderColor());
        ((AppCompatTextView)multiColorViewHolder.binding.innerView).setBackgroundColor(((MultiColorUtils)this.items.get(n)).getInnerColor());
        ((MaterialCardView)multiColorViewHolder.binding.root).setOnClickListener(new CardClickListener(n, 4, this));
    }
  }

  @Override
  public final ItemViewHolder onCreateViewHolder(final RecyclerView recyclerView) {
    switch (layoutType) {
      case 0: {
        // attachToRoot is false because the RecyclerView adds the row itself; the root must be a
        // MaterialCardView or the cast below throws.
        final View titleView = LayoutInflater.from(recyclerView.getContext()).inflate(2131493004, recyclerView, false);
        final AppCompatTextView titleText = (AppCompatTextView)ViewLookup.findChildViewById(titleView, 2131296907);
        // A missing child fails at creation with a NullPointerException naming the resource, not
        // later at bind.
        if (titleText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(titleView.getResources().getResourceName(2131296907)));
        }
        final MaterialCardView titleCard = (MaterialCardView)titleView;
        final TitleViewHolder titleViewHolder = new TitleViewHolder(titleCard);
        titleViewHolder.binding = new TitleItemBinding(titleCard, titleText);
        return titleViewHolder;
      }
      case 1: {
        final View gradientView = LayoutInflater.from(recyclerView.getContext()).inflate(2131493007, recyclerView, false);
        final LinearLayoutCompat gradientLayout = (LinearLayoutCompat)ViewLookup.findChildViewById(gradientView, 2131296571);
        if (gradientLayout == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(gradientView.getResources().getResourceName(2131296571)));
        }
        final MaterialCardView gradientCard = (MaterialCardView)gradientView;
        final GradientViewHolder gradientViewHolder = new GradientViewHolder(gradientCard);
        gradientViewHolder.binding = new GradientItemBinding(gradientCard, gradientLayout);
        return gradientViewHolder;
      }
      case 2: {
        final View menuView = LayoutInflater.from(recyclerView.getContext()).inflate(2131493009, recyclerView, false);
        // missingId is moved to the next ID before each lookup, so the exception names the first
        // absent child; if the icon is found but the text is not, it already holds the text's ID.
        int missingId = 2131296549;
        final AppCompatImageView menuIcon = (AppCompatImageView)ViewLookup.findChildViewById(menuView, 2131296549);
        if (menuIcon != null) {
          missingId = 2131296894;
          final AppCompatTextView menuText = (AppCompatTextView)ViewLookup.findChildViewById(menuView, 2131296894);
          if (menuText != null) {
            final MaterialCardView menuCard = (MaterialCardView)menuView;
            final MenuViewHolder menuViewHolder = new MenuViewHolder(menuCard);
            menuViewHolder.binding = new CardItemBinding(menuCard, menuIcon, menuText, 17);
            return menuViewHolder;
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(menuView.getResources().getResourceName(missingId)));
      }
      default: {
        final View colorView = LayoutInflater.from(recyclerView.getContext()).inflate(2131493010, recyclerView, false);
        // Same chain over three children: missingId steps through the three IDs and the throw
        // reports the one whose lookup returned null first.
        int missingId = 2131296888;
        final AppCompatTextView firstText = (AppCompatTextView)ViewLookup.findChildViewById(colorView, 2131296888);
        if (firstText != null) {
          missingId = 2131296893;
          final AppCompatTextView secondText = (AppCompatTextView)ViewLookup.findChildViewById(colorView, 2131296893);
          if (secondText != null) {
            missingId = 2131296899;
            final AppCompatTextView thirdText = (AppCompatTextView)ViewLookup.findChildViewById(colorView, 2131296899);
            if (thirdText != null) {
              final MaterialCardView colorCard = (MaterialCardView)colorView;
              final MultiColorViewHolder multiColorViewHolder = new MultiColorViewHolder(colorCard);
              multiColorViewHolder.binding = new ColorItemBinding(colorCard, firstText, secondText, thirdText, 18);
              return multiColorViewHolder;
            }
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(colorView.getResources().getResourceName(missingId)));
      }
    }
  }
}
