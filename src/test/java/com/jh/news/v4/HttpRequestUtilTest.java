/*
 * Checks HttpRequestUtil's server calls against the in-process NewsServer. Each test starts the
 * server once and then resets it, so the edits the sync test makes to stored records do not reach
 * the next test. One test reads a paper's top-level columns, one reads a column's parts with their
 * first page of news and hot news, and one drives the news sync, editing a news record on the
 * server between calls. The part helper builds the PartDTO these calls take, always for the Local
 * part named in HomeTests.
 */
package com.jh.news.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.jh.news.imageandtest.bean.PaperDto;
import com.jh.news.imageandtest.bean.SideiItemDto;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.server.NewsServer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loading a column's parts and news from the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilTest {

    /**
     * The paper whose three columns the server replacement returns; any other id, such as
     * "unknown" below, is expected to give null rather than an empty list.
     */
    static final String PAPER = "8f2c1a60-1d3e-4b7a-9c51-0a7e4d2b6f10";
    static final String NEWS_COLUMN = "c1000000-0000-4000-8000-000000000001";

    @Before
    public void setUp() throws Exception {
        // Reset puts back the seeded data after any earlier test changed it through
        // NewsServer.find.
        NewsServer.startOnce();
        NewsServer.reset();
    }

    @Test
    public void columnsOfThePaperInOrder_noneReadAsNull() throws Exception {
        PaperDto paper = new PaperDto();
        paper.setPaperId(PAPER);
        List<SideiItemDto> columns = HttpRequestUtil.GetOneLevelPartDto(paper);
        // Columns come back in order: News first and Photos third, with the third carrying order
        // status 1.
        assertEquals(3, columns.size());
        assertEquals("News", columns.get(0).getPartName());
        assertEquals("Photos", columns.get(2).getPartName());
        assertEquals(1, columns.get(2).getOrderStatus());

        paper.setPaperId("unknown");
        assertNull(HttpRequestUtil.GetOneLevelPartDto(paper));
    }

    @Test
    public void partsOfAColumn_firstWithItsNewestNewsAndHotNews() throws Exception {
        // Only the first part carries its default news, a page of 20, and 3 hot news; the second
        // comes with null default news, not an empty list.
        List<PartDTO> parts = HttpRequestUtil.getPartListDTO(NEWS_COLUMN).getPartList();
        assertEquals("Local", parts.get(0).getPartName());
        assertEquals(4, parts.size());
        assertEquals(20, parts.get(0).getDefaultNews().size());
        assertEquals(3, parts.get(0).getHotSpot().size());
        assertNull(parts.get(1).getDefaultNews());
        List<ReturnNewsDTO> news = parts.get(0).getDefaultNews();
        // A strict after check: news must run newest first, and two items with the same created
        // date would fail.
        for (int i = 1; i < news.size(); i++)
            assertTrue(news.get(i - 1).getCreatedDate().after(news.get(i).getCreatedDate()));

        assertEquals(NEWS_COLUMN, HttpRequestUtil.getParentId(HomeTests.LOCAL));
        // getTurnADs with 4 is expected to give an empty list, not null.
        assertTrue(HttpRequestUtil.getTurnADs(4).isEmpty());
    }

    @Test
    public void syncGetsEachChangeOnce_andNothingForAPartWithoutNews() throws Exception {
        // Page 1 of size 20 for Local, the same first page the part list carried; the returned
        // news become the part's default news.
        QueryPart query = new QueryPart();
        query.setPartId(HomeTests.LOCAL);
        query.setPageIndex(1);
        query.setPageSize(20);
        PartDTO part = part(HttpRequestUtil.getPartDTO(query, part(null)).getNewsInfoDTOs());
        // A news without a modified time among dated ones.
        part.getDefaultNews().get(1).setModifiedOn(null);
        // Nothing has changed on the server yet, so the sync is expected to return an empty list
        // even with one news lacking a modified time.
        assertEquals(0, HttpRequestUtil.syncNewsListInfo(part).getData().size());

        // The test relies on find handing back the stored record, so setting the title and a
        // modified time of now changes what the server serves.
        JsonObject edited = NewsServer.find("news", "newsId", part.getDefaultNews().get(4).getNewsId());
        edited.addProperty("title", "Corrected title");
        edited.addProperty("modifiedOn", NewsServer.format(new Date()));
        List<ReturnNewsDTO> changes = HttpRequestUtil.syncNewsListInfo(part).getData();
        assertEquals(1, changes.size());
        assertEquals("Corrected title", changes.get(0).getTitle());
        // The part's modified time moved past the change.
        assertEquals(0, HttpRequestUtil.syncNewsListInfo(part).getData().size());

        // A part with an empty news list gets null from the sync, not an empty result.
        assertNull(HttpRequestUtil.syncNewsListInfo(part(new ArrayList<ReturnNewsDTO>())));
    }

    private static PartDTO part(List<ReturnNewsDTO> news) {
        PartDTO part = new PartDTO();
        part.setPartId(HomeTests.LOCAL);
        part.setDefaultNews(news);
        return part;
    }
}
