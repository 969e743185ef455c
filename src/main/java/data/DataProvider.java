/*
 * Supplies the option lists that the card screens and the details form pick from: headings,
 * frames, gradients, candle and flower images, design marks, lunar months, tithis, relations and
 * five-colour themes. Every method is static and keeps no state, so calls can come in any order;
 * only getGradients needs a Context, to resolve colour resources. Text entries carry five labels
 * each, in the order English, Gujarati, Hindi, Marathi, Nepali, which is also the order of the
 * language buttons in SettingBinding. Inserting or reordering entries changes what positions saved
 * earlier point to.
 */
package data;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fennodex.shradhanjali.R;
import com.fennodex.shradhanjali.model.CandleFlowerUtils;
import com.fennodex.shradhanjali.model.DayUtils;
import com.fennodex.shradhanjali.model.FrameUtils;
import com.fennodex.shradhanjali.model.GradientUtils;
import com.fennodex.shradhanjali.model.HeadingUtils;
import com.fennodex.shradhanjali.model.MonthUtils;
import com.fennodex.shradhanjali.model.MultiColorUtils;
import com.fennodex.shradhanjali.model.RelationUtils;

import java.util.ArrayList;

/**
 * The fixed lists the card screens and the details form choose from. Each call builds a new list,
 * always in the same order, so a stored position indexes the same entry every time.
 */
public class DataProvider {

    /**
     * Entry 0 stands for a heading the user types in; the real headings start at 1.
     */
    public static ArrayList<HeadingUtils> getHeadings() {
        // Six entries, positions 0 to 5. The custom entry must stay at index 0, or a stored 0
        // would turn into a fixed heading.
        ArrayList<HeadingUtils> list = new ArrayList<>();
        // The English label comes first and the four regional labels follow it, even for the
        // custom entry, so every entry has the same shape.
        list.add(new HeadingUtils("Custom Heading", "કસ્ટમ મથાળું", "कस्टम शीर्षक", "सानुकूल शीर्षक", "आफ्नै शीर्षक"));
        list.add(new HeadingUtils("Heartfelt Tribute", "ભાવપૂર્ણ શ્રદ્ધાંજલિ", "भावपूर्ण श्रद्धांजलि", "भावपूर्ण श्रद्धांजली", "हार्दिक श्रद्धाञ्जली"));
        list.add(new HeadingUtils("Om Shanti", "ૐ શાંતિ", "ॐ शांति", "ॐ शांती", "ॐ शान्ति"));
        list.add(new HeadingUtils("May the Soul Rest in Peace", "પ્રભુ દિવંગત આત્માને શાંતિ આપે", "ईश्वर दिवंगत आत्मा को शांति दे", "ईश्वर दिवंगत आत्म्यास शांती देवो", "ईश्वरले दिवंगत आत्मालाई शान्ति दिऊन्"));
        list.add(new HeadingUtils("In Loving Memory", "સ્નેહભરી સ્મૃતિમાં", "स्नेहपूर्ण स्मृति में", "प्रेमळ स्मृतीस", "स्नेहपूर्ण सम्झनामा"));
        // This is the last entry. A heading appended after it gets index 6 and leaves every
        // earlier position unchanged.
        list.add(new HeadingUtils("Prayer Meeting", "બેસણું", "प्रार्थना सभा", "शोकसभा", "श्रद्धाञ्जली सभा"));
        return list;
    }

    // Frame and preview are the same image; these frames name no author, site or link.
    public static ArrayList<FrameUtils> getFrames() {
        ArrayList<FrameUtils> list = new ArrayList<>();
        // Three entries, positions 0 to 2. A new frame follows the same shape: one drawable id
        // passed twice, then three empty strings.
        list.add(new FrameUtils(R.drawable.frame_11, R.drawable.frame_11, "", "", ""));
        list.add(new FrameUtils(R.drawable.frame_12, R.drawable.frame_12, "", "", ""));
        list.add(new FrameUtils(R.drawable.frame_13, R.drawable.frame_13, "", "", ""));
        return list;
    }

    // The colour pairs come from the app's colour resources, so the context resolves them.
    public static ArrayList<GradientUtils> getGradients(Context context) {
        // Each pair is a start colour then an end colour, read at call time through the given
        // context. Five pairs give positions 0 to 4; the resource names skip theme4, so position 3
        // reads theme5 and position 4 reads theme6.
        ArrayList<GradientUtils> list = new ArrayList<>();
        list.add(new GradientUtils(ContextCompat.getColor(context, R.color.theme1_start_color), ContextCompat.getColor(context, R.color.theme1_end_color)));
        list.add(new GradientUtils(ContextCompat.getColor(context, R.color.theme2_start_color), ContextCompat.getColor(context, R.color.theme2_end_color)));
        list.add(new GradientUtils(ContextCompat.getColor(context, R.color.theme3_start_color), ContextCompat.getColor(context, R.color.theme3_end_color)));
        list.add(new GradientUtils(ContextCompat.getColor(context, R.color.theme5_start_color), ContextCompat.getColor(context, R.color.theme5_end_color)));
        list.add(new GradientUtils(ContextCompat.getColor(context, R.color.theme6_start_color), ContextCompat.getColor(context, R.color.theme6_end_color)));
        return list;
    }

    /**
     * Two candle images, then one flower image, at positions 0 to 2. Only drawable ids are stored,
     * so no Context is needed.
     */
    public static ArrayList<CandleFlowerUtils> getCandleFlowers() {
        ArrayList<CandleFlowerUtils> list = new ArrayList<>();
        list.add(new CandleFlowerUtils(R.drawable.candle_1));
        list.add(new CandleFlowerUtils(R.drawable.candle_2));
        list.add(new CandleFlowerUtils(R.drawable.flower_1));
        return list;
    }

    // Short marks shown three times on the card.
    public static ArrayList<String> getDesigns() {
        // Six single-character marks at positions 0 to 5. They are plain strings, so the card's
        // font must have these glyphs to draw them.
        ArrayList<String> list = new ArrayList<>();
        list.add("ॐ");
        list.add("✿");
        list.add("❀");
        list.add("❁");
        list.add("✾");
        list.add("✽");
        return list;
    }

    /**
     * The twelve lunar months in the order of the Gujarati year, Kartik first and Aso last.
     */
    public static ArrayList<MonthUtils> getMonths() {
        // Twelve entries at positions 0 to 11. The month number in this order is the position plus
        // one, so Kartik is 1 and Aso, at position 11, is 12.
        ArrayList<MonthUtils> list = new ArrayList<>();
        list.add(new MonthUtils("Kartik", "કારતક", "कार्तिक", "कार्तिक", "कार्तिक"));
        list.add(new MonthUtils("Magshar", "માગશર", "मार्गशीर्ष", "मार्गशीर्ष", "मंसिर"));
        list.add(new MonthUtils("Posh", "પોષ", "पौष", "पौष", "पुस"));
        list.add(new MonthUtils("Maha", "મહા", "माघ", "माघ", "माघ"));
        list.add(new MonthUtils("Fagan", "ફાગણ", "फाल्गुन", "फाल्गुन", "फागुन"));
        list.add(new MonthUtils("Chaitra", "ચૈત્ર", "चैत्र", "चैत्र", "चैत"));
        list.add(new MonthUtils("Vaishakh", "વૈશાખ", "वैशाख", "वैशाख", "वैशाख"));
        list.add(new MonthUtils("Jeth", "જેઠ", "ज्येष्ठ", "ज्येष्ठ", "जेठ"));
        list.add(new MonthUtils("Ashadh", "અષાઢ", "आषाढ़", "आषाढ", "असार"));
        list.add(new MonthUtils("Shravan", "શ્રાવણ", "श्रावण", "श्रावण", "साउन"));
        list.add(new MonthUtils("Bhadarvo", "ભાદરવો", "भाद्रपद", "भाद्रपद", "भदौ"));
        list.add(new MonthUtils("Aso", "આસો", "आश्विन", "आश्विन", "असोज"));
        return list;
    }

    /**
     * The fifteen tithis of a fortnight, told apart by sud or vad; the last is Punam in sud and
     * Amas in vad.
     */
    public static ArrayList<DayUtils> getDays() {
        // Fifteen entries at positions 0 to 14. The tithi number is the position plus one, so Ekam
        // is 1 and Chaudas, at position 13, is 14.
        ArrayList<DayUtils> list = new ArrayList<>();
        list.add(new DayUtils("Ekam", "એકમ", "प्रतिपदा", "प्रतिपदा", "प्रतिपदा"));
        list.add(new DayUtils("Bij", "બીજ", "द्वितीया", "द्वितीया", "द्वितीया"));
        list.add(new DayUtils("Trij", "ત્રીજ", "तृतीया", "तृतीया", "तृतीया"));
        list.add(new DayUtils("Choth", "ચોથ", "चतुर्थी", "चतुर्थी", "चतुर्थी"));
        list.add(new DayUtils("Pancham", "પાંચમ", "पंचमी", "पंचमी", "पञ्चमी"));
        list.add(new DayUtils("Chhath", "છઠ", "षष्ठी", "षष्ठी", "षष्ठी"));
        list.add(new DayUtils("Satam", "સાતમ", "सप्तमी", "सप्तमी", "सप्तमी"));
        list.add(new DayUtils("Atham", "આઠમ", "अष्टमी", "अष्टमी", "अष्टमी"));
        list.add(new DayUtils("Nom", "નોમ", "नवमी", "नवमी", "नवमी"));
        list.add(new DayUtils("Dasham", "દશમ", "दशमी", "दशमी", "दशमी"));
        list.add(new DayUtils("Agiyaras", "અગિયારસ", "एकादशी", "एकादशी", "एकादशी"));
        list.add(new DayUtils("Baras", "બારસ", "द्वादशी", "द्वादशी", "द्वादशी"));
        list.add(new DayUtils("Teras", "તેરસ", "त्रयोदशी", "त्रयोदशी", "त्रयोदशी"));
        list.add(new DayUtils("Chaudas", "ચૌદસ", "चतुर्दशी", "चतुर्दशी", "चतुर्दशी"));
        // This one entry, at position 14, covers both fortnights. Each of its five labels
        // therefore holds two names separated by " / ", and code that needs only one name must
        // choose a side of that separator.
        list.add(new DayUtils("Punam / Amas", "પૂનમ / અમાસ", "पूर्णिमा / अमावस्या", "पौर्णिमा / अमावास्या", "पूर्णिमा / औंसी"));
        return list;
    }

    /**
     * Entry 0 means no relation is chosen; the relations start at 1.
     */
    public static ArrayList<RelationUtils> getRelations() {
        // Fourteen entries at positions 0 to 13. The placeholder is a full five-language entry
        // like the others, so only its position marks it as no relation.
        ArrayList<RelationUtils> list = new ArrayList<>();
        list.add(new RelationUtils("Select Relation", "સંબંધ પસંદ કરો", "संबंध चुनें", "नाते निवडा", "नाता छान्नुहोस्"));
        list.add(new RelationUtils("Father", "પિતા", "पिता", "वडील", "बुबा"));
        list.add(new RelationUtils("Mother", "માતા", "माता", "आई", "आमा"));
        list.add(new RelationUtils("Grandfather", "દાદા", "दादा", "आजोबा", "हजुरबुबा"));
        list.add(new RelationUtils("Grandmother", "દાદી", "दादी", "आजी", "हजुरआमा"));
        list.add(new RelationUtils("Husband", "પતિ", "पति", "पती", "पति"));
        list.add(new RelationUtils("Wife", "પત્ની", "पत्नी", "पत्नी", "पत्नी"));
        list.add(new RelationUtils("Brother", "ભાઈ", "भाई", "भाऊ", "भाइ"));
        list.add(new RelationUtils("Sister", "બહેન", "बहन", "बहीण", "बहिनी"));
        list.add(new RelationUtils("Son", "પુત્ર", "पुत्र", "मुलगा", "छोरा"));
        list.add(new RelationUtils("Daughter", "પુત્રી", "पुत्री", "मुलगी", "छोरी"));
        list.add(new RelationUtils("Uncle", "કાકા", "चाचा", "काका", "काका"));
        list.add(new RelationUtils("Aunt", "કાકી", "चाची", "काकू", "काकी"));
        list.add(new RelationUtils("Friend", "મિત્ર", "मित्र", "मित्र", "साथी"));
        return list;
    }

    /**
     * Five colours per theme: outer, inner, border, primary text, secondary text. Both text colours
     * are chosen to read well on the inner colour.
     */
    public static ArrayList<MultiColorUtils> getColorThemes() {
        // Six themes at positions 0 to 5. Each value is a packed ARGB int, and the leading 0xFF
        // byte makes every colour fully opaque. These are literal ints rather than resources, so
        // they need no Context and do not change with resource qualifiers.
        ArrayList<MultiColorUtils> list = new ArrayList<>();
        list.add(new MultiColorUtils(0xFF5D4037, 0xFFFFF8E1, 0xFFFFB300, 0xFF3E2723, 0xFF6D4C41));
        list.add(new MultiColorUtils(0xFF1A237E, 0xFFFFFFFF, 0xFF90CAF9, 0xFF0D47A1, 0xFF37474F));
        list.add(new MultiColorUtils(0xFF8E0000, 0xFFFFEBEE, 0xFFFFD54F, 0xFFB71C1C, 0xFF424242));
        list.add(new MultiColorUtils(0xFF1B5E20, 0xFFF1F8E9, 0xFFAED581, 0xFF1B5E20, 0xFF33691E));
        list.add(new MultiColorUtils(0xFF000000, 0xFF303030, 0xFF9E9E9E, 0xFFFFFFFF, 0xFFFFD54F));
        list.add(new MultiColorUtils(0xFFE65100, 0xFFFFF3E0, 0xFFFFFFFF, 0xFFBF360C, 0xFF4E342E));
        return list;
    }
}
