/*
 * Checks how TableParser reads the bottom menu from table.xml in assets: first the app's own file,
 * then a zip built at run time. The parser reads assets through a static context field, which the
 * second test swaps for a wrapper around a new AssetManager and puts back in a finally block, so
 * later tests see the application again.
 */
package com.jh.news.v4.table;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bottom menu read from assets/table.xml. */
@RunWith(RobolectricTestRunner.class)
public class TableParserTest {

    @Test
    public void menuInOrderWithTypesLinksAndBackgrounds() {
        // Five entries in file order; order runs 1 to 5 and icon type 0 to 4, so for each entry
        // the order is one more than the type.
        List<CusTomTable> menu = TableParser.getParser().getCusTomTableFromXML();
        assertEquals(5, menu.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(i + 1, menu.get(i).getOrder());
            assertEquals(i, menu.get(i).getCusTomIconType());
        }
        assertEquals("Tips", menu.get(1).getName());
        assertEquals(1, menu.get(1).getBgOrder());
        // The last entry carries a link and a bgOrder of -1.
        CusTomTable custom = menu.get(4);
        assertEquals("http://127.0.0.1:18080/custom/page.html", custom.getHrefUrl());
        assertEquals(-1, custom.getBgOrder());
    }

    /**
     * Fails after 20 seconds instead of hanging.
     */
    @Test(timeout = 20000)
    public void aNoteWithoutItsBackgroundAttributeIsPassedOver() throws Exception {
        // A temporary zip holding only assets/table.xml serves as the asset path; the first note
        // has no bgOrder attribute, the second has one.
        File apk = File.createTempFile("table", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/table.xml"));
            out.write(("<root><note order=\"1\" type=\"home\" url=\"\">Home</note>"
                    + "<note order=\"2\" type=\"gold\" url=\"\" bgOrder=\"2\">Gold</note></root>").getBytes("utf-8"));
        }
        // The AssetManager constructor and addAssetPath are hidden platform API, so both are
        // reached by reflection.
        final AssetManager assets = AssetManager.class.newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        TableParser parser = TableParser.getParser();
        Field context = TableParser.class.getDeclaredField("context");
        context.setAccessible(true);
        Object app = context.get(null);
        // The wrapper hands out the new AssetManager and passes everything else to the
        // application.
        context.set(null, new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });
        try {
            // Only Gold, the note with bgOrder, is expected back; Home is passed over.
            List<CusTomTable> menu = parser.getCusTomTableFromXML();
            assertEquals(1, menu.size());
            assertEquals("Gold", menu.get(0).getName());
        } finally {
            context.set(null, app);
        }
    }
}
