/*
 * Adapter that gives a RecyclerView one card kind, fixed by layoutType: sticker images for 0,
 * frame previews for 1, and saved image files for any other value. onCreateViewHolder inflates
 * that kind's card and checks that its required children exist. onBindViewHolder casts the holder
 * back, loads the item's image with Glide and attaches a click listener that holds the position.
 * CardClickListener or CreationClickListener then cast listener to the interface that kind
 * expects.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.ViewLookup;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.fennodex.shradhanjali.model.CandleFlowerUtils;
import com.fennodex.shradhanjali.model.FrameUtils;

import databinding.ImageCardBinding;

import java.io.File;
import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import ui.CardItemBinding;

public final class CardAdapter extends ItemAdapter
{
  /**
   * Fixed for the adapter's life; onCreateViewHolder receives no per-position view type, so every
   * row is this kind.
   */
  public final int layoutType;
  public final Context context;
  /**
   * Elements must match layoutType: CandleFlowerUtils for 0, FrameUtils for 1, and String file
   * paths otherwise; a mismatch throws ClassCastException at bind.
   */
  public final ArrayList items;
  /**
   * May be null; each click listener checks for null and then skips the callback.
   */
  public final Object listener;

  public CardAdapter(final Context context, final ArrayList list, final Object obj, final int d) {
    layoutType = d;
    this.context = context;
    items = list;
    listener = obj;
  }

  @Override
  public final int getItemCount() {
    // In every branch a null list counts as zero rows.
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
      default:
    	  if (items == null) {
    		  return 0;
    	  }
        return items.size();
    }
  }
  
  @Override
  public final void onBindViewHolder(ItemViewHolder holder, int position) {
    switch (layoutType) {
    case 0:
      // Integer.MIN_VALUE is Glide's original-size marker, so the sticker decodes at its own size
      // and is then fitted inside the view without cropping.
      StickerViewHolder stickerViewHolder1 = (StickerViewHolder) holder;
      ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(((CandleFlowerUtils) items.get(position)).getSticker()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).fitCenter()).into(stickerViewHolder1.binding.image);
      // Kind 0 sends the tap to IndexClickListener.onItemClick with this position; frames below
      // use kind 2 and ItemSelectListener.
      stickerViewHolder1.binding.root.setOnClickListener(new CardClickListener(position, 0, this));
      break;
    case 1:
      FrameViewHolder frameViewHolder1 = (FrameViewHolder) holder;
      Glide.with(context).load(((FrameUtils) items.get(position)).getPreviewFrame()).into(frameViewHolder1.binding.image);
      frameViewHolder1.binding.root.setOnClickListener(new CardClickListener(position, 2, this));
      break;
    default:
      // Items here are path strings; the file is decoded to 300 by 300 pixels before
      // center-cropping.
      PreviewViewHolder previewViewHolder1 = (PreviewViewHolder) holder;
      Log.e("Path : ", (String) items.get(position));
      RequestManager requestManager = Glide.with(context);
      File file = new File((String) items.get(position));
      RequestBuilder request = requestManager.as(Drawable.class).load(file).apply(new RequestOptions().override(300, 300));
      ((RequestBuilder) request.centerCrop()).into((AppCompatImageView) previewViewHolder1.binding.secondaryView);
      // Tapping primaryView opens a delete confirmation through CreationClickListener kind 0. A
      // tap elsewhere on the card uses kind 1, which opens the preview, every third time possibly
      // via an interstitial.
      CardItemBinding binding = previewViewHolder1.binding;
      ((AppCompatImageView) binding.primaryView).setOnClickListener(new CreationClickListener(this, position, 0));
      ((MaterialCardView) binding.root).setOnClickListener(new CreationClickListener(this, position, 1));
    }
  }
  
  @Override
  public final ItemViewHolder onCreateViewHolder(RecyclerView parent) {
    switch (layoutType) {
      case 0: {
        // attachToRoot is false because the RecyclerView adds the row itself; the root must be a
        // MaterialCardView or the cast below throws.
        View stickerView = LayoutInflater.from(parent.getContext()).inflate(2131493003, parent, false);
        AppCompatImageView stickerImage = (AppCompatImageView) ViewLookup.findChildViewById(stickerView, 2131296548);
        // A missing child fails here with a NullPointerException naming the resource, rather than
        // later at bind.
        if (stickerImage == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(stickerView.getResources().getResourceName(2131296548)));
        }
        MaterialCardView stickerCard = (MaterialCardView) stickerView;
        StickerViewHolder stickerViewHolder = new StickerViewHolder(stickerCard);
        stickerViewHolder.binding = new ImageCardBinding(stickerCard, stickerImage);
        return stickerViewHolder;
      }
      case 1: {
        View frameView = LayoutInflater.from(parent.getContext()).inflate(2131493006, parent, false);
        AppCompatImageView frameImage = (AppCompatImageView) ViewLookup.findChildViewById(frameView, 2131296553);
        if (frameImage == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(frameView.getResources().getResourceName(2131296553)));
        }
        MaterialCardView frameCard = (MaterialCardView) frameView;
        FrameViewHolder frameViewHolder = new FrameViewHolder(frameCard);
        frameViewHolder.binding = new ImageCardBinding(frameCard, frameImage);
        return frameViewHolder;
      }
      default: {
        View previewView = LayoutInflater.from(parent.getContext()).inflate(2131493011, parent, false);
        // missingId is advanced before each lookup, so the message names the first absent child:
        // if the first view is found and the second is not, it already holds the second ID.
        int missingId = 2131296544;
        AppCompatImageView firstImage = (AppCompatImageView) ViewLookup.findChildViewById(previewView, 2131296544);
        if (firstImage != null) {
          missingId = 2131296550;
          AppCompatImageView secondImage = (AppCompatImageView) ViewLookup.findChildViewById(previewView, 2131296550);
          if (secondImage != null) {
            MaterialCardView previewCard = (MaterialCardView) previewView;
            PreviewViewHolder previewViewHolder = new PreviewViewHolder(previewCard);
            previewViewHolder.binding = new CardItemBinding(previewCard, firstImage, secondImage, 18);
            return previewViewHolder;
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(previewView.getResources().getResourceName(missingId)));
      }
    }
  }
  
}
