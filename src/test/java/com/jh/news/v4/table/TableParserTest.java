package com.jh.news.v4.table;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bottom menu read from assets/table.xml. */
@RunWith(RobolectricTestRunner.class)
public class TableParserTest {

    @Test
    public void menuInOrderWithTypesLinksAndBackgrounds() {
        List<CusTomTable> menu = TableParser.getParser().getCusTomTableFromXML();
        assertEquals(5, menu.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(i + 1, menu.get(i).getOrder());
            assertEquals(i, menu.get(i).getCusTomIconType());
        }
        assertEquals("Tips", menu.get(1).getName());
        assertEquals(1, menu.get(1).getBgOrder());
        CusTomTable custom = menu.get(4);
        assertEquals("http://127.0.0.1:18080/custom/page.html", custom.getHrefUrl());
        assertEquals(-1, custom.getBgOrder());
    }
}
