/*
 * Exercises PartListDBHelper, the device cache that stores news and hot news per part id and parts
 * per paper id. Each test gets a fresh helper, because HomeTests.resetSingletons closes and drops
 * the previous singleton before getInstance builds a new one. The tests check that a news id keeps
 * a single row across parts, that a hot news entry with the all-zero id is left out, that writing
 * an empty part list keeps the stored parts, and that deleting a part also clears its news and hot
 * news.
 */
package com.jh.news.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.news.model.ReturnNewsDTO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device cache of a column's parts, their news and hot news. */
@RunWith(RobolectricTestRunner.class)
public class PartListDBHelperTest {

    private PartListDBHelper db;

    @Before
    public void setUp() throws Exception {
        // Without the reset the singleton would keep the previous test's database and application
        // in Robolectric's sandbox.
        HomeTests.resetSingletons();
        db = PartListDBHelper.getInstance();
    }

    @Test
    public void oneRowPerNewsId_evenFromAnotherPart() {
        // n1 is written for p1, then again for p2 with a new title; the second write moves the
        // single row, so p1 keeps only n2.
        db.insertNewsIntoPart(Arrays.asList(news("n1", "Old title"), news("n2", "Two")), "p1");
        db.insertNewsIntoPart(Arrays.asList(news("n1", "New title")), "p2");
        assertEquals(1, db.getPartReturnNewsDTO("p1").size());
        assertEquals("New title", db.getPartReturnNewsDTO("p2").get(0).getTitle());
        // Looking up n1 under p1 still returns an object, but its title is null.
        assertNull(db.getReturnNews("p1", "n1").getTitle());
    }

    @Test
    public void hotNewsWithTheAllZeroIdAreNotStored() {
        HotSpotNewsDTO ad = new HotSpotNewsDTO();
        ad.setNewsId("00000000-0000-0000-0000-000000000000");
        HotSpotNewsDTO hot = new HotSpotNewsDTO();
        hot.setNewsId("n1");
        // Of the two entries only n1 is expected back; the one with the all-zero id is not stored.
        db.insertHotNewsIntoPart(Arrays.asList(hot, ad), "p1");
        List<HotSpotNewsDTO> stored = db.getPartHotSpotNewsDTO("p1");
        assertEquals(1, stored.size());
        assertEquals("n1", stored.get(0).getNewsId());
    }

    @Test
    public void anEmptyPartListKeepsTheParts_aDeletedPartLosesItsNews() {
        db.insertPartList(partList(part("p1"), part("p2")));
        // Writing an empty list for the same paper id leaves both parts in place, so the count
        // stays 2.
        db.insertPartList(partList());
        assertEquals(2, db.getPartListDTO("column").getPartList().size());

        db.insertNewsIntoPart(Arrays.asList(news("n1", "One")), "p2");
        HotSpotNewsDTO hot = new HotSpotNewsDTO();
        hot.setNewsId("n1");
        db.insertHotNewsIntoPart(Arrays.asList(hot), "p2");
        // Deleting p2 removes its news and hot news rows as well, and leaves p1.
        db.deletePart("p2");
        assertEquals(1, db.getPartListDTO("column").getPartList().size());
        assertEquals(0, db.getPartReturnNewsDTO("p2").size());
        assertEquals(0, db.getPartHotSpotNewsDTO("p2").size());
    }

    private static ReturnNewsDTO news(String id, String title) {
        ReturnNewsDTO news = new ReturnNewsDTO();
        news.setNewsId(id);
        news.setTitle(title);
        news.setCreatedDate(new Date());
        return news;
    }

    private static PartDTO part(String id) {
        PartDTO part = new PartDTO();
        part.setPartId(id);
        part.setPartName(id);
        return part;
    }

    /**
     * Every list belongs to the paper id "column", the key that getPartListDTO reads back.
     */
    private static PartListDTO partList(PartDTO... parts) {
        PartListDTO list = new PartListDTO();
        list.setPaperId("column");
        list.setPartList(new ArrayList<PartDTO>(Arrays.asList(parts)));
        return list;
    }
}
