/*
 * Checks that the generated R class and com.jh.news.R agree: for each nested resource class of the
 * generated one that also exists with the same simple name in com.jh.news.R, every static int
 * field present in both must hold the same value. Classes or fields found in only one of them are
 * skipped.
 */
package com.jh.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

/** The generated com.pelmedor.gold.R and the hand-written com.jh.news.R come from one resource table. */
public class RValuesTest {

    @Test
    public void everyNameInBothHasOneValue() throws Exception {
        int shared = 0;
        for (Class<?> generated : com.pelmedor.gold.R.class.getDeclaredClasses()) {
            Class<?> written;
            try {
                written = Class.forName("com.jh.news.R$" + generated.getSimpleName());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : generated.getDeclaredFields()) {
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                Field w;
                try {
                    w = written.getDeclaredField(f.getName());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                assertEquals(generated.getSimpleName() + "." + f.getName(), w.getInt(null), f.getInt(null));
                shared++;
            }
        }
        // Guards against a vacuous pass: if no class or field name matched, the loop would have
        // asserted nothing.
        assertTrue("no shared names", shared > 0);
    }
}
