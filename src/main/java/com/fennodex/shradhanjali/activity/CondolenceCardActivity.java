/*
 * Builds and edits a condolence card on screen. onCreate wires the views, sets the first gradient,
 * candle, design and frame, and loads an optional photo passed in through the "ImagePath" extra.
 * The user then picks options from one shared horizontal list. The on* button handlers swap which
 * adapter that list shows, and the listener callbacks apply each pick to the card and record its
 * index. Each pick also advances a counter that can trigger an interstitial ad. Text details are
 * drawn onto the card from a DetailsUtils object by bindCardDetails.
 */
package com.fennodex.shradhanjali.activity;

import androidx.core.content.ContextCompat;

import androidx.exifinterface.media.ExifInterface;

import ads.BaseAdActivity;
import ads.CardMenuHandler;

import app.adapters.CardAdapter;
import app.adapters.FamilyMemberAdapter;
import app.adapters.IndexClickListener;
import app.adapters.ItemSelectListener;
import app.adapters.PathClickListener;
import adapters.RewardListener;
import app.adapters.ThemeAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.media.session.LanguagePreference;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackPressCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ViewLookup;
import com.google.android.gms.internal.ads.CardDatabase;
import com.google.android.gms.internal.ads.CardBinding;
import com.google.android.material.datepicker.ViewClickHandler;
import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.model.CandleFlowerUtils;
import com.fennodex.shradhanjali.model.DayUtils;
import com.fennodex.shradhanjali.model.DetailsUtils;
import com.fennodex.shradhanjali.model.FamilyMemberUtils;
import com.fennodex.shradhanjali.model.FrameUtils;
import com.fennodex.shradhanjali.model.GradientUtils;
import com.fennodex.shradhanjali.model.HeadingUtils;
import com.fennodex.shradhanjali.model.MonthUtils;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import data.DataProvider;

import recycler.ItemAdapter;

import app.adapters.GradientSelectListener;

import gesture.TouchSettings;

import touch.PhotoTouchListener;

import utils.InputUtils;

import widgets.ToolbarBinding;

/**
 * Passes itself as the callback to its own adapters, so each selection in the options list comes
 * back through one of the implemented listener methods.
 */
public class CondolenceCardActivity extends BaseAdActivity implements ItemSelectListener, IndexClickListener, RewardListener, PathClickListener, GradientSelectListener {
    /**
     * Holds this activity as a Context for Glide, adapters and string lookups; it is null until
     * onCreate assigns it, so nothing that uses it may run earlier.
     */
    public CondolenceCardActivity activity;
    public CardBinding binding;
    public DataProvider dataProvider;
    public DetailsUtils details;
    /**
     * Backing list handed to the family adapter in onCreate; it is refilled in place rather than
     * replaced, so the list object the adapter was given stays the one that changes.
     */
    public ArrayList<FamilyMemberUtils> familyMembers;
    public FamilyMemberAdapter familyAdapter;
    public CardAdapter frameAdapter;
    public ArrayList<HeadingUtils> headingList;
    public ArrayList itemList;
    public static final int initialSelection = 0;
    /**
     * These four indexes record the current frame, gradient, candle and heading picks, each
     * starting at initialSelection.
     */
    public int frameIndex = initialSelection;
    public int gradientIndex = initialSelection;
    public int candleIndex = initialSelection;
    public int headingIndex = initialSelection;
    public String selectedDesignName;
    public String cardType;
    public CardDatabase cardDatabase;
    /**
     * Set only when the interaction counter reaches a multiple of 13 and never reset in this
     * class, so once set it keeps that value.
     */
    public String loadingText = "";
    /**
     * Updated from onRewardResult and checked before an interstitial is shown.
     */
    public boolean adReady = false;
    /**
     * Registered as a field initialiser because AndroidX requires activity result launchers to be
     * registered before the activity is started; the edit screen's result is delivered to a
     * CardMenuHandler.
     */
    public final ActivityResultLauncher editLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CardMenuHandler(this)
    );
    /**
     * Counts option picks; onCreate's own setGradient and onItemClick calls already raise it to 2.
     */
    public int interactionCount = 0;

    // Every 13th interaction may show an interstitial
    public final void updateLoadingText() {
        // Worked trace: after onCreate the count is 2, so the 11th user pick makes it 13 and fires
        // the branch; the next firing is at 26.
        interactionCount++;
        if (interactionCount % 13 == 0) {
            loadingText = getString(R.string.text_description) + ".";
            // Without a loaded ad the counter still advances, so that slot is simply skipped until
            // the next multiple of 13.
            if (adReady) showInterstitial();
        }
    }

    public final void goToMyCreations() {
        Intent intent = new Intent(this, MyCreationActivity.class);
        // The extra is passed as the string "true", not as a boolean.
        intent.putExtra("canRequestReview", "true");
        startActivity(intent);
        enterAnimation();
        // Finishing removes the card screen from the back stack, so Back from My Creations does
        // not return here.
        finish();
    }

    /**
     * position indexes the data provider's gradient list, so a value outside that list throws; the
     * index is stored only after the background has been applied.
     */
    public final void setGradient(int position) {
        updateLoadingText();
        GradientUtils gradient = (GradientUtils) dataProvider.getGradients(activity).get(position);
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{gradient.getStartColor(), gradient.getEndColor()}
        );
        // A zero radius keeps square corners on the card background.
        gradientDrawable.setCornerRadius(0f);

        ((LinearLayoutCompat) binding.gradientLayout).setBackground(gradientDrawable);
        gradientIndex = position;
    }

    /**
     * Returns a new bitmap; at 90 or 270 degrees width and height swap, for example 4000x3000
     * becomes 3000x4000, and filtering smooths the resampled pixels.
     */
    public final Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Copies every field of details onto the card views. Date text and the Besnu block are built
     * differently by language, then name, date, address, message and family visibility are set,
     * and the family list is refreshed last.
     */
    public final void bindCardDetails() {
        String dateStr;
        String englishDate;
        // For Gujarati, Hindi, Marathi and Nepali the date digits are localised and the month and
        // weekday names come from the provider lists; every other language uses the raw date
        // string.
        if (LanguagePreference.getLanguage(activity).equalsIgnoreCase("gu") || LanguagePreference.getLanguage(activity).equalsIgnoreCase("hi") || LanguagePreference.getLanguage(activity).equalsIgnoreCase("mr") || LanguagePreference.getLanguage(activity).equalsIgnoreCase("ne")) {
            // The month and day positions index the provider lists directly, so a position out of
            // range throws here.
            dateStr = InputUtils.localizeDigits(activity, details.getDate()) + getString(R.string.text_space) + ((MonthUtils) dataProvider.getMonths().get(details.getMonthPosition())).getLocaleMonth(activity) + getString(R.string.text_space) + details.getSudVad() + " - " + ((DayUtils) dataProvider.getDays().get(details.getDayPosition())).getLocaleDay(activity);
            englishDate = InputUtils.localizeDate(activity, details.getDate());
            if (details.isBesnu()) {
                ((LinearLayoutCompat) binding.besnuLayout).setVisibility(View.VISIBLE);

                String besnuDate = InputUtils.localizeDigits(activity, details.getBesnuDate());
                String besnuEnglishDate = InputUtils.localizeDate(activity, details.getBesnuDate());
                String startTime = InputUtils.localizeDigits(activity, details.getBesnuStartTime());
                String endTime = InputUtils.localizeDigits(activity, details.getBesnuEndTime());

                // A Besnu type equal to the localised "other" text shows the physical location
                // line; any other type gets the virtual title and hides and clears the location.
                if (details.getBesnuType().equalsIgnoreCase(getString(R.string.text_other))) {
                    ((AppCompatTextView) binding.besnuTitleText).setText(" || " + getString(R.string.text_address) + " || ");
                    ((AppCompatTextView) binding.besnuLocationText).setText(details.getBesnuLocation());
                    ((AppCompatTextView) binding.besnuLocationText).setVisibility(View.VISIBLE);
                } else {
                    ((AppCompatTextView) binding.besnuTitleText).setText(" || " + getString(R.string.text_virtual) + " " + getString(R.string.text_address) + " || ");
                    ((AppCompatTextView) binding.besnuLocationText).setText("");
                    ((AppCompatTextView) binding.besnuLocationText).setVisibility(View.GONE);
                }

                String template = getString(R.string.text_besnu_info);
                // The template takes four arguments in this order: date, English date, start time
                // and end time; the result is trimmed before display.
                String formatted = String.format(template, besnuDate, besnuEnglishDate, startTime, endTime);
                ((AppCompatTextView) binding.besnuInfoText).setText(formatted.trim());
            } else {
                ((LinearLayoutCompat) binding.besnuLayout).setVisibility(View.GONE);
            }
        } else {
            // The non-localised branch shows the Besnu date and times exactly as entered and only
            // reformats the English date.
            dateStr = details.getDate();
            englishDate = InputUtils.formatDate(details.getDate());
            if (details.isBesnu()) {
                ((LinearLayoutCompat) binding.besnuLayout).setVisibility(View.VISIBLE);

                String besnuDate = details.getBesnuDate();
                String besnuEnglishDate = InputUtils.formatDate(details.getBesnuDate());
                String startTime = details.getBesnuStartTime();
                String endTime = details.getBesnuEndTime();

                if (details.getBesnuType().equalsIgnoreCase(getString(R.string.text_other))) {
                    ((AppCompatTextView) binding.besnuTitleText).setText(" || " + getString(R.string.text_address) + " || ");
                    ((AppCompatTextView) binding.besnuLocationText).setText(details.getBesnuLocation());
                    ((AppCompatTextView) binding.besnuLocationText).setVisibility(View.VISIBLE);
                } else {
                    ((AppCompatTextView) binding.besnuTitleText).setText(" || " + getString(R.string.text_virtual) + " " + getString(R.string.text_address) + " || ");
                    ((AppCompatTextView) binding.besnuLocationText).setText("");
                    ((AppCompatTextView) binding.besnuLocationText).setVisibility(View.GONE);
                }

                String template = getString(R.string.text_besnu_info);
                String formatted = String.format(template, besnuDate, besnuEnglishDate, startTime, endTime);
                ((AppCompatTextView) binding.besnuInfoText).setText(formatted.trim());
            } else {
                ((LinearLayoutCompat) binding.besnuLayout).setVisibility(View.GONE);
            }
        }

        ((AppCompatTextView) binding.nameText).setText(String.format(getString(R.string.text_name), details.getName()));
        ((AppCompatTextView) binding.dateText).setText(String.format(getString(R.string.text_date), dateStr, englishDate));

        // Pieces are appended only when present; if the age is empty but a village is set, the
        // text starts with the space resource.
        String addressText = "";

        // Set age, village, and current village if available
        if (!details.getAge().isEmpty()) {
            addressText += getString(R.string.text_age) + ": " + InputUtils.localizeDigits(activity, details.getAge());
        }
        if (!details.getVillage().isEmpty()) {
            addressText += getString(R.string.text_space) + getString(R.string.text_from) + details.getVillage();
        }
        if (!details.getCurrentVillage().isEmpty()) {
            addressText += getString(R.string.text_space) + getString(R.string.text_reside) + details.getCurrentVillage();
        }

        ((AppCompatTextView) binding.addressText).setText(addressText);

        // Emptiness is tested on the trimmed message, but the message is displayed untrimmed.
        if (details.getMessage().trim().isEmpty()) {
            ((LinearLayoutCompat) binding.messageLayout).setVisibility(View.GONE);
        } else {
            ((AppCompatTextView) binding.messageText).setText(details.getMessage());
            ((LinearLayoutCompat) binding.messageLayout).setVisibility(View.VISIBLE);
        }

        // Because && binds tighter than ||, the family section hides when the list is empty or
        // holds exactly one member whose name is empty.
        if (details.getArrayListFamilyMember().size() == 1 && ((FamilyMemberUtils) details.getArrayListFamilyMember().get(0)).getMemberName().isEmpty() || details.getArrayListFamilyMember().size() == 0) {
            ((LinearLayoutCompat) binding.familyLayout).setVisibility(View.GONE);
        } else {
            ((LinearLayoutCompat) binding.familyLayout).setVisibility(View.VISIBLE);
        }

        // The adapter is notified only after the list has been refilled, so it never reads the
        // cleared state.
        familyMembers.clear();
        familyMembers.addAll(details.getArrayListFamilyMember());
        familyAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPathSelected(int position, String name) {
        // Applies the same design name to all three design text views so they stay in step.
        updateLoadingText();

        ((AppCompatTextView) binding.thirdDesignText).setText(name);
        ((AppCompatTextView) binding.firstDesignText).setText(name);

        ((AppCompatTextView) binding.secondDesignText).setText(name);

        headingIndex = position;
        selectedDesignName = name;
    }

    @Override
    public final void onItemClick(int position) {
        // The chosen candle or flower sticker is loaded into both candle images; the position must
        // be valid for the candle-flower list.
        updateLoadingText();

        Glide.with(activity)
                .load(((CandleFlowerUtils) dataProvider.getCandleFlowers().get(position)).getSticker())
                .into((AppCompatImageView) binding.firstCandleImage);

        Glide.with(activity)
                .load(((CandleFlowerUtils) dataProvider.getCandleFlowers().get(position)).getSticker())
                .into((AppCompatImageView) binding.secondCandleImage);

        candleIndex = position;
    }

    @Override
    public final void onRewardResult(boolean adLoaded, boolean rewardEarned) {
        // Records whether an ad is loaded so that the next counter milestone knows whether it can
        // show an interstitial.
        adReady = adLoaded;
        if (loadingText.equalsIgnoreCase(getString(R.string.text_description)) && rewardEarned) {
            goToMyCreations();
        }
    }

    @Override
    public final void onItemSelected(int position) {
        updateLoadingText();

        // The frame index is stored before Glide starts, so it reflects the pick even while the
        // image is still loading.
        frameIndex = position;

        Glide.with(activity)
                .load(((FrameUtils) dataProvider.getFrames().get(position)).getFrame())
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .fitCenter()
                .into((AppCompatImageView) binding.frameImage);
    }

    // Looks up a child view and fails with its resource name when it is missing
    private static View requireView(View root, int id) {
        // Fails at once with the missing view's resource name, so a layout mismatch shows up in
        // onCreate instead of later as a null view.
        View found = ViewLookup.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent because it becomes the whole content view; the root is cast to
        // RelativeLayout further down.
        View root = getLayoutInflater().inflate(R.layout.activity_condolence_card, null, false);
        CardBinding cardBinding = new CardBinding();
        cardBinding.cardContainer = (FrameLayout) requireView(root, R.id.card_container);
        cardBinding.gradientLayout = (LinearLayoutCompat) requireView(root, R.id.gradient_layout);
        cardBinding.firstCandleImage = (AppCompatImageView) requireView(root, R.id.iv_candle_1);
        cardBinding.secondCandleImage = (AppCompatImageView) requireView(root, R.id.iv_candle_2);
        cardBinding.frameImage = (AppCompatImageView) requireView(root, R.id.iv_frame);
        cardBinding.photoImage = (AppCompatImageView) requireView(root, R.id.iv_photo);
        cardBinding.besnuLayout = (LinearLayoutCompat) requireView(root, R.id.ll_besnu);
        cardBinding.familyLayout = (LinearLayoutCompat) requireView(root, R.id.ll_family);
        cardBinding.messageLayout = (LinearLayoutCompat) requireView(root, R.id.ll_message);
        // The returned binding is not kept; the toolbar is looked up again by ID once the content
        // view is set.
        ToolbarBinding.bind(requireView(root, R.id.toolbar));
        cardBinding.familyRecycler = (RecyclerView) requireView(root, R.id.rv_family);
        cardBinding.optionsRecycler = (RecyclerView) requireView(root, R.id.rv_options);
        cardBinding.seekBar = (AppCompatSeekBar) requireView(root, R.id.seek_bar);
        cardBinding.addressText = (AppCompatTextView) requireView(root, R.id.tv_address);
        cardBinding.firstDesignText = (AppCompatTextView) requireView(root, R.id.tv_design_1);
        cardBinding.besnuInfoText = (AppCompatTextView) requireView(root, R.id.tv_besnu_info);
        cardBinding.besnuLocationText = (AppCompatTextView) requireView(root, R.id.tv_besnu_location);
        cardBinding.besnuTitleText = (AppCompatTextView) requireView(root, R.id.tv_besnu_title);
        cardBinding.secondDesignText = (AppCompatTextView) requireView(root, R.id.tv_design_2);
        cardBinding.headingText = (AppCompatTextView) requireView(root, R.id.tv_heading);
        cardBinding.messageText = (AppCompatTextView) requireView(root, R.id.tv_message);
        cardBinding.thirdDesignText = (AppCompatTextView) requireView(root, R.id.tv_design_3);
        cardBinding.dateText = (AppCompatTextView) requireView(root, R.id.tv_date);
        cardBinding.nameText = (AppCompatTextView) requireView(root, R.id.tv_name);
        // The binding is assigned before setContentView and before any handler that reads it can
        // run.
        binding = cardBinding;
        setContentView((RelativeLayout) root);

        // Registered with this activity as owner, so the callback is removed automatically when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));

        // Assigned before setGradient and onItemClick run further down, since both use it as their
        // Context.
        activity = this;
        cardDatabase = new CardDatabase(activity, 1);
        cardType = getString(R.string.text_title);
        loadInterstitial(this);
        hideActionBar();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, getString(R.string.text_condolence_card));
        toolbar.inflateMenu(R.menu.menu_card);
        toolbar.setOnMenuItemClickListener(new CardMenuHandler(this));

        dataProvider = new DataProvider();
        details = new DetailsUtils();
        familyMembers = new ArrayList<>();

        ((RecyclerView) binding.familyRecycler).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        familyAdapter = new FamilyMemberAdapter(activity, familyMembers, ContextCompat.getColor(activity, R.color.color_E94D54));
        ((RecyclerView) binding.familyRecycler).setAdapter(familyAdapter);

        // The heading list is read from the static provider, while gradients in setGradient come
        // from the instance created here.
        headingList = DataProvider.getHeadings();

        ((RecyclerView) binding.optionsRecycler).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) binding.optionsRecycler).setHasFixedSize(true);

        // The options list opens on frames, matching what onFrame shows later.
        frameAdapter = new CardAdapter(activity, DataProvider.getFrames(), this, 1);
        ((RecyclerView) binding.optionsRecycler).setAdapter(frameAdapter);

        ((AppCompatImageView) binding.frameImage).setImageResource(R.drawable.frame_11);
        // These calls set the starting gradient and candle and also count as two interactions.
        setGradient(initialSelection);
        onItemClick(initialSelection);
        ((AppCompatTextView) binding.headingText).setText(headingList.get(1).getLocaleHeading(activity));
        selectedDesignName = (String) DataProvider.getDesigns().get(0);
        ((AppCompatTextView) binding.thirdDesignText).setText(selectedDesignName);
        ((AppCompatTextView) binding.firstDesignText).setText(selectedDesignName);
        ((AppCompatTextView) binding.secondDesignText).setText(selectedDesignName);
        ((AppCompatTextView) binding.headingText).setOnClickListener(new ViewClickHandler(this, 5));

        // An intent with no "ImagePath" extra gives a null path, which fails to decode and returns
        // before the touch listener is attached.
        if (getIntent() != null) {
            String ImagePath = getIntent().getStringExtra("ImagePath");

            // Without a decodable image at ImagePath (none given, or the file already used by an
            // earlier start of this screen) the card shows no photo.
            Bitmap bitmap = BitmapFactory.decodeFile(ImagePath);
            if (bitmap == null) return;

            TouchSettings touchSettings = new TouchSettings();

            ((AppCompatImageView) binding.photoImage).setOnTouchListener(new PhotoTouchListener(touchSettings));

            // If the EXIF data cannot be read, exif stays null and the orientation falls back to
            // 0, so the photo is shown unrotated.
            ExifInterface exif = null;
            try {
                exif = new ExifInterface(ImagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            int orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0;
            // EXIF orientation values: 6 = 90, 3 = 180, 8 = 270 degrees
            switch (orientation) {
                case 6:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;
                case 3:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;
                case 8:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
            }

            // The longer side is scaled to 900 and the other side keeps the ratio with integer
            // division. For example 4000x3000 gives 900x675, 3000x4000 gives 675x900, and a square
            // takes the else branch and stays 900x900.
            int newWidth = 900;
            int newHeight = 900;

            if (bitmap.getWidth() > bitmap.getHeight()) {
                newHeight = newWidth * (bitmap.getHeight()) / (bitmap.getWidth());
            } else {
                newWidth = newHeight * (bitmap.getWidth()) / (bitmap.getHeight());
            }

            // Filtering is off, so scaling uses nearest-neighbour sampling.
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);

            ((AppCompatImageView) binding.photoImage).setImageBitmap(bitmap);

            // Once decoded, the source file is deleted and the photo exists only in the image
            // view; a failed deletion is ignored.
            try {
                File imageFile = new File(ImagePath);
                if (imageFile.exists()) {
                    imageFile.delete();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Sends the current details under the "info" extra to the edit screen; the edited result
     * returns through editLauncher.
     */
    public void onDetail(View ignored) {
        Intent intent = new Intent(activity, EditDetailsActivity.class);
        intent.putExtra("info", details);
        editLauncher.launch(intent);
        enterAnimation();
    }

    /**
     * Replaces the options list's adapter with gradient themes; it does not change the visibility
     * of the list or the seek bar.
     */
    public void onBackground(View ignored) {
        ItemAdapter themeAdapter = new ThemeAdapter(DataProvider.getGradients(activity), this, 1);
        ((RecyclerView) binding.optionsRecycler).setAdapter(themeAdapter);
        themeAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the same adapter class as frames, with a different last argument, over the
     * candle-flower list.
     */
    public void onCandleFlower(View ignored) {
        ItemAdapter candleAdapter = new CardAdapter(activity, DataProvider.getCandleFlowers(), this, 0);
        ((RecyclerView) binding.optionsRecycler).setAdapter(candleAdapter);
        candleAdapter.notifyDataSetChanged();
    }

    /**
     * Shows design names from the static provider's list through a ThemeAdapter.
     */
    public void onDesign(View ignored) {
        ItemAdapter designAdapter = new ThemeAdapter(DataProvider.getDesigns(), this, 0);
        ((RecyclerView) binding.optionsRecycler).setAdapter(designAdapter);
        designAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the other option handlers, this one also makes the options list visible and hides the
     * seek bar, and it replaces the frameAdapter field with a fresh adapter.
     */
    public void onFrame(View ignored) {
        ((RecyclerView) binding.optionsRecycler).setVisibility(View.VISIBLE);
        ((AppCompatSeekBar) binding.seekBar).setVisibility(View.GONE);
        frameAdapter = new CardAdapter(activity, DataProvider.getFrames(), this, 1);
        ((RecyclerView) binding.optionsRecycler).setAdapter(frameAdapter);
        frameAdapter.notifyDataSetChanged();
    }
}
