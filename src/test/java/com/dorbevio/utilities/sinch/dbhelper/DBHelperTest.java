/*
 * Exercises DBHelper on the test's own Robolectric database. It covers product rows filtered by
 * tab name with their deleted and favourite flags, a transaction begun on a closed helper, the
 * horoscope update-or-insert that HoroscopeView performs, and the history read that adds charge
 * and VAT into a total. setUp opens the database and tearDown closes it, so each test starts with
 * an open handle.
 */
package com.dorbevio.utilities.sinch.dbhelper;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.dorbevio.model.HistoryModel;
import com.dorbevio.model.HoroscopeModel;
import com.dorbevio.model.ProductModel;
import com.dorbevio.model.UserCallHistoryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private DBHelper dbHelper;

    @Before
    public void setUp() {
        dbHelper = new DBHelper(RuntimeEnvironment.getApplication());
        dbHelper.openDataBase();
    }

    @After
    public void tearDown() {
        dbHelper.close();
    }

    /**
     * Names each product "Astrologer " plus its id; the history test checks that name.
     */
    private static ProductModel product(int id, String subject, double offer) {
        ProductModel model = new ProductModel();
        model.setProductID(id);
        model.setProductName("Astrologer " + id);
        model.setProductSubject(subject);
        model.setProductOffer(offer);
        return model;
    }

    private static ArrayList<Integer> ids(ArrayList<ProductModel> list) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (ProductModel model : list) {
            ids.add(model.getProductID());
        }
        return ids;
    }

    @Test
    public void listsProductsByTabAndMarksFavourites() {
        dbHelper.addProductData(product(1, "Love, Tarot", 0));
        dbHelper.addProductData(product(2, "Career", 20));
        ProductModel deleted = product(3, "Love", 10);
        deleted.setIsDeleted(1);
        dbHelper.addProductData(deleted);

        // Product 3 is deleted, so no tab lists it. "Offers" keeps only product 2, the one with a
        // non-zero offer, and "Love" finds product 1, whose subject "Love, Tarot" names two
        // topics.
        assertEquals("[1, 2]", ids(dbHelper.getAllProductData("All")).toString());
        assertEquals("[2]", ids(dbHelper.getAllProductData("Offers")).toString());
        assertEquals("[1]", ids(dbHelper.getAllProductData("Love")).toString());
        assertEquals("[]", ids(dbHelper.getAllProductData("Favourite")).toString());

        // Flag 1 marks product 2 as a favourite.
        dbHelper.updateProductFavouriteData(2, 1);
        assertEquals("[2]", ids(dbHelper.getAllProductData("Favourite")).toString());
        // A product update from the server keeps the stored favourite flag.
        dbHelper.updateProductData(product(2, "Career", 25));
        assertEquals("[2]", ids(dbHelper.getAllProductData("Favourite")).toString());
    }

    @Test
    public void commitsATransactionBegunBeforeTheHandleIsOpen() {
        // Closing first makes beginTransaction run on a closed handle; the row must still be
        // committed by endTransaction and readable afterwards.
        dbHelper.close();
        dbHelper.beginTransaction();
        dbHelper.addProductData(product(1, "Love", 0));
        dbHelper.endTransaction();
        assertEquals("[1]", ids(dbHelper.getAllProductData("All")).toString());
    }

    @Test
    public void updatesAKnownHoroscopeInPlace() {
        HoroscopeModel aries = new HoroscopeModel(1, "Aries", "Κριός", "17/12/2026", "A bold day.", "Μια τολμηρή μέρα.");
        dbHelper.addHoroscopeData(aries);
        HoroscopeModel next = new HoroscopeModel(1, "Aries", "Κριός", "18/12/2026", "A calm day.", "Μια ήρεμη μέρα.");
        // HoroscopeView's branch for a fetched row.
        if (dbHelper.isHoroscopeDataExist(next.getHoroscopeID())) {
            dbHelper.updateHoroscopeData(next);
        } else {
            dbHelper.addHoroscopeData(next);
        }
        // A single row after two writes shows that the second write replaced the first by its id
        // 1.
        ArrayList<HoroscopeModel> list = dbHelper.getAllHoroscopeData();
        assertEquals(1, list.size());
        assertEquals("A calm day.", list.get(0).getHoroscopeDescription());
        assertEquals("18/12/2026", list.get(0).getHoroscopeDate());
    }

    @Test
    public void readsCallHistoryWithTotalCostAndDate() throws Exception {
        dbHelper.addProductData(product(7, "Tarot", 0));
        UserCallHistoryModel call = new UserCallHistoryModel();
        call.setPhone("35799999999");
        call.setProductID(7);
        call.setProductName("Astrologer 7");
        call.setCallDate("05/03/2026");
        call.setCallTime("14:30:00");
        call.setDurationSecs(125);
        // Worked: a charge of 1.20 plus VAT of 0.24 gives the total of 1.44 asserted below.
        call.setCallChargeAmount("1.20");
        call.setVatAmount("0.24");
        call.setEndBalance("8.56");
        dbHelper.addCallHistoryData(call);

        ArrayList<HistoryModel> history = dbHelper.getAllHistoryData();
        assertEquals(1, history.size());
        HistoryModel model = history.get(0);
        assertEquals("Astrologer 7", model.getName());
        assertEquals(125, model.getDurationInSecs());
        assertEquals("1.44", model.getTotalCost());
        // Date and time stored separately come back as one Date, parsed here with the same
        // day-first pattern.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.UK).parse("05/03/2026 14:30:00"), model.getDateTime());
    }
}
