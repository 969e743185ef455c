/*
 * Holds typed references to every view of the details form, so the activity reaches them without
 * repeated lookups. inflate builds the tree from activity_edit_details, looks up each id once
 * under the root, and passes the results to the constructor in a fixed order. getRoot returns the
 * top LinearLayoutCompat, which is the view to place on screen. All fields are final and are set
 * only by the constructor, so a binding points at one tree for its whole lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fennodex.shradhanjali.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_edit_details, the form for the details of the deceased. The besnu (prayer
 * meeting) fields sit in besnuDetailsCard; family member rows are added to familyMemberLayout by
 * the activity.
 */
public final class ActivityEditDetailsBinding {
    /**
     * root is the whole inflated tree; every other field is a view found inside it.
     */
    public final LinearLayoutCompat root;
    public final TextInputEditText edtName;
    /**
     * edtDate is a text view, not an edit field, and so are the besnu date and time fields below.
     * The user cannot type into them, so their text has to be set in code.
     */
    public final AppCompatTextView edtDate;
    public final TextInputEditText edtAge;
    public final TextInputEditText edtVillage;
    public final TextInputEditText edtCurrentVillage;
    public final AppCompatSpinner spinnerOfMonth;
    public final AppCompatSpinner spinnerOfDate;
    public final AppCompatSpinner spinnerOfRelation;
    public final TextInputEditText tvMessage;
    /**
     * As a RadioGroup, sudVadGroup keeps at most one of its child buttons checked.
     */
    public final RadioGroup sudVadGroup;
    public final AppCompatRadioButton sudRadio;
    public final AppCompatRadioButton vadRadio;
    /**
     * besnuCheck is looked up by cbBesnuClear. Several field names here differ from their layout
     * ids, so when renaming an id, find it in the inflate call rather than by the field name.
     */
    public final AppCompatCheckBox besnuCheck;
    public final MaterialCardView besnuDetailsCard;
    public final RadioGroup besnuTypeGroup;
    /**
     * radioRegular is looked up by the id either_online_or_offline, and radioSpecialOccasion by
     * online.
     */
    public final AppCompatRadioButton radioRegular;
    public final AppCompatRadioButton radioSpecialOccasion;
    /**
     * besnuLocationLayout is looked up by layoutBesnuType, and familyMemberLayout below by
     * familyMemberContainer.
     */
    public final TextInputLayout besnuLocationLayout;
    public final TextInputEditText besnuLocationInput;
    public final AppCompatTextView besnuDateText;
    public final AppCompatTextView besnuStartTimeText;
    public final AppCompatTextView besnuEndTimeText;
    /**
     * Rows added here at run time are part of the tree but get no fields in this binding.
     */
    public final LinearLayoutCompat familyMemberLayout;
    public final AppCompatButton btAddFamilyMember;
    public final AppCompatTextView localeMemberName;
    public final AppCompatTextView fmNameHint;
    public final AppCompatButton btCancel;
    public final AppCompatButton btSave;

    /**
     * Arguments must follow the field order exactly. Several neighbours share a type, such as
     * sudRadio and vadRadio or the start and end time texts, so swapping two of them still
     * compiles and silently crosses the views.
     */
    public ActivityEditDetailsBinding(
            LinearLayoutCompat root, TextInputEditText edtName, AppCompatTextView edtDate,
            TextInputEditText edtAge, TextInputEditText edtVillage, TextInputEditText edtCurrentVillage,
            AppCompatSpinner spinnerOfMonth, AppCompatSpinner spinnerOfDate,
            AppCompatSpinner spinnerOfRelation, TextInputEditText tvMessage, RadioGroup sudVadGroup,
            AppCompatRadioButton sudRadio, AppCompatRadioButton vadRadio, AppCompatCheckBox besnuCheck,
            MaterialCardView besnuDetailsCard, RadioGroup besnuTypeGroup, AppCompatRadioButton radioRegular,
            AppCompatRadioButton radioSpecialOccasion, TextInputLayout besnuLocationLayout,
            TextInputEditText besnuLocationInput, AppCompatTextView besnuDateText,
            AppCompatTextView besnuStartTimeText, AppCompatTextView besnuEndTimeText,
            LinearLayoutCompat familyMemberLayout, AppCompatButton btAddFamilyMember,
            AppCompatTextView localeMemberName, AppCompatTextView fmNameHint, AppCompatButton btCancel,
            AppCompatButton btSave) {
        this.root = root;
        this.edtName = edtName;
        this.edtDate = edtDate;
        this.edtAge = edtAge;
        this.edtVillage = edtVillage;
        this.edtCurrentVillage = edtCurrentVillage;
        this.spinnerOfMonth = spinnerOfMonth;
        this.spinnerOfDate = spinnerOfDate;
        this.spinnerOfRelation = spinnerOfRelation;
        this.tvMessage = tvMessage;
        this.sudVadGroup = sudVadGroup;
        this.sudRadio = sudRadio;
        this.vadRadio = vadRadio;
        this.besnuCheck = besnuCheck;
        this.besnuDetailsCard = besnuDetailsCard;
        this.besnuTypeGroup = besnuTypeGroup;
        this.radioRegular = radioRegular;
        this.radioSpecialOccasion = radioSpecialOccasion;
        this.besnuLocationLayout = besnuLocationLayout;
        this.besnuLocationInput = besnuLocationInput;
        this.besnuDateText = besnuDateText;
        this.besnuStartTimeText = besnuStartTimeText;
        this.besnuEndTimeText = besnuEndTimeText;
        this.familyMemberLayout = familyMemberLayout;
        this.btAddFamilyMember = btAddFamilyMember;
        this.localeMemberName = localeMemberName;
        this.fmNameHint = fmNameHint;
        this.btCancel = btCancel;
        this.btSave = btSave;
    }

    /**
     * The layout is inflated with attach set to false, so the root gets layout parameters made for
     * parent but is not added yet; attachToParent then adds it. When attachToParent is true,
     * parent must be non-null.
     */
    public static ActivityEditDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id leaves its field null, because casting null succeeds. A view of another
        // class throws ClassCastException here.
        return new ActivityEditDetailsBinding(
                (LinearLayoutCompat) root,
                (TextInputEditText) root.findViewById(R.id.edtName),
                (AppCompatTextView) root.findViewById(R.id.edtDate),
                (TextInputEditText) root.findViewById(R.id.edtAge),
                (TextInputEditText) root.findViewById(R.id.edtVillage),
                (TextInputEditText) root.findViewById(R.id.edtCurrentVillage),
                (AppCompatSpinner) root.findViewById(R.id.spinnerOfMonth),
                (AppCompatSpinner) root.findViewById(R.id.spinnerOfDate),
                (AppCompatSpinner) root.findViewById(R.id.spinnerOfRelation),
                (TextInputEditText) root.findViewById(R.id.tvMessage),
                (RadioGroup) root.findViewById(R.id.rgSudVad),
                (AppCompatRadioButton) root.findViewById(R.id.sud),
                (AppCompatRadioButton) root.findViewById(R.id.vad),
                (AppCompatCheckBox) root.findViewById(R.id.cbBesnuClear),
                (MaterialCardView) root.findViewById(R.id.besnuDetailsCard),
                (RadioGroup) root.findViewById(R.id.besnuTypeGroup),
                (AppCompatRadioButton) root.findViewById(R.id.either_online_or_offline),
                (AppCompatRadioButton) root.findViewById(R.id.online),
                (TextInputLayout) root.findViewById(R.id.layoutBesnuType),
                (TextInputEditText) root.findViewById(R.id.edtBesnuLocation),
                (AppCompatTextView) root.findViewById(R.id.edtBesnuDate),
                (AppCompatTextView) root.findViewById(R.id.edtBesnuStartTime),
                (AppCompatTextView) root.findViewById(R.id.edtBesnuEndTime),
                (LinearLayoutCompat) root.findViewById(R.id.familyMemberContainer),
                (AppCompatButton) root.findViewById(R.id.btAddFamilyMember),
                (AppCompatTextView) root.findViewById(R.id.localeMemberName),
                (AppCompatTextView) root.findViewById(R.id.fmNameHint),
                (AppCompatButton) root.findViewById(R.id.btCancel),
                (AppCompatButton) root.findViewById(R.id.btSave));
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
