/*
 * Checks SpecValidator.sdsSpecHet for loop 1 against expressions it must accept and expressions it
 * must reject. Each spec is also passed as the assertion message, so a failure names the spec that
 * failed.
 */
package app.codec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import testsupport.AppTestRunner;

/** The linkage expressions SpecValidator lets into a linkage file (checked for loop 1). */
@RunWith(AppTestRunner.class)
public class SpecValidatorTest {
    @Test
    public void accepts() {
        for (String spec : new String[]{"(1-3)", "(1-3)*b(1-2)", "a10(1-2~1-5)", "y(1-20)", "c(7,30)"}) {
            assertTrue(spec, SpecValidator.sdsSpecHet(spec, 1));
        }
    }

    @Test
    public void rejects() {
        // Each rejected spec differs slightly from an accepted form. Examples are c(7,31) against
        // c(7,30), y(2-3) against y(1-20), and a10 with its two ranges swapped.
        for (String spec : new String[]{"(1-3x", "(1-3)x", "(0-3)", "y(2-3)", "a0(1-2)", "a10(1-5~1-2)", "c(7,31)",
                "(1-3)+", "y(1-)", "a10(1-~1-5)"}) {
            assertFalse(spec, SpecValidator.sdsSpecHet(spec, 1));
        }
    }
}
