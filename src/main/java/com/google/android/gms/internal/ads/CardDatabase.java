/*
 * Stores finished cards in SQLite. insertCard writes the card's fields to tblMyCards and returns
 * the new row id, and insertFamilyMembers then writes the family rows under that id, so they run
 * in that order. getCards reads back every card of one locale and card type, and for each row a
 * second query on tblFamilyMembers attaches its family. Booleans are written as 1 or 0 and read
 * back as true only for 1.
 */
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennodex.shradhanjali.model.DetailsUtils;
import com.fennodex.shradhanjali.model.FamilyMemberUtils;

import java.util.ArrayList;

/**
 * The saved cards: one row of tblMyCards per card, and its family members in tblFamilyMembers
 * under the card's id (card_id). Callers delete from both tables themselves.
 */
public final class CardDatabase extends SQLiteOpenHelper {

    /**
     * The file name is fixed and the version comes from the caller. SQLiteOpenHelper compares it
     * with the stored version, so a higher number runs the empty onUpgrade and leaves the tables
     * as they are, and a lower one makes the default onDowngrade throw.
     */
    public CardDatabase(Context context, int version) {
        super(context, "shradhanjali_cards.db", null, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist. AUTOINCREMENT keeps ids rising and
        // never reuses them, which the ordering by id in getCards relies on.
        db.execSQL("CREATE TABLE tblMyCards (id INTEGER PRIMARY KEY AUTOINCREMENT, heading TEXT, name TEXT, date TEXT, age TEXT, village TEXT, current_village TEXT, sud_vad TEXT, message TEXT, besnu_location TEXT, besnu_date TEXT, besnu_start_time TEXT, besnu_end_time TEXT, besnu_type TEXT, image_name TEXT, locale TEXT, design_value TEXT, card_type TEXT, month_position INTEGER, day_position INTEGER, relation_position INTEGER, frame_position INTEGER, candle_position INTEGER, background_position INTEGER, design_position INTEGER, is_besnu INTEGER)");
        // card_id holds a tblMyCards id, but no foreign key ties the tables, so removing a card
        // does not touch these rows.
        db.execSQL("CREATE TABLE tblFamilyMembers (id INTEGER PRIMARY KEY AUTOINCREMENT, card_id INTEGER, locale TEXT, name TEXT, contact TEXT)");
    }

    // Version 1 is the only schema so far.
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Inserts the card and returns its row id.
    public final long insertCard(DetailsUtils details) {
        // A null string from a getter is stored as NULL and read back as null by getCards.
        ContentValues values = new ContentValues();
        values.put("heading", details.getHeading());
        values.put("name", details.getName());
        values.put("date", details.getDate());
        values.put("age", details.getAge());
        values.put("village", details.getVillage());
        values.put("current_village", details.getCurrentVillage());
        values.put("sud_vad", details.getSudVad());
        values.put("message", details.getMessage());
        values.put("besnu_location", details.getBesnuLocation());
        values.put("besnu_date", details.getBesnuDate());
        values.put("besnu_start_time", details.getBesnuStartTime());
        values.put("besnu_end_time", details.getBesnuEndTime());
        values.put("besnu_type", details.getBesnuType());
        values.put("image_name", details.getImageName());
        values.put("locale", details.getLocale());
        values.put("design_value", details.getDesignValue());
        values.put("card_type", details.getCardType());
        values.put("month_position", details.getMonthPosition());
        values.put("day_position", details.getDayPosition());
        values.put("relation_position", details.getRelationPosition());
        values.put("frame_position", details.getFramePosition());
        values.put("candle_position", details.getCandlePosition());
        values.put("background_position", details.getBackgroundPosition());
        values.put("design_position", details.getDesignPosition());
        values.put("is_besnu", details.isBesnu() ? 1 : 0);
        // insert returns -1 instead of throwing when the row cannot be written, so check the
        // result before using it as card_id.
        return getWritableDatabase().insert("tblMyCards", null, values);
    }

    // Inserts the family members of card cardId, in list order.
    public final void insertFamilyMembers(int cardId, String locale, ArrayList<FamilyMemberUtils> members) {
        // Each member is a separate insert outside any transaction, and the returned ids are
        // ignored. An empty list writes nothing. cardId is an int while insertCard returns a long,
        // so callers narrow it, and the locale is copied onto every row.
        SQLiteDatabase db = getWritableDatabase();
        for (FamilyMemberUtils member : members) {
            ContentValues values = new ContentValues();
            values.put("card_id", cardId);
            values.put("locale", locale);
            values.put("name", member.getMemberName());
            values.put("contact", member.getMemberContactNo());
            db.insert("tblFamilyMembers", null, values);
        }
    }

    // The saved cards of that locale and card type, in saving order, each with its id and family.
    public final ArrayList<DetailsUtils> getCards(String locale, String cardType) {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<DetailsUtils> cards = new ArrayList<>();
        // Selection arguments are bound rather than spliced into the SQL. Sorting by the rising id
        // gives saving order, for example ids 3, 7 and 9 come back in that order.
        Cursor cursor = db.query("tblMyCards", null, "locale=? AND card_type=?", new String[]{locale, cardType}, null, null, "id");
        // The finally block closes the cursor even when getColumnIndexOrThrow throws for a missing
        // column.
        try {
            while (cursor.moveToNext()) {
                DetailsUtils details = new DetailsUtils();
                details.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                details.setHeading(cursor.getString(cursor.getColumnIndexOrThrow("heading")));
                details.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                details.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                details.setAge(cursor.getString(cursor.getColumnIndexOrThrow("age")));
                details.setVillage(cursor.getString(cursor.getColumnIndexOrThrow("village")));
                details.setCurrentVillage(cursor.getString(cursor.getColumnIndexOrThrow("current_village")));
                details.setSudVad(cursor.getString(cursor.getColumnIndexOrThrow("sud_vad")));
                details.setMessage(cursor.getString(cursor.getColumnIndexOrThrow("message")));
                details.setBesnuLocation(cursor.getString(cursor.getColumnIndexOrThrow("besnu_location")));
                details.setBesnuDate(cursor.getString(cursor.getColumnIndexOrThrow("besnu_date")));
                details.setBesnuStartTime(cursor.getString(cursor.getColumnIndexOrThrow("besnu_start_time")));
                details.setBesnuEndTime(cursor.getString(cursor.getColumnIndexOrThrow("besnu_end_time")));
                details.setBesnuType(cursor.getString(cursor.getColumnIndexOrThrow("besnu_type")));
                details.setImageName(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
                details.setLocale(cursor.getString(cursor.getColumnIndexOrThrow("locale")));
                details.setDesignValue(cursor.getString(cursor.getColumnIndexOrThrow("design_value")));
                details.setCardType(cursor.getString(cursor.getColumnIndexOrThrow("card_type")));
                details.setMonthPosition(cursor.getInt(cursor.getColumnIndexOrThrow("month_position")));
                details.setDayPosition(cursor.getInt(cursor.getColumnIndexOrThrow("day_position")));
                details.setRelationPosition(cursor.getInt(cursor.getColumnIndexOrThrow("relation_position")));
                details.setFramePosition(cursor.getInt(cursor.getColumnIndexOrThrow("frame_position")));
                details.setCandlePosition(cursor.getInt(cursor.getColumnIndexOrThrow("candle_position")));
                details.setBackgroundPosition(cursor.getInt(cursor.getColumnIndexOrThrow("background_position")));
                details.setDesignPosition(cursor.getInt(cursor.getColumnIndexOrThrow("design_position")));
                // Only 1 counts as true, matching the 1 or 0 written by insertCard.
                details.setBesnu(cursor.getInt(cursor.getColumnIndexOrThrow("is_besnu")) == 1);
                // This runs one more query per card and reuses the same open database handle.
                details.setArrayListFamilyMember(familyOf(db, details.getId()));
                cards.add(details);
            }
        } finally {
            cursor.close();
        }
        return cards;
    }

    /**
     * Reads name and contact by indices 0 and 1, which follow the projection order in the query.
     * Rows come in id order, so members return in the order insertFamilyMembers wrote them. A card
     * without family gives an empty list, never null.
     */
    private static ArrayList<FamilyMemberUtils> familyOf(SQLiteDatabase db, int cardId) {
        ArrayList<FamilyMemberUtils> members = new ArrayList<>();
        Cursor cursor = db.query("tblFamilyMembers", new String[]{"name", "contact"}, "card_id=?", new String[]{String.valueOf(cardId)}, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                FamilyMemberUtils member = new FamilyMemberUtils();
                member.setMemberName(cursor.getString(0));
                member.setMemberContactNo(cursor.getString(1));
                members.add(member);
            }
        } finally {
            cursor.close();
        }
        return members;
    }
}
