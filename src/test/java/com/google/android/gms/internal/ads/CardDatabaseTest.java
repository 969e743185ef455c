/*
 * Saves cards and their family members in CardDatabase, reads them back filtered by locale and
 * card type, then deletes one card's rows from both tables. Three cards differ in locale or type,
 * so a query that ignored either filter would find more than one, and the deletion is checked to
 * leave the other card's rows in place.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fennodex.shradhanjali.model.DetailsUtils;
import com.fennodex.shradhanjali.model.FamilyMemberUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CardDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static DetailsUtils card(String name, String locale, String cardType) {
        DetailsUtils details = new DetailsUtils();
        details.setName(name);
        details.setLocale(locale);
        details.setCardType(cardType);
        return details;
    }

    private static FamilyMemberUtils member(String name, String contact) {
        FamilyMemberUtils member = new FamilyMemberUtils();
        member.setMemberName(name);
        member.setMemberContactNo(contact);
        return member;
    }

    @Test
    public void savedCardComesBackWithItsFamilyByLocaleAndTypeAndIsGoneAfterDelete() {
        CardDatabase db = new CardDatabase(context, 1);
        DetailsUtils saved = card("Ramesh", "en", "condolence");
        saved.setBesnu(true);
        saved.setMonthPosition(3);
        ArrayList<FamilyMemberUtils> family = new ArrayList<>();
        family.add(member("Suresh", "9876543210"));
        family.add(member("Mina", ""));
        // insertCard returns the new row id as a long, and it is cast to int to match the card's
        // id.
        int id = (int) db.insertCard(saved);
        db.insertFamilyMembers(id, "en", family);
        // The blank-locale card gets the same family and the multicolor card gets none, so each
        // differs from the wanted card in exactly one filter.
        db.insertFamilyMembers((int) db.insertCard(card("Other locale", "", "condolence")), "", family);
        db.insertCard(card("Other type", "en", "multicolor"));

        ArrayList<DetailsUtils> found = db.getCards("en", "condolence");
        assertEquals(1, found.size());
        DetailsUtils card = found.get(0);
        assertEquals(id, card.getId());
        assertEquals("Ramesh", card.getName());
        assertTrue(card.isBesnu());
        assertEquals(3, card.getMonthPosition());
        // Members come back in the order they were inserted, and the second member's empty contact
        // is accepted.
        assertEquals(2, card.getArrayListFamilyMember().size());
        assertEquals("Suresh", card.getArrayListFamilyMember().get(0).getMemberName());
        assertEquals("9876543210", card.getArrayListFamilyMember().get(0).getMemberContactNo());

        // as DeleteConfirmListener does
        SQLiteDatabase writable = db.getWritableDatabase();
        writable.delete("tblMyCards", "id=?", new String[]{String.valueOf(id)});
        writable.delete("tblFamilyMembers", "card_id=?", new String[]{String.valueOf(id)});
        assertTrue(db.getCards("en", "condolence").isEmpty());
        assertEquals(0, DatabaseUtils.queryNumEntries(writable, "tblFamilyMembers", "card_id=?", new String[]{String.valueOf(id)}));
        assertEquals(1, db.getCards("", "condolence").size());
    }
}
