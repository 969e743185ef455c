/*
 * Drives a memorial card editor whose picker list m is re-pointed by onBackground, onCandleFlower,
 * onDesign and onFrame to colour themes, candle/flower stickers, designs or frames. The picker
 * callbacks restyle the card views and record the chosen index in the matching field. bindDetails
 * fills the card text from details, and familyMembers is shared with whichever familyAdapter is
 * current. onCreate must run first, since binding, dataProvider, details and the adapters are all
 * created there before any callback can use them. An optional photo passed in the launching Intent
 * is turned upright from its EXIF data, scaled so its longer side is 900 px, shown in h, and its
 * file is then deleted.
 */
package com.fennodex.shradhanjali.activity;

import ads.BaseAdActivity;
import ads.CardMenuListener;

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
import android.os.Bundle;
import android.support.v4.media.session.LanguagePreference;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorThemeListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.internal.ads.CardDatabase;
import com.google.android.material.datepicker.ViewClickHandler;
import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.model.DetailsUtils;
import com.fennodex.shradhanjali.model.FamilyMemberUtils;
import com.fennodex.shradhanjali.model.HeadingUtils;
import com.fennodex.shradhanjali.model.MultiColorUtils;

import data.DataProvider;

import databinding.MultiColorCardBinding;

import gesture.TouchSettings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import touch.PhotoTouchListener;

import utils.InputUtils;

public class MultiColorCardActivity extends BaseAdActivity implements ItemSelectListener, IndexClickListener, RewardListener, PathClickListener, ColorThemeListener {
    public static final int DEFAULT_POSITION = 0;
    public MultiColorCardActivity activity;
    public CardAdapter gridAdapter;
    public ArrayList<HeadingUtils> headings;
    public ArrayList<DetailsUtils> extraList;
    public DetailsUtils details;
    public ArrayList<FamilyMemberUtils> familyMembers;
    public FamilyMemberAdapter familyAdapter;
    public MultiColorCardBinding binding;
    public CardDatabase cardDatabase;
    public String selectedText;
    public String cardType;
    public DataProvider dataProvider;
    public int interactionCount = 0;
    /**
     * Registered as a field initializer so it runs during construction, which satisfies AndroidX's
     * rule that result launchers be registered before the activity reaches STARTED. The result
     * goes to a CardMenuListener built over this activity.
     */
    public final ActivityResultLauncher<Intent> detailsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CardMenuListener(this));
    public String lastNotice = "";
    /**
     * Set only by onRewardResult and read by trackInteraction to decide whether the interstitial
     * may be shown.
     */
    public boolean reviewEligible = false;
    /**
     * Last picks from the pickers: frame, colour theme, candle/flower sticker and heading option.
     * Each is written by its callback.
     */
    public int frameIndex = 0, colorIndex = 0, candleIndex = 0, headingIndex = 0;

    // Every 13th interaction records a notice and shows an interstitial when allowed
    public final void trackInteraction() {
        // Pre-increment means the count is raised before the test, so the 13th, 26th and later
        // calls match. onCreate itself makes two calls, leaving the count at 2.
        if (++interactionCount % 13 == 0) {
            lastNotice = getString(R.string.enjoy) + ".";
            if (reviewEligible)
                showInterstitial();
        }
    }

    /**
     * The extra is passed as the string "true", not a boolean.
     */
    public final void openCreation() {
        Intent intent = new Intent(this, MyCreationActivity.class);
        intent.putExtra("canRequestReview", "true");
        startActivity(intent);
        enterAnimation();
        // Calling finish after startActivity removes this editor from the back stack, so Back from
        // the creation screen does not return to it.
        finish();
    }

    /**
     * i indexes dataProvider.getColorThemes() and is not range-checked. Backgrounds take the
     * outer, border and inner colours, and each text view takes either the primary or the
     * secondary colour.
     */
    public final void applyColorTheme(int i) {
        trackInteraction();
        MultiColorUtils theme = dataProvider.getColorThemes().get(i);
        binding.c.setBackgroundColor(theme.getOuterColor());
        binding.b.setBackgroundColor(theme.getBorderColor());
        binding.d.setBackgroundColor(theme.getInnerColor());
        binding.u.setTextColor(theme.getPrimaryColor());
        binding.y.setTextColor(theme.getPrimaryColor());
        binding.x.setTextColor(theme.getSecondaryColor());
        binding.o.setTextColor(theme.getSecondaryColor());
        binding.w.setTextColor(theme.getPrimaryColor());
        binding.v.setTextColor(theme.getSecondaryColor());
        binding.p.setTextColor(theme.getPrimaryColor());
        binding.s.setTextColor(theme.getPrimaryColor());
        binding.r.setTextColor(theme.getSecondaryColor());
        binding.q.setTextColor(theme.getSecondaryColor());
        binding.t.setTextColor(theme.getPrimaryColor());
        // A new adapter is built because the member text colour is passed at construction. It
        // receives the same familyMembers list, so the entries already bound survive a theme
        // change.
        familyAdapter = new FamilyMemberAdapter(activity, familyMembers, theme.getSecondaryColor());
        binding.l.setAdapter(familyAdapter);
        familyAdapter.notifyDataSetChanged();
        colorIndex = i;
    }

    /**
     * With filtering on, a 90° or 270° turn of a 1200x800 bitmap returns an 800x1200 bitmap.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public final void bindDetails() {
        String name = getString(R.string.cardNameFormat);
        String relation = getString(R.string.cardRelationFormat);
        String age = getString(R.string.age);
        String village = getString(R.string.village);
        String currentVillage = getString(R.string.currentVillage);
        // Only besnuTime gets an initializer. The other locals are assigned on each branch that
        // reads them.
        String death, deathDay, besnuDate, besnuPlace, besnuTime = "";

        // For these four language codes, digits are localized and month and day names come from
        // dataProvider lists indexed by details' month and day positions. Every other language
        // shows the raw date and a formatDate result.
        if (LanguagePreference.getLanguage(activity).equalsIgnoreCase("gu") || LanguagePreference.getLanguage(activity).equalsIgnoreCase("hi") || LanguagePreference.getLanguage(activity).equalsIgnoreCase("mr") || LanguagePreference.getLanguage(activity).equalsIgnoreCase("ne")) {

            deathDay = InputUtils.localizeDigits(activity, details.getDate()) + getString(R.string.comma) + dataProvider.getMonths().get(details.getMonthPosition()).getLocaleMonth(activity) + getString(R.string.comma) + details.getSudVad() + " - " + dataProvider.getDays().get(details.getDayPosition()).getLocaleDay(activity);
            death = InputUtils.localizeDate(activity, details.getDate());

            // When besnu is off, i is hidden and s, r and q keep whatever text they held from an
            // earlier bind.
            if (!details.isBesnu()) {
                binding.i.setVisibility(View.GONE);
            } else {
                binding.i.setVisibility(View.VISIBLE);
                besnuDate = InputUtils.localizeDigits(activity, details.getBesnuDate());
                String besnuMonth = InputUtils.localizeDate(activity, details.getBesnuDate());
                String besnuStartTime = InputUtils.localizeDigits(activity, details.getBesnuStartTime());
                String besnuEndTime = InputUtils.localizeDigits(activity, details.getBesnuEndTime());

                // Only an exact case-insensitive match with the "offline" string shows the
                // location in r. Any other type is treated as online and hides r.
                if (details.getBesnuType().equalsIgnoreCase(getString(R.string.offline))) {
                    binding.s.setText(" || " + getString(R.string.vaikuntha_prayan) + " || ");
                    besnuPlace = details.getBesnuLocation();
                    binding.r.setText(besnuPlace);
                    binding.r.setVisibility(View.VISIBLE);
                } else {
                    binding.s.setText(" || " + getString(R.string.online) + " " + getString(R.string.vaikuntha_prayan) + " || ");
                    binding.r.setText("");
                    binding.r.setVisibility(View.GONE);
                }
                // Four arguments fill the format string in order: day, month, start time, end
                // time. The result is trimmed before display.
                besnuTime = String.format(getString(R.string.format_besnu_time), besnuDate, besnuMonth, besnuStartTime, besnuEndTime);
                binding.q.setText(besnuTime.trim());
            }

        } else {
            // The raw date serves as the day string, and formatDate of that same value fills the
            // second relation slot.
            deathDay = details.getDate();
            death = InputUtils.formatDate(deathDay);

            if (!details.isBesnu()) {
                binding.i.setVisibility(View.GONE);
            } else {
                binding.i.setVisibility(View.VISIBLE);
                besnuDate = details.getBesnuDate();
                String besnuMonth = InputUtils.formatDate(details.getBesnuDate());
                String besnuStartTime = details.getBesnuStartTime();
                String besnuEndTime = details.getBesnuEndTime();

                if (details.getBesnuType().equalsIgnoreCase(getString(R.string.offline))) {
                    binding.s.setText(" || " + getString(R.string.vaikuntha_prayan) + " || ");
                    besnuPlace = details.getBesnuLocation();
                    binding.r.setText(besnuPlace);
                    binding.r.setVisibility(View.VISIBLE);
                } else {
                    binding.s.setText(" || " + getString(R.string.online) + " " + getString(R.string.vaikuntha_prayan) + " || ");
                    binding.r.setText("");
                    binding.r.setVisibility(View.GONE);
                }
                besnuTime = String.format(getString(R.string.format_besnu_time), besnuDate, besnuMonth, besnuStartTime, besnuEndTime);
                binding.q.setText(besnuTime.trim());
            }
        }

        binding.y.setText(String.format(name, details.getName()));
        // deathDay and death fill the relation format's two slots in order.
        binding.x.setText(String.format(relation, deathDay, death));
        String village_string = "";

        // Each part is added only when non-empty. With age "70" and a village set, the text is the
        // age label, ": ", the localized 70, then the comma string, the village label and the
        // village.
        if (!details.getAge().isEmpty())
            village_string = age + ": " + InputUtils.localizeDigits(activity, details.getAge());
        if (!details.getVillage().isEmpty())
            village_string += getString(R.string.comma) + village + details.getVillage();
        if (!details.getCurrentVillage().isEmpty())
            village_string += getString(R.string.comma) + currentVillage + details.getCurrentVillage();

        binding.o.setText(village_string);

        // A message made only of spaces counts as empty and hides k, but a non-blank message is
        // shown untrimmed.
        if (details.getMessage().trim().isEmpty()) {
            binding.k.setVisibility(View.GONE);
        } else {
            binding.v.setText(details.getMessage());
            binding.k.setVisibility(View.VISIBLE);
        }

        // The family block j is hidden when the list is empty or holds just one entry with an
        // empty name, so a single blank member row never shows.
        if ((details.getArrayListFamilyMember().size() == 1 && details.getArrayListFamilyMember().get(0).getMemberName().isEmpty()) || details.getArrayListFamilyMember().isEmpty())
            binding.j.setVisibility(View.GONE);
        else
            binding.j.setVisibility(View.VISIBLE);
        // familyAdapter was constructed over this same list object, so the list is refilled in
        // place and then the adapter is notified, rather than the field being reassigned.
        familyMembers.clear();
        familyMembers.addAll(details.getArrayListFamilyMember());
        familyAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPathSelected(int position, String option) {
        trackInteraction();
        binding.w.setText(option);
        binding.p.setText(option);
        binding.t.setText(option);
        headingIndex = position;
        selectedText = option;
    }

    @Override
    public final void onItemClick(int pos) {
        trackInteraction();
        Glide.with(activity).load(dataProvider.getCandleFlowers().get(pos).getSticker()).into(binding.e);
        Glide.with(activity).load(dataProvider.getCandleFlowers().get(pos).getSticker()).into(binding.f);
        candleIndex = pos;
    }

    @Override
    public final void onRewardResult(boolean isEligible, boolean isFinal) {
        reviewEligible = isEligible;
        if (lastNotice.equalsIgnoreCase(getString(R.string.enjoy)) && isFinal)
            openCreation();
    }

    @Override
    public final void onItemSelected(int position) {
        trackInteraction();
        frameIndex = position;
        // SIZE_ORIGINAL asks Glide for the full-resolution frame, which fitCenter then scales into
        // g.
        Glide.with(activity).load(dataProvider.getFrames().get(position).getFrame()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).fitCenter().into(binding.g);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MultiColorCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The int arguments to BackPressCallback here and to ViewClickHandler below are passed
        // through unchanged.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
        activity = this;
        cardDatabase = new CardDatabase(activity, 1);
        cardType = getString(R.string.card);
        loadInterstitial(activity);
        hideActionBar();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, getString(R.string.editCard));
        toolbar.inflateMenu(R.menu.main_menu);
        toolbar.setOnMenuItemClickListener(new CardMenuListener(this));
        dataProvider = new DataProvider();
        details = new DetailsUtils();
        familyMembers = new ArrayList<>();
        binding.l.setLayoutManager(new LinearLayoutManager(MultiColorCardActivity.this, LinearLayoutManager.VERTICAL, false));
        // This black-text adapter is replaced almost at once by applyColorTheme(DEFAULT_POSITION)
        // a few lines below.
        familyAdapter = new FamilyMemberAdapter(activity, familyMembers, ContextCompat.getColor(activity, R.color.black));
        binding.l.setAdapter(familyAdapter);
        headings = dataProvider.getHeadings();
        binding.m.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.m.setHasFixedSize(true);
        // Frames are the first picker shown, matching onFrame.
        gridAdapter = new CardAdapter(activity, dataProvider.getFrames(), this, 1);
        binding.m.setAdapter(gridAdapter);
        binding.g.setImageResource(R.drawable.m_c_33);
        // Applies theme 0 and sticker 0 through the normal callbacks, so both count toward
        // trackInteraction.
        applyColorTheme(MultiColorCardActivity.DEFAULT_POSITION);
        onItemClick(DEFAULT_POSITION);
        // The heading view starts with heading 1, while the three design views start with design
        // 0.
        binding.u.setText(headings.get(1).getLocaleHeading(activity));
        selectedText = dataProvider.getDesigns().get(0);
        binding.w.setText(selectedText);
        binding.p.setText(selectedText);
        binding.t.setText(selectedText);
        binding.u.setOnClickListener(new ViewClickHandler(this, 6));

        if (getIntent() != null) {
            String imagePath = getIntent().getStringExtra("ImagePath");
            // The decoded bitmap is the only gate. Without one, none of the photo setup below
            // runs, including the touch listener on h.
            Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
            // No decodable image (none given, or the file already used by an earlier start of this
            // screen): the card shows no photo.
            if (originalBitmap == null) return;

            binding.h.setOnTouchListener(new PhotoTouchListener(new TouchSettings()));
            ExifInterface exif = null;

            try {
                // If reading EXIF fails, exif stays null and orientation stays 0, which falls to
                // the default branch, so the photo is shown without rotation.
                exif = new ExifInterface(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            int orientation = 0;
            if (exif != null) {
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            }

            // Only the three pure rotations are handled. Mirrored and transposed orientations fall
            // to default and are left as decoded.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    originalBitmap = rotateBitmap(originalBitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    originalBitmap = rotateBitmap(originalBitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    originalBitmap = rotateBitmap(originalBitmap, 270);
                    break;
                default:
                    break;
            }

            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            int newHeight = height;
            int newWidth = width;

            // The longer side becomes 900 using integer division, and smaller photos are scaled
            // up. For example, 1200x800 gives newHeight 800*900/1200 = 600, so the result is
            // 900x600. A square image takes the else branch and becomes 900x900.
            if (width > height) {
                newHeight = (height * 900) / width;
                newWidth = 900;
            } else {
                newWidth = (width * 900) / height;
                newHeight = 900;
            }

            Bitmap b = Bitmap.createScaledBitmap((originalBitmap), newWidth, newHeight, false);
            binding.h.setImageBitmap(b);

            try {
                // The source file is deleted once the scaled copy is on screen. Any exception here
                // is caught and ignored.
                File oldFile = new File(imagePath);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public void onDetail(View ignoredView) {
        Intent intent = new Intent(activity, EditDetailsActivity.class);
        // details is sent under "info", and the edited result comes back through detailsLauncher.
        intent.putExtra("info", details);
        detailsLauncher.launch(intent);
        enterAnimation();
    }

    public void onBackground(View ignoredView) {
        // Unlike onFrame, this and the next two pickers change only the adapter, not the
        // visibility of m or n.
        RecyclerView.Adapter<?> adapter2 = new ThemeAdapter(dataProvider.getColorThemes(), this, 3);
        binding.m.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
    }

    public void onCandleFlower(View ignoredView) {
        RecyclerView.Adapter<?> adapter2 = new CardAdapter(activity, dataProvider.getCandleFlowers(), this, 0);
        binding.m.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
    }

    public void onDesign(View ignoredView) {
        RecyclerView.Adapter<?> adapter2 = new ThemeAdapter(dataProvider.getDesigns(), this, 0);
        binding.m.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
    }

    public void onFrame(View ignoredView) {
        // Only onFrame shows m and hides n. It also rebuilds gridAdapter, replacing the one made
        // in onCreate.
        binding.m.setVisibility(View.VISIBLE);
        binding.n.setVisibility(View.GONE);
        gridAdapter = new CardAdapter(activity, dataProvider.getFrames(), this, 1);
        binding.m.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
    }
}
