/*
 * Calls SlidiTemType_ListFragment's carousel and part-list rules directly, without creating its
 * view. rearrangeHotsInfo receives a part holding the previous hot news along with the fresh list,
 * and the tests read the fresh list's ids afterwards, because the list is changed in place. The
 * private moreThanADay is reached by reflection. Singletons are reset before each test because the
 * turn-ads flag is kept in HomeSharedPrefreshUtil.
 */
package com.jh.news.imageandtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jh.news.news.model.HotSpotNewsDTO;
import com.jh.news.v4.HomeSharedPrefreshUtil;
import com.jh.news.v4.HomeTests;
import com.jh.news.v4.PartDTO;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the home list rests on: the carousel's ad slots on a refresh, and the day-old part list. */
@RunWith(RobolectricTestRunner.class)
public class SlidiTemType_ListFragmentTest {

    private static final String AD = "00000000-0000-0000-0000-000000000000";
    private final SlidiTemType_ListFragment fragment = new SlidiTemType_ListFragment("column", null);

    @Before
    public void setUp() throws Exception {
        HomeTests.resetSingletons();
    }

    @Test
    public void aRefreshKeepsTheAdsOfTheSecondAndLastSlots() {
        List<HotSpotNewsDTO> fresh = hots("m1", "m2", "m3");
        // Old [n1, AD, n2, AD] with fresh [m1, m2, m3] gives [m1, AD, m2, m3, AD]: one ad goes
        // back in at index 1 and another is appended at the end.
        fragment.rearrangeHotsInfo(part(hots("n1", AD, "n2", AD)), fresh);
        assertEquals(Arrays.asList("m1", AD, "m2", "m3", AD), ids(fresh));

        fresh = hots("m1");
        // Where the second slot is also the last, old [n1, AD] keeps a single ad, so [m1] becomes
        // [m1, AD].
        fragment.rearrangeHotsInfo(part(hots("n1", AD)), fresh);
        assertEquals(Arrays.asList("m1", AD), ids(fresh));

        fresh = hots("m1", "m2");
        // With no ads before, the fresh list stays as it came.
        fragment.rearrangeHotsInfo(part(hots("n1", "n2", "n3")), fresh);
        assertEquals(Arrays.asList("m1", "m2"), ids(fresh));
    }

    @Test
    public void noFreshHotNewsClearsThePartsTurnAds() {
        HomeSharedPrefreshUtil.getInstance().setPartHasTurnADs("p1", true);
        // An empty fresh list resets the part's turn-ads flag that was set just above.
        fragment.rearrangeHotsInfo(part(hots("n1", AD)), new ArrayList<HotSpotNewsDTO>());
        assertFalse(HomeSharedPrefreshUtil.getInstance().getPartHasTurnADs("p1"));
    }

    @Test
    public void thePartListIsFetchedAgainAfterOneWholeDay() throws Exception {
        Method moreThanADay = SlidiTemType_ListFragment.class.getDeclaredMethod("moreThanADay", long.class, int.class);
        moreThanADay.setAccessible(true);
        long hour = 60 * 60 * 1000L;
        // 23 hours ago is not yet over a day and 30 hours ago is, with 1 as the second argument in
        // both calls.
        assertFalse((Boolean) moreThanADay.invoke(fragment, System.currentTimeMillis() - 23 * hour, 1));
        assertTrue((Boolean) moreThanADay.invoke(fragment, System.currentTimeMillis() - 30 * hour, 1));
    }

    private static PartDTO part(List<HotSpotNewsDTO> hots) {
        PartDTO part = new PartDTO();
        part.setPartId("p1");
        part.setHotSpot(hots);
        return part;
    }

    private static List<HotSpotNewsDTO> hots(String... ids) {
        List<HotSpotNewsDTO> hots = new ArrayList<HotSpotNewsDTO>();
        for (String id : ids) {
            HotSpotNewsDTO hot = new HotSpotNewsDTO();
            hot.setNewsId(id);
            hots.add(hot);
        }
        return hots;
    }

    private static List<String> ids(List<HotSpotNewsDTO> hots) {
        List<String> ids = new ArrayList<String>();
        for (HotSpotNewsDTO hot : hots)
            ids.add(hot.getNewsId());
        return ids;
    }
}
